/*
 * Decodes an RSS Expanded payload for this AI pattern. It needs at least 48 bits, writes the
 * compressed GTIN starting at bit 8, and reads a two-bit digit at bit 48. It then appends a string
 * built by decodeChars, followed by the digit, ')' and the general-purpose field from bit 50.
 * decodeChars builds that string from the static tables and seeds, calling helper methods that it
 * looks up by reflection and caches in ReflectionCache.cache under fixed int keys. The static
 * counters are shared by every call and by both methods.
 */
package com.google.zxing.oned.rss.expanded.decoders;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.google.zxing.NotFoundException;
import com.google.zxing.common.BitArray;

import java.lang.reflect.Method;

import util.codec.CharSlot;
import util.codec.ReflectionCache;

/**
 * Relies on AI01decoder for the bit source, the GTIN encoding and the general-purpose field
 * decoder.
 */
final class AI01392xDecoder extends AI01decoder {
	private static int nextState;
	private static int currentState = 1;
	/**
	 * The three seeds are XORed with the same 64-bit constant wherever they are used. seedB
	 * offsets table indexes, seedC adjusts the character count, and seedA is passed to the
	 * reflective append helper.
	 */
	private static int seedA = -2070995299;
	private static int seedB = -1923313811;
	private static int seedC = 851192937;
	/**
	 * Read by decodeChars only when encodedBytes is null.
	 */
	private static short[] encodedShorts;
	private static int cursor = 1;
	private static int counter;
	/**
	 * Whether this array is null decides whether decodeChars reads bytes or shorts.
	 */
	private static byte[] encodedBytes = {};

	AI01392xDecoder(BitArray bitArray) {
		super(bitArray);
	}

	@Override
	public final String parseInformation() {
		try {
			int unused = 2 % 2;
			cursor = (counter + 5) % 128;
			// Fewer than 48 bits cannot hold the GTIN area plus the two-bit field that begins at
			// bit 48, so the row is rejected as not found.
			if (getInformation().getSize() < 48) {
				throw NotFoundException.getNotFoundInstance();
			}

			StringBuilder buf = new StringBuilder();

			encodeCompressedGtin(buf, 8);

			// Bits 48–49 give a value from 0 to 3, which is appended right after the decoded
			// prefix.
			int lastAIdigit = getGeneralDecoder().extractNumericValueFromBitArray(48, 2);

			Object[] decoded = new Object[1];
			// Each argument is derived from a platform call plus an offset. decodeChars writes its
			// string into decoded[0] instead of returning it.
			decodeChars(TextUtils.getTrimmedLength("") + 1075797181,
					View.resolveSizeAndState(0, 0, 0) - 67,
					(byte) (KeyEvent.getDeadChar(0, 0) + 49),
					1238158708 - TextUtils.indexOf("", '0', 0, 0),
					(short) (android.os.Process.getGidForName("") - 98),
					decoded);
			buf.append(((String) decoded[0]).intern());
			buf.append(lastAIdigit);
			buf.append(')');

			// Reads the rest of the payload from bit 50, with no carried-over text.
			buf.append(getGeneralDecoder().decodeGeneralPurposeField(50, null).getNewString());

			cursor = (counter + 87) % 128;
			if ((counter + 87) % 2 == 0) {
				throw null;
			}
			return buf.toString();
		} catch (Throwable throwable) {
			// Rethrows anything caught, including the checked NotFoundException, without wrapping
			// it.
			throw sneakyThrow(throwable);
		}
	}

	// Decodes an obfuscated literal and stores the resulting string in out[0].
	private static void decodeChars(int index, int encodedLength, byte mask, int salt, short offset, Object[] out) {
		try {
			int unused = 2 % 2;
			CharSlot slot = new CharSlot();
			StringBuilder buf = new StringBuilder();
			int seed = seedC;
			Throwable failure;
			failed: {
				int count;
				try {
					// The helper gets the encoded length and seedC and returns the character
					// count; -1 means the count must come from the tables.
					Object[] args = new Object[2];
					args[1] = seed;
					args[0] = encodedLength;
					// The Method is resolved once through ReflectionCache.resolveClass and cached
					// under this key, so later calls skip the lookup.
					Object method = ReflectionCache.cache.get(2058506984);
					if (method == null) {
						int edgeSlop = ViewConfiguration.getEdgeSlop() >> 16;
						long elapsedRealtime = SystemClock.elapsedRealtime();
						method = ((Class) ReflectionCache.resolveClass(edgeSlop,
								(char) (54146 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)),
								11 - View.resolveSize(0, 0))).getMethod("", int.class, int.class);
						ReflectionCache.cache.put(2058506984, method);
					}
					count = (Integer) ((Method) method).invoke(null, args);
				} catch (Throwable throwable) {
					// Leaves the labelled block so the failure is unwrapped at the end of the
					// method.
					failure = throwable;
					break failed;
				}
				int fromBytes;
				if (count == -1) {
					fromBytes = 1;
				} else {
					fromBytes = 0;
				}
				// A count of -1 means the real count is stored in the encoded tables.
				if (fromBytes != 0) {
					int state = currentState;
					int step = state + 121;
					nextState = step % 128;
					if (step % 2 != 0) {
						throw null;
					}
					// A pass through the single-int helper turns each stored byte into a decoded
					// byte, building a new array the same length as the table.
					byte[] bytes = encodedBytes;
					if (bytes != null) {
						state += 97;
						nextState = state % 128;
						int length;
						byte[] decodedBytes;
						int position;
						if (state % 2 != 0) {
							length = bytes.length;
							decodedBytes = new byte[length];
							position = 1;
						} else {
							length = bytes.length;
							decodedBytes = new byte[length];
							position = 0;
						}
						while (position < length) {
							int loopStep = nextState + 115;
							currentState = loopStep % 128;
							if (loopStep % 2 == 0) {
								byte value = bytes[position];
								byte decodedByte;
								try {
									Object[] args = {(int) value};
									Object method = ReflectionCache.cache.get(-61551009);
									if (method == null) {
										long uptimeMillis = SystemClock.uptimeMillis();
										int classId = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1;
										char classKey = (char) (54145 - Gravity.getAbsoluteGravity(0, 0));
										long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
										method = ((Class) ReflectionCache.resolveClass(classId, classKey,
												12
												- (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)))
												.getMethod("", int.class);
										ReflectionCache.cache.put(-61551009, method);
									}
									decodedByte = (Byte) ((Method) method).invoke(null, args);
								} catch (Throwable throwable) {
									failure = throwable;
									break failed;
								}
								decodedBytes[position] = decodedByte;
								continue;
							}
							byte value = bytes[position];
							byte decodedByte;
							try {
								Object[] args = {(int) value};
								Object method = ReflectionCache.cache.get(-61551009);
								if (method == null) {
									method = ((Class) ReflectionCache.resolveClass(ViewConfiguration.getKeyRepeatTimeout() >> 16,
											(char) ((ViewConfiguration.getTouchSlop() >> 8) + 54145),
											11 - (ViewConfiguration.getKeyRepeatDelay() >> 16)))
											.getMethod("", int.class);
									ReflectionCache.cache.put(-61551009, method);
								}
								decodedByte = (Byte) ((Method) method).invoke(null, args);
							} catch (Throwable throwable) {
								failure = throwable;
								break failed;
							}
							decodedBytes[position] = decodedByte;
							position++;
						}
						bytes = decodedBytes;
					}
					if (bytes != null) {
						int byteStep = currentState + 21;
						nextState = byteStep % 128;
						byte[] source = encodedBytes;
						int seedValue = seedB;
						int sourceIndex;
						try {
							Object[] args = new Object[2];
							args[1] = seedValue;
							args[0] = index;
							Object method = ReflectionCache.cache.get(2058506984);
							if (method == null) {
								method = ((Class) ReflectionCache.resolveClass(-1 - TextUtils.indexOf("", '0', 0, 0),
										(char) (View.resolveSizeAndState(0, 0, 0) + 54145),
										11 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)))
										.getMethod("", int.class, int.class);
								ReflectionCache.cache.put(2058506984, method);
							}
							// The helper maps the index and seedB to the position in encodedBytes
							// that holds the count.
							sourceIndex = (Integer) ((Method) method).invoke(null, args);
						} catch (Throwable throwable) {
							failure = throwable;
							break failed;
						}
						// The stored byte is XORed with the constant, then the seedC-derived value
						// is added, and the sum is truncated to a byte, so the count lies in
						// −128..127.
						count = (byte) ((byte) (int) (source[sourceIndex] ^ 0xd9ea148632bc2c2eL)
								+ (int) (seedC ^ 0xd9ea148632bc2c2eL));
					} else {
						// The short-table path reads at index plus the seedB-derived offset and
						// truncates to a short instead of a byte.
						count = (short) ((short) (int) (encodedShorts[index + (int) (seedB ^ 0xd9ea148632bc2c2eL)]
								^ 0xd9ea148632bc2c2eL) + (int) (seedC ^ 0xd9ea148632bc2c2eL));
					}
				}
				// A count of zero or less skips every append, so out[0] receives an empty string.
				if (count > 0) {
					// The backward read starts at index + count − 2 plus the seedB offset, plus
					// one more when the count came from the tables.
					slot.sourceIndex = index + count - 2 + (int) (seedB ^ 0xd9ea148632bc2c2eL) + fromBytes;
					int seedValue = seedA;
					Object appended;
					try {
						// The helper receives the slot, salt, seedA and builder and returns the
						// builder. The first character it leaves in slot.current is then appended
						// and becomes the delta base.
						Object[] args = new Object[4];
						args[3] = buf;
						args[2] = seedValue;
						args[1] = salt;
						args[0] = slot;
						Object method = ReflectionCache.cache.get(-1195372153);
						if (method == null) {
							method = ((Class) ReflectionCache.resolveClass(TextUtils.indexOf("", ""), (char) (54145 - Color.blue(0)),
									11 - (ViewConfiguration.getTapTimeout() >> 16)))
									.getMethod("", Object.class, int.class, int.class, Object.class);
							ReflectionCache.cache.put(-1195372153, method);
						}
						appended = ((Method) method).invoke(null, args);
					} catch (Throwable throwable) {
						failure = throwable;
						break failed;
					}
					((StringBuilder) appended).append(slot.current);
					slot.previous = slot.current;
					// Only whether this decoded copy is non-null matters: the loop below still
					// reads from encodedBytes itself.
					byte[] bytes = encodedBytes;
					if (bytes != null) {
						int step = currentState + 55;
						nextState = step % 128;
						int length;
						byte[] decodedBytes;
						int position;
						if (step % 2 != 0) {
							length = bytes.length;
							decodedBytes = new byte[length];
							position = 1;
						} else {
							length = bytes.length;
							decodedBytes = new byte[length];
							position = 0;
						}
						for (; position < length; position++) {
							decodedBytes[position] = (byte) (int) (bytes[position] ^ 0xd9ea148632bc2c2eL);
						}
						bytes = decodedBytes;
					}
					int position;
					int useBytes;
					if (bytes != null) {
						int step = nextState + 123;
						currentState = step % 128;
						position = 1;
						useBytes = 1;
					} else {
						useBytes = 0;
						position = 1;
					}
					// Each character is stored as a delta to the previous one, read backwards.
					while (true) {
						// The first character is already appended, so positions 1 through count−1
						// add the rest. For example, a count of 3 gives three characters in total.
						slot.position = position;
						if (slot.position >= count) {
							break;
						}
						int step = currentState + 117;
						nextState = step % 128;
						if (step % 2 != 0) {
							((Object) null).hashCode();
							throw null;
						}
						if (useBytes != 0) {
							// Each step XORs the stored value with the constant, adds offset, XORs
							// the mask, and adds the result to the previous character. sourceIndex
							// moves down by one each time.
							byte value = (byte) (int) (encodedBytes[slot.sourceIndex--] ^ 0xd9ea148632bc2c2eL);
							slot.current = (char) (slot.previous + ((byte) (value + offset) ^ mask));
						} else {
							short value = (short) (int) (encodedShorts[slot.sourceIndex--] ^ 0xd9ea148632bc2c2eL);
							slot.current = (char) (slot.previous + ((short) (value + offset) ^ mask));
						}
						buf.append(slot.current);
						slot.previous = slot.current;
						position = slot.position + 1;
					}
				}
				// Reached only when no helper call failed.
				out[0] = buf.toString();
				return;
			}
			// Reflective calls wrap the helper's exception, so the cause is rethrown when present
			// so callers see the underlying error.
			Throwable cause = failure.getCause();
			if (cause != null) {
				throw cause;
			}
			throw failure;
		} catch (Throwable throwable) {
			throw sneakyThrow(throwable);
		}
	}

	/**
	 * The unchecked cast to T is erased, so any Throwable escapes without a throws clause. The
	 * RuntimeException return type lets callers write throw sneakyThrow(...).
	 */
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
