/*
 * Reads one EC public key from a stream as an encoded point for fixed domain parameters: the first
 * byte decides how many more bytes to read, and the whole buffer goes to the curve's decodePoint.
 * A prefix of 2 or 3 selects the one-coordinate length, 4, 6 or 7 the two-coordinate length, and 0
 * or any other value ends in an IOException. Messages for those exceptions come from decodeBytes,
 * which rebuilds chars from key and table copies using reflective helpers cached in
 * ReflectionCache.cache. The static counters are shared by all instances and updated without
 * locking.
 */
package org.spongycastle.crypto.parsers;

import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;

import org.spongycastle.crypto.KeyParser;
import org.spongycastle.crypto.params.AsymmetricKeyParameter;
import org.spongycastle.crypto.params.ECDomainParameters;
import org.spongycastle.crypto.params.ECPublicKeyParameters;
import org.spongycastle.util.io.Streams;

import util.codec.ColorCode;
import util.codec.ReflectionCache;

public class ECIESPublicKeyParser implements KeyParser{
	/**
	 * keySeed, keyLong and keyChar are each XORed with the same long inside decodeBytes and folded
	 * into every decoded char.
	 */
	private static int keySeed = -166967874;

	private static int cursor = 1;

	private static int cursorNext = 0;

	private static int stateSlot = 0;

	private static int stateIndex = 1;

	private static long keyLong = -1881291483650439746L;

	private static char keyChar = '\u0278';

	/**
	 * These domain parameters both size the read buffer and decode the point.
	 */
	private ECDomainParameters ecParams;

	public ECIESPublicKeyParser(ECDomainParameters ecParams) {
		super();
		this.ecParams = ecParams;
	}

	@Override
	public AsymmetricKeyParameter readKey(InputStream stream) throws IOException {
		int zero = 2 % 2;
		// read returns -1 at end of stream; that value matches no accepted prefix, so it ends in
		// the unknown-prefix IOException with the suffix "-1".
		int prefix = stream.read();
		// A zero prefix, which SEC 1 uses for the point at infinity, gets its own message.
		if (prefix == 0) {
			int offset = ViewConfiguration.getScrollBarFadeDuration() >> 16;
			char mask = (char) (29325 - View.resolveSize(0, 0));
			Object[] message = new Object[1];
			decodeBytes(new char[]{}, new char[]{}, offset, new char[]{}, mask, message);
			throw new IOException(((String) message[0]).intern());
		}

		byte[] buf;
		// The nested tests accept 2 or 3 as compressed, let 4 or 6 through as uncompressed, then
		// allow only 7; any other value throws.
		boolean compressed = prefix == 2;
		if (!compressed) {
			int slot = stateSlot;
			int next = slot + 3;
			stateIndex = next % 128;
			int parity = next % 2;
			compressed = prefix == 3;
			if (!compressed) {
				slot += 87;
				int index = slot % 128;
				stateIndex = index;
				int slotParity = slot % 2;
				if (prefix != 4 && prefix != 6) {
					index += 17;
					stateSlot = index % 128;
					int indexParity = index % 2;
					if (prefix != 7) {
						int offset = 994479422 + (ViewConfiguration.getPressedStateDuration() >> 16);
						char mask = (char) (-1 - ImageFormat.getBitsPerPixel(0));
						Object[] message = new Object[1];
						decodeBytes(new char[]{}, new char[]{}, offset, new char[]{}, mask, message);
						String text = ((String) message[0]).intern();
						// The rejected prefix is appended in hex, so 5 gives a message ending in
						// "5" and 255 one ending in "ff".
						throw new IOException(text + Integer.toString(prefix, 16));
					}
				}
			}
		}

		if (compressed) {
			// One prefix byte plus one field element: a 256-bit field gives (256 + 7) / 8 = 32
			// bytes, so 33 in all.
			buf = new byte[(this.ecParams.getCurve().getFieldSize() + 7) / 8 + 1];
			int next = stateSlot + 77;
			stateIndex = next % 128;
			int parity = next % 2;
		} else {
			// One prefix byte plus two field elements: a 521-bit field gives (521 + 7) / 8 = 66,
			// doubled to 132, so 133 in all.
			buf = new byte[((this.ecParams.getCurve().getFieldSize() + 7) / 8 << 1) + 1];
		}

		// The prefix goes back into index 0 because decodePoint receives the full encoding, prefix
		// included.
		buf[0] = (byte) prefix;
		Streams.readFully(stream, buf, 1, buf.length - 1);
		return new ECPublicKeyParameters(this.ecParams.getCurve().decodePoint(buf), this.ecParams);
	}

	// Decodes the encoded chars using the key and table and stores the string in result[0].
	private static void decodeBytes(char[] encoded, char[] key, int offset, char[] table, char mask, Object[] result) {
		try {
			int zero = 2 % 2;
			// state.channel is the current output position and rises by one at the end of each
			// pass.
			ColorCode state = new ColorCode();
			int keyLength = key.length;
			// key and table are copied, so the caller's arrays are left unchanged; key needs at
			// least 4 entries because of channel % 4, and table at least 3 because of index 2.
			char[] keyCopy = new char[keyLength];
			int tableLength = table.length;
			char[] tableCopy = new char[tableLength];
			System.arraycopy(key, 0, keyCopy, 0, keyLength);
			System.arraycopy(table, 0, tableCopy, 0, tableLength);
			// mask and offset alter the copies before any char is produced, so the same arrays
			// yield different output for different mask or offset values.
			keyCopy[0] ^= mask;
			tableCopy[2] += (char) offset;
			int encodedLength = encoded.length;
			char[] decoded = new char[encodedLength];
			state.channel = 0;
			while(state.channel < encodedLength) {
				int next = cursorNext + 105;
				cursor = next % 128;
				int parity = next % 2;
				try {
					Object[] args = new Object[1];
					args[0] = state;
					Method method = (Method) ReflectionCache.cache.get(-1010293658);
					if(method == null) {
						float length = PointF.length(0.0F, 0.0F);
						method = ((Class) ReflectionCache.lookup(length > 0.0F ? 1 : length == 0.0F ? 0 : -1, (char) (Drawable.resolveOpacity(0, 0) + 54145), 10 - TextUtils.indexOf("", '0', 0))).getMethod("", Object.class);
						ReflectionCache.cache.put(-1010293658, method);
					}

					// Both indexes come from helpers given state: tableIndex picks the table
					// entry, and keyIndex picks the key slot that is rewritten below.
					int tableIndex = (Integer) method.invoke(null, args);
					Object[] argsNext = new Object[1];
					argsNext[0] = state;
					Method methodNext = (Method) ReflectionCache.cache.get(-1221644571);
					if(methodNext == null) {
						float minVolume = AudioTrack.getMinVolume();
						int volumeSign = minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1;
						char lookupKey = (char) ((ViewConfiguration.getTouchSlop() >> 8) + 54145);
						float minVolumeAgain = AudioTrack.getMinVolume();
						methodNext = ((Class) ReflectionCache.lookup(volumeSign, lookupKey, 11 - (minVolumeAgain > 0.0F ? 1 : minVolumeAgain == 0.0F ? 0 : -1))).getMethod("", Object.class);
						ReflectionCache.cache.put(-1221644571, methodNext);
					}

					int keyIndex = (Integer) methodNext.invoke(null, argsNext);

					// The key slot cycles with channel % 4, so positions 0, 4 and 8 all use
					// keyCopy[0].
					int product = keyCopy[state.channel % 4] * 32718;
					char entry = tableCopy[tableIndex];
					Object[] stepArgs = new Object[3];
					stepArgs[2] = (int) entry;
					stepArgs[1] = product;
					stepArgs[0] = state;
					Method stepMethod = (Method) ReflectionCache.cache.get(2000121538);
					if(stepMethod == null) {
						stepMethod = ((Class) ReflectionCache.lookup(ViewConfiguration.getJumpTapTimeout() >> 16, ((char) (54145 - (ViewConfiguration.getScrollBarFadeDuration() >> 16))), (ViewConfiguration.getFadingEdgeLength() >> 16) + 11)).getMethod("", Object.class, Integer.TYPE, Integer.TYPE);
						ReflectionCache.cache.put(2000121538, stepMethod);
					}

					// This call returns nothing; the only values read after it come from state,
					// such as state.tag below.
					stepMethod.invoke(null, stepArgs);

					int keyProduct = keyCopy[keyIndex] * 32718;
					char tableEntry = tableCopy[tableIndex];
					Object[] charArgs = new Object[2];
					charArgs[1] = (int) tableEntry;
					charArgs[0] = keyProduct;
					Method charMethod = (Method) ReflectionCache.cache.get(600798867);
					if(charMethod == null) {
						int emptyIndex = TextUtils.indexOf("", "", 0, 0);
						long cpuTime = android.os.Process.getElapsedCpuTime();
						charMethod = ((Class) ReflectionCache.lookup(emptyIndex, ((char) (54146 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1))), AndroidCharacter.getMirror('0') - 37)).getMethod("", Integer.TYPE, Integer.TYPE);
						ReflectionCache.cache.put(600798867, charMethod);
					}

					char value = (Character) charMethod.invoke(null, charArgs);
					// The table and key copies are rewritten in place, so each later char depends
					// on all earlier ones and decoding must run in order from index 0.
					tableCopy[keyIndex] = value;
					keyCopy[keyIndex] = state.tag;
					int position = state.channel;
					char source = encoded[state.channel];
					// The char cast keeps only the low 16 bits of the XOR of the updated key char,
					// the encoded char and the three folded constants.
					decoded[position] = (char) (int) (keyCopy[keyIndex] ^ source ^ (keyLong ^ 0xe5e44f5cf60c45beL)
							^ (int) (keySeed ^ 0xe5e44f5cf60c45beL)
							^ (char) (int) (keyChar ^ 0xe5e44f5cf60c45beL));
				}
				catch(Throwable thrown) {
					// The exception thrown inside the invoked helper arrives wrapped by
					// reflection, so its cause is rethrown instead of the wrapper.
					Throwable cause = thrown.getCause();
					if(cause != null) {
						throw rethrow(cause);
					}

					throw thrown;
				}

				state.channel++;
				next = cursor + 55;
				cursorNext = next % 128;
				int parityAfter = next % 2;
			}

			// Every position of decoded is filled, so the string has exactly encoded.length chars.
			result[0] = new String(decoded);
		}
		catch(Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * Rethrows any Throwable unchecked, because the generic cast is erased; callers write throw
	 * rethrow(x) so the compiler treats the branch as ending.
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
