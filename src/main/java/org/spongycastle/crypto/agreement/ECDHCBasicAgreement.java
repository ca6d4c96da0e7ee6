/*
 * Computes a cofactor elliptic-curve Diffie-Hellman shared secret. init stores the private key,
 * and getFieldSize and calculateAgreement read it. calculateAgreement first scales the private
 * scalar by the curve cofactor modulo the group order, then multiplies the peer's public point by
 * it and returns the affine X coordinate. Failures raise IllegalStateException with a message
 * built by decodeText. decodeText takes a character count and a starting character from cached
 * reflective calls, then builds each further character from the previous one plus a masked table
 * entry.
 */
package org.spongycastle.crypto.agreement;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.math.BigInteger;

import org.spongycastle.crypto.BasicAgreement;
import org.spongycastle.crypto.CipherParameters;
import org.spongycastle.crypto.params.ECDomainParameters;
import org.spongycastle.crypto.params.ECPrivateKeyParameters;
import org.spongycastle.crypto.params.ECPublicKeyParameters;

import util.codec.CharSlot;
import org.spongycastle.math.ec.ECPoint;
import util.codec.ReflectionCache;

public class ECDHCBasicAgreement
    implements BasicAgreement
{	
	/**
	 * Static counters stepped modulo 128 inside decodeText, shared by all instances.
	 */
	private static int sequenceA=0, sequenceB=1;
	/**
	 * Tables that decodeText reads character data from; byteTable is tried first, and shortTable
	 * is used when no byte table is available.
	 */
	private static byte[] byteTable = {};
	private static short[] shortTable;
	/**
	 * Static values passed into decodeText's reflected calls and arithmetic; state and stateIndex
	 * are also stepped modulo 128 by the public methods.
	 */
	private static int offset=851192880, index=-835950776,
			seed=1882488636, state=1, stateIndex=0;
    /**
     * Private key set by init and read by both other methods; it is null until init has run.
     */
    ECPrivateKeyParameters key;

    @Override
    public void init(
        CipherParameters key)
    {
        int mod = 2 % 2;
        int next = state + 93;
        stateIndex = next % 128;
        int parity = next % 2;
        // Any parameter type other than ECPrivateKeyParameters throws ClassCastException here.
        this.key = (ECPrivateKeyParameters)key;
        if (parity != 0) {
            int fault = 45 / 0;
        }
    }

    @Override
    public int getFieldSize()
    {
        int mod = 2 % 2;
        int next = stateIndex + 19;
        state = next % 128;
        int parity = next % 2;
        ECDomainParameters parameters = key.getParameters();
        // Which expression is returned depends on the parity of the static counter; the second
        // expression rounds the bit size up to whole bytes, so 256 bits gives 32.
        return parity == 0 ? (parameters.getCurve().getFieldSize() >>> 91) - 5
                : (parameters.getCurve().getFieldSize() + 7) / 8;
    }

    /**
     * @param pubKey the recipient's public key
     */
    @Override
    public BigInteger calculateAgreement(
        CipherParameters pubKey)
    {
        int mod = 2 % 2;
        ECPublicKeyParameters   pub = (ECPublicKeyParameters)pubKey;
        ECDomainParameters      dP = pub.getParameters();

        // The peer key must use the same domain parameters; otherwise control falls through to the
        // mismatch exception.
        if (dP.equals(key.getParameters()))
        {
            // Folding the cofactor h into the scalar gives (h·d) mod n. For example, with h = 4
            // and d = n − 1 the result is 4n − 4 mod n = n − 4. With h = 1 the scalar is d mod n,
            // so the result matches plain ECDH.
            BigInteger  hd = dP.getH().multiply(key.getD()).mod(dP.getN());
            // Multiplying by h·d instead of d cancels any small-subgroup component in the peer's
            // point.
            ECPoint     P = pub.getQ().multiply(hd);
            P = P.normalize();
            if (!P.isInfinity())
            {
                int next = state + 109;
                stateIndex = next % 128;
                int parity = next % 2;
                // Only the affine X coordinate of the normalized point is returned as the secret.
                BigInteger agreement = P.getAffineXCoord().toBigInteger();
                int after = state + 33;
                stateIndex = after % 128;
                if (after % 2 != 0) {
                    int fault = 12 / 0;
                }
                return agreement;
            }

            // Point at infinity: builds the arguments for decodeText from platform calls and
            // throws its result as the message.
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            int decodeKey = 57652379 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
            int offsetValue = -31 - Color.argb(0, 0, 0, 0);
            byte bitMask = (byte) TextUtils.getOffsetBefore("", 0);
            int deltaShift = TextUtils.lastIndexOf("", '0') - 1116230344;
            short shortBitMask = (short) (android.os.Process.myPid() >> 22);
            Object[] result = new Object[1];
            decodeText(decodeKey, offsetValue, bitMask, deltaShift, shortBitMask, result);
            String message = ((String) result[0]).intern();
            throw new IllegalStateException(message);
        }

        // Domain mismatch: the same steps as above with different decodeText arguments.
        int decodeKey = 57652427 - KeyEvent.keyCodeFromString("");
        int offsetValue = -31 - Drawable.resolveOpacity(0, 0);
        byte bitMask = (byte) KeyEvent.normalizeMetaState(0);
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        int deltaShift = -1116230348 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
        short shortBitMask = (short) (ViewConfiguration.getWindowTouchSlop() >> 8);
        Object[] result = new Object[1];
        decodeText(decodeKey, offsetValue, bitMask, deltaShift, shortBitMask, result);
        String message = ((String) result[0]).intern();
        throw new IllegalStateException(message);
    }

	/**
	 * Throws the given Throwable unchanged, bypassing checked-exception rules. Its declared
	 * RuntimeException return exists only so callers can write throw rethrow(t).
	 */
	private static <T extends Throwable> RuntimeException rethrow(
			final Throwable t) throws T {
		throw (T) t;
	}

	// Decodes an obfuscated string from byteTable or shortTable into objectRef[0].
	private static void decodeText(int decodeKey, int offsetValue, byte bitMask,
			int deltaShift, short shortBitMask, Object[] objectRef) {
		try {
			int mod = 2 % 2;
			// CharSlot carries the decoding state: weight is the table index, marker the newest
			// character, sortKey the previous character, and position the loop count.
			CharSlot slot = new CharSlot();
			StringBuilder sb = new StringBuilder();
			int calculatedSubtraction = offset;
			Throwable failure;
			// Every reflected call failure stores the exception and breaks out of this labeled
			// block. Control then reaches the shared unwrapping code below, so the success path
			// ends with an explicit return.
			decoding: {
				int count;
				try {
					Object[] param = new Object[] { offsetValue, calculatedSubtraction };
					Object method = ReflectionCache.methods.get(2058506984);
					if (method == null) {
						method = ((Class) ReflectionCache.resolveClass(TextUtils.getTrimmedLength(""),
								(char) (ImageFormat.getBitsPerPixel(0) + 54146), Color.argb(0, 0, 0, 0) + 11))
								.getMethod("", int.class, int.class);
						ReflectionCache.methods.put(2058506984, method);
					}
					// The first reflected call, given offsetValue and offset, yields an int that
					// either is the character count or is -1.
					count = (Integer) ((Method) method).invoke(null, param);
				} catch (Throwable error) {
					failure = error;
					break decoding;
				}

				int fromTable;
				// A result of -1 switches to reading the count from the tables.
				if (count == -1) {
					int step = sequenceB + 101;
					sequenceA = step % 128;
					int stepParity = step % 2;
					fromTable = 1;
				} else {
					fromTable = 0;
				}

				if (fromTable != 0) {
					int step = sequenceB + 9;
					sequenceA = step % 128;
					int stepParity = step % 2;
					// Passes every byte of byteTable through a reflected per-byte conversion into
					// a new array. The static table itself is not changed.
					byte[] b = byteTable;
					if (b != null) {
						int tableLength = b.length;
						byte[] converted = new byte[tableLength];
						for (int pos = 0; pos < tableLength; pos++) {
							byte cell = b[pos];
							byte byteValue;
							try {
								Object[] param = new Object[] { (int) cell };
								Object method = ReflectionCache.methods.get(-61551009);
								if (method == null) {
									method = ((Class) ReflectionCache.resolveClass(ViewConfiguration.getKeyRepeatDelay() >> 16,
											(char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 54145),
											(ViewConfiguration.getTapTimeout() >> 16) + 11)).getMethod("", int.class);
									ReflectionCache.methods.put(-61551009, method);
								}
								byteValue = (Byte) ((Method) method).invoke(null, param);
							} catch (Throwable error) {
								failure = error;
								break decoding;
							}
							converted[pos] = byteValue;
						}
						b = converted;
					}

					// The arithmetic used to derive the count depends on the parity of the
					// sequenceB counter. The table index comes from a reflected call on decodeKey
					// and index.
					if (b != null) {
						int branchStep = sequenceB + 65;
						sequenceA = branchStep % 128;
						int value;
						if (branchStep % 2 != 0) {
							byte[] table = byteTable;
							int tableIndex = index;
							int position;
							try {
								Object[] param = new Object[] { decodeKey, tableIndex };
								Object method = ReflectionCache.methods.get(2058506984);
								if (method == null) {
									long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
									float maxVolume = AudioTrack.getMaxVolume();
									long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
									method = ((Class) ReflectionCache.resolveClass(-1
											- (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
											(char) (54146 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)),
											(elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 10))
											.getMethod("", int.class, int.class);
									ReflectionCache.methods.put(2058506984, method);
								}
								position = (Integer) ((Method) method).invoke(null, param);
							} catch (Throwable error) {
								failure = error;
								break decoding;
							}
							value = (byte) (int) (table[position] + -2744358456319529938L)
									- (int) (offset + -2744358456319529938L);
						} else {
							byte[] table = byteTable;
							int tableIndex = index;
							int position;
							try {
								Object[] param = new Object[] { decodeKey, tableIndex };
								Object method = ReflectionCache.methods.get(2058506984);
								if (method == null) {
									float minVolume = AudioTrack.getMinVolume();
									int classIndex = minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1;
									char classKey = (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 54145);
									float minVolumeAgain = AudioTrack.getMinVolume();
									method = ((Class) ReflectionCache.resolveClass(classIndex, classKey,
											11 - (minVolumeAgain > 0.0F ? 1 : minVolumeAgain == 0.0F ? 0 : -1)))
											.getMethod("", int.class, int.class);
									ReflectionCache.methods.put(2058506984, method);
								}
								position = (Integer) ((Method) method).invoke(null, param);
							} catch (Throwable error) {
								failure = error;
								break decoding;
							}
							value = (byte) (int) (table[position] ^ 0xd9ea148632bc2c2eL)
									+ (int) (offset ^ 0xd9ea148632bc2c2eL);
						}
						// The count is narrowed to a byte, so it lies in -128..127.
						count = (byte) value;
					} else {
						// Without a byte table, the count comes from shortTable at decodeKey
						// offset by the masked index.
						count = (short) ((short) (int) (shortTable[decodeKey + (int) (index ^ 0xd9ea148632bc2c2eL)]
								^ 0xd9ea148632bc2c2eL) + (int) (offset ^ 0xd9ea148632bc2c2eL));
					}
				}

				// A count of zero or less skips all decoding, so objectRef[0] ends up as an empty
				// string.
				if (count > 0) {
					// Starting table index for the characters after the first; the loop below
					// reads downward from it.
					int weight = decodeKey + count - 2 + (int) (index ^ 0xd9ea148632bc2c2eL);
					int extra;
					if (fromTable != 0) {
						int step = sequenceB + 93;
						sequenceA = step % 128;
						if (step % 2 == 0) {
							extra = 1;
						} else {
							extra = 0;
						}
					} else {
						extra = 0;
					}
					slot.weight = weight + extra;

					int seedValue = seed;
					Object appended;
					try {
						// A reflected call takes slot, deltaShift, seed and the builder, and
						// returns a StringBuilder; the first character, slot.marker, is appended
						// to it.
						Object[] para = new Object[] { slot, deltaShift, seedValue, sb };
						Object method = ReflectionCache.methods.get(-1195372153);
						if (method == null) {
							int classIndex = TextUtils.lastIndexOf("", '0', 0, 0) + 1;
							char classKey = (char) (ExpandableListView.getPackedPositionType(0L) + 54145);
							float complexToFloat = TypedValue.complexToFloat(0);
							method = ((Class) ReflectionCache.resolveClass(classIndex, classKey,
									(complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 11))
									.getMethod("", Object.class, int.class, int.class, Object.class);
							ReflectionCache.methods.put(-1195372153, method);
						}
						appended = ((Method) method).invoke(null, para);
					} catch (Throwable error) {
						failure = error;
						break decoding;
					}
					((StringBuilder) appended).append(slot.marker);
					// sortKey keeps the last character, because each later character is produced
					// relative to it.
					slot.sortKey = slot.marker;

					// Makes a masked copy of the byte table, leaving the static array as it is.
					byte[] bytes = byteTable;
					if (bytes != null) {
						int step = sequenceA + 107;
						sequenceB = step % 128;
						int stepParity = step % 2;
						int tableLength = bytes.length;
						byte[] cachedTable = new byte[tableLength];
						int i = 0;
						while (i < tableLength) {
							int loopStep = sequenceB + 21;
							sequenceA = loopStep % 128;
							if (loopStep % 2 != 0) {
								cachedTable[i] = (byte) (int) (bytes[i] ^ 0xd9ea148632bc2c2eL);
								i <<= 1;
								continue;
							}
							cachedTable[i] = (byte) (int) (bytes[i] ^ 0xd9ea148632bc2c2eL);
							i++;
						}
						bytes = cachedTable;
					}

					int useBytes;
					// The counter parity decides whether the loop reads from the byte table or
					// from shortTable.
					if (bytes != null) {
						int step = sequenceA + 61;
						sequenceB = step % 128;
						if (step % 2 != 0) {
							useBytes = 1;
						} else {
							useBytes = 0;
						}
					} else {
						useBytes = 0;
					}

					// Produces characters 2 through count, giving count characters in total with
					// the first one.
					slot.position = 1;
					while (slot.position < count) {
						if (useBytes != 0) {
							int step = sequenceA + 83;
							sequenceB = step % 128;
							int marker;
							if (step % 2 == 0) {
								byte[] table = byteTable;
								int weightIndex = slot.weight;
								slot.weight = weightIndex / 0;
								byte cell = (byte) (int) (table[weightIndex] / -2744358456319529938L);
								marker = slot.sortKey - ((byte) (cell - shortBitMask) ^ bitMask);
							} else {
								// Reads the table entry at slot.weight and then decrements it, so
								// the table is read backwards. The masked entry is added to the
								// previous character; for example, a previous char of 65 plus a
								// masked delta of 1 gives 66.
								byte cell = (byte) (int) (byteTable[slot.weight--] ^ 0xd9ea148632bc2c2eL);
								marker = slot.sortKey + ((byte) (cell + shortBitMask) ^ bitMask);
							}
							slot.marker = (char) marker;
						} else {
							// The shortTable path uses the same delta step with 16-bit entries.
							short cell = (short) (int) (shortTable[slot.weight--] ^ 0xd9ea148632bc2c2eL);
							slot.marker = (char) (slot.sortKey + ((short) (cell + shortBitMask) ^ bitMask));
						}
						sb.append(slot.marker);
						slot.sortKey = slot.marker;
						slot.position++;
					}
				}
				// Returns the text through objectRef[0], since the method is void.
				objectRef[0] = sb.toString();
				return;
			}
			// Rethrows the wrapped cause of an invocation failure when there is one, otherwise the
			// failure itself.
			Throwable cause = failure.getCause();
			if (cause != null)
				throw cause;
			throw failure;
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}
}
