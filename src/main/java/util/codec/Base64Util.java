/*
 * Converts between byte arrays and Base64-style text: decode rebuilds bytes from six-bit groups,
 * and encode packs every three input bytes into four lookups in a 64-entry table. Both paths step
 * shared static counters (stateA, stateD, counterA, counterB) modulo 128 as they run, and these
 * counters persist across all calls. Encoding turns its output bytes into a String through a
 * charset name that unscramble recovers at run time. It does this by permuting a char array with
 * the static key and passing each char through methods found by reflection and cached.
 */
package util.codec;

import android.graphics.Color;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;

final class Base64Util {

	private static int counterA;
	private static int counterB = 1;
	private static int stateA;
	/**
	 * Set by initKey from the static initializer before alphabet is built; unscramble XORs it with
	 * a constant and passes it to every reflective char call.
	 */
	private static long key;
	/**
	 * Indexed by six-bit values 0 to 63 when encoding; decode does not read it and maps characters
	 * by numeric ranges instead.
	 */
	private static final byte[] alphabet;
	private static int stateD;

	static {
		stateD = 1;
		initKey();
		alphabet = new byte[] { 65, 66, 67, 68, 69, 70, 71, 72, 73, 74, 75, 76, 77, 78, 79, 80, 81, 82, 83, 84, 85, 86, 87, 88,
				89, 90, 97, 98, 99, 100, 101, 102, 103, 104, 105, 106, 107, 108, 109, 110, 111, 112, 113, 114, 115, 116,
				117, 118, 119, 120, 121, 122, 48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 43, 47 };
		int next = stateA + 3;
		stateD = next % 128;
		int parity = next % 2;
	}

	// Decodes Base64 text; returns null on malformed input.
	public static byte[] decode(String sIn) {
		int unused = 2 % 2;
		int iActualLen;
		// Strip trailing padding and whitespace
		for (iActualLen = sIn.length(); iActualLen > 0; iActualLen--) {
			char last = sIn.charAt(iActualLen - 1);
			if (last != '=') {
				int state = stateA;
				int next = state + 25;
				stateD = next % 128;
				int parity = next % 2;
				if (last != '\n' && last != '\r' && last != ' ') {
					state += 35;
					stateD = state % 128;
					int stateParity = state % 2;
					if (last != '\t') {
						break;
					}
				}
			}
		}
		// Upper bound of six bits per kept char, so 8 chars give 6 bytes; the result is trimmed
		// later if whitespace inside the input was skipped.
		int iOutLen = (int) (iActualLen * 6L / 8L);
		byte[] bArr = new byte[iOutLen];
		int iInputCount = 0;
		int iOutCount = 0;
		int iOut = 0;
		for (int index = 0; index < iActualLen; index++) {
			int step = stateD + 3;
			stateA = step % 128;
			int stepParity = step % 2;
			int iCh = sIn.charAt(index);
			mapped: {
				// Codes 65 to 90 become 0 to 25, and codes 97 to 122 become 26 to 51 because 97
				// minus 71 is 26.
				if (iCh >= 65 && iCh <= 90) {
					iCh -= 65;
				} else if (iCh >= 97 && iCh <= 122) {
					int next = stateA + 7;
					stateD = next % 128;
					int parity = next % 2;
					iCh -= 71;
				} else {
					if (iCh >= 48) {
						int next = stateA + 87;
						stateD = next % 128;
						if (next % 2 == 0 ? iCh <= 13 : iCh <= 57) {
							// Adding 4 moves code 48 to 52 and code 57 to 61.
							iCh += 4;
							break mapped;
						}
					}
					if (iCh != 43) {
						int next = stateA + 85;
						int state = next % 128;
						stateD = state;
						if (next % 2 == 0 ? iCh != 73 : iCh != 45) {
							if (iCh != 47) {
								state += 23;
								int nextState = state % 128;
								stateA = nextState;
								if (state % 2 != 0 ? iCh != 37 : iCh != 95) {
									if (iCh != 10) {
										nextState += 57;
										int lastState = nextState % 128;
										stateD = lastState;
										if (nextState % 2 == 0 ? iCh != 28 : iCh != 13) {
											lastState += 61;
											stateA = lastState % 128;
											if ((lastState % 2 != 0 ? iCh != 7 : iCh != 32) && iCh != 9) {
												// A character matched by none of the branches makes
												// the whole decode return null.
												return null;
											}
										}
									}
									// Whitespace inside the input is skipped
									continue;
								}
							}
							iCh = 63;
							break mapped;
						}
					}
					int next = stateD + 75;
					stateA = next % 128;
					int parity = next % 2;
					iCh = 62;
				}
			}
			// Each char adds six bits, so after four chars the low 24 bits of iOut hold three
			// whole bytes.
			iOut = iOut << 6 | (byte) iCh;
			iInputCount++;
			if (iInputCount % 4 == 0) {
				// The three bytes are written from high to low; nextPos is saved first because
				// iOutCount advances by two before the last write.
				bArr[iOutCount] = (byte) (iOut >> 16);
				bArr[iOutCount + 1] = (byte) (iOut >> 8);
				int nextPos = iOutCount + 3;
				iOutCount += 2;
				bArr[iOutCount] = (byte) iOut;
				iOutCount = nextPos;
			}
		}
		// A single leftover char carries only six bits, which is not a whole byte, so the input is
		// rejected.
		int remainder = iInputCount % 4;
		if (remainder == 1) {
			return null;
		}
		if (remainder == 2) {
			// Two leftover chars give 12 bits; shifting left 12 and right 16 keeps bits 11 to 4,
			// which form the one full byte.
			bArr[iOutCount] = (byte) (iOut << 12 >> 16);
			iOutCount++;
		} else if (remainder == 3) {
			// Three leftover chars give 18 bits; shifting left 6 makes 24 bits, whose top two
			// bytes are then written.
			int v5 = iOut << 6;
			bArr[iOutCount] = (byte) (v5 >> 16);
			int nextPos = iOutCount + 2;
			iOutCount++;
			bArr[iOutCount] = (byte) (v5 >> 8);
			iOutCount = nextPos;
		}
		// The buffer is returned as is when full; otherwise only its filled prefix is copied.
		if (iOutCount == iOutLen) {
			return bArr;
		}
		byte[] bArrByte = new byte[iOutCount];
		System.arraycopy(bArr, 0, bArrByte, 0, iOutCount);
		return bArrByte;
	}

	// Descrambles an encrypted char sequence into objArr[0].
	private static void unscramble(char[] cArr, int iStart, Object[] objArr) {
		try {
			int unused = 2 % 2;
			CharPermuter permuter = new CharPermuter();
			char[] cArr2 = CharPermuter.permuteChars(key ^ 0x47351cb05eac36feL, cArr, iStart);
			permuter.endIndex = 4;
			int m = counterA + 9;
			counterB = m % 128;
			if (m % 2 == 0) {
				int unusedRemainder = 5 % 4;
			}
			while (permuter.endIndex < cArr2.length) {
				int step = counterA + 3;
				counterB = step % 128;
				int stepParity = step % 2;
				permuter.startIndex = permuter.endIndex - 4;
				int index = permuter.endIndex;
				long decoded = cArr2[permuter.endIndex] ^ cArr2[permuter.endIndex % 4];
				long pos = permuter.startIndex;
				long currentKey = key;
				Throwable failure;
				failed: {
					char charValue;
					try {
						Object[] args = new Object[3];
						args[2] = currentKey;
						args[1] = pos;
						args[0] = decoded;
						// Methods are cached under fixed integer keys, so findClass and getMethod
						// run only when the cache lacks the entry.
						Object method = ReflectionCache.methodCache.get(457956036);
						if (method == null) {
							double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
							int degreesSign = degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1;
							char classKey = (char) (54145 - (ViewConfiguration.getEdgeSlop() >> 16));
							float scrollFriction = ViewConfiguration.getScrollFriction();
							method = ((Class) ReflectionCache.findClass(degreesSign, classKey,
									12 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)))
									.getMethod("", long.class, long.class, long.class);
							ReflectionCache.methodCache.put(457956036, method);
						}
						charValue = (Character) ((Method) method).invoke(null, args);
					} catch (Throwable th) {
						failure = th;
						break failed;
					}
					cArr2[index] = charValue;
					try {
						Object[] args = { permuter, permuter };
						Object method = ReflectionCache.methodCache.get(-40014884);
						if (method == null) {
							int offsetAfter = TextUtils.getOffsetAfter("", 0);
							char classKey = (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 54145);
							long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
							method = ((Class) ReflectionCache.findClass(offsetAfter, classKey,
									(packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 12))
									.getMethod("", Object.class, Object.class);
							ReflectionCache.methodCache.put(-40014884, method);
						}
						((Method) method).invoke(null, args);
						continue;
					} catch (Throwable th) {
						failure = th;
					}
				}
				// A wrapped exception from Method.invoke is unwrapped to its cause before being
				// rethrown, so the caller sees the original failure.
				Throwable cause = failure.getCause();
				if (cause != null) {
					throw cause;
				}
				throw failure;
			}
			// Drops the four seed chars from the result.
			objArr[0] = new String(cArr2, 4, cArr2.length - 4);
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public static String encode(byte[] data) {
		int i = 2 % 2;
		int next = stateA + 65;
		stateD = next % 128;
		int parity = next % 2;
		byte[] table = alphabet;
		if (parity == 0) {
			encodeWithAlphabet(data, table);
			throw null;
		}
		return encodeWithAlphabet(data, table);
	}

	private static String encodeWithAlphabet(byte[] data, byte[] alphabet) {
		int i = 2 % 2;
		int next = stateD + 59;
		stateA = next % 128;
		int parity = next % 2;

		// Output length is ceil(n/3)*4; for 5 bytes, (5+2)/3 is 2, so 8 bytes.
		byte[] out = new byte[(data.length + 2) / 3 << 2];
		// Length rounded down to a multiple of three, for example 5 becomes 3; the loop encodes
		// only whole groups.
		int ctr = data.length - data.length % 3;
		int in = 0;
		int i3 = 0;
		while (in < ctr) {
			int step = stateD + 45;
			stateA = step % 128;
			int stepParity = step % 2;
			// Masking with 0xff stops negative bytes from sign-extending into the six-bit index.
			out[i3] = alphabet[(data[in] & 0xff) >> 2];
			byte first = data[in];
			int secondIndex = in + 1;
			out[i3 + 1] = alphabet[(first & 3) << 4 | (data[secondIndex] & 0xff) >> 4];
			byte second = data[secondIndex];
			int thirdIndex = in + 2;
			out[i3 + 2] = alphabet[(second & 0xf) << 2 | (data[thirdIndex] & 0xff) >> 6];
			int nextPos = i3 + 4;
			i3 += 3;
			out[i3] = alphabet[data[thirdIndex] & 0x3f];
			in += 3;
			i3 = nextPos;
		}
		// Two leftover bytes give three table entries plus one padding value 61, one leftover byte
		// gives two entries plus two, and none writes nothing.
		int rest = data.length % 3;
		if (rest != 1) {
			if (rest == 2) {
				int step = stateA + 37;
				stateD = step % 128;
				int stepParity = step % 2;
				out[i3] = alphabet[(data[ctr] & 0xff) >> 2];
				byte first = data[ctr];
				int secondIndex = ctr + 1;
				out[i3 + 1] = alphabet[(first & 3) << 4 | (data[secondIndex] & 0xff) >> 4];
				out[i3 + 2] = alphabet[(data[secondIndex] & 0xf) << 2];
				i3 += 3;
				out[i3] = 61;
			}
		} else {
			out[i3] = alphabet[(data[ctr] & 0xff) >> 2];
			out[i3 + 1] = alphabet[(data[ctr] & 3) << 4];
			out[i3 + 2] = 61;
			i3 += 3;
			out[i3] = 61;
		}
		try {
			char[] chars = {};
			// Color.blue(0) is 0, so unscramble starts at offset 1 of an empty array.
			int offset = 1 - Color.blue(0);
			Object[] result = new Object[1];
			unscramble(chars, offset, result);
			String charsetName = ((String) result[0]).intern();
			return new String(out, charsetName);
		} catch (UnsupportedEncodingException e) {
			// An unsupported charset name is treated as impossible rather than reported to
			// callers.
			throw new AssertionError(e);
		}
	}

	static void initKey() {
		key = 8846481673481586667L;
	}

	/**
	 * The unchecked cast to T is erased, so any Throwable, checked or not, passes out without a
	 * throws clause; the RuntimeException return type lets callers write throw.
	 */
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
