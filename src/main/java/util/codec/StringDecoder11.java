package util.codec;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

final class StringDecoder11 {
	private static int counter;
	private static int counterNext = 1;
	private static long key = -1881291483650439746L;
	private static int state = 1;
	private static char mask = '\ueece';
	private static int salt = -166967874;
	private static int offset;

	// Throws an IllegalArgumentException naming the first character that is not accepted.
	static void throwDecoded(String decCode) {
		try {
			int unused = 2 % 2;
			int next = offset + 29;
			state = next % 128;
			int parity = next % 2;
			if (decCode == null) {
				return;
			}
			Throwable failure;
			check: {
				if (decCode.length() != 1) {
					char[] decChars = decCode.toCharArray();
					int index = 0;
					while (index < decChars.length) {
						int step = offset + 105;
						state = step % 128;
						if (step % 2 == 0) {
							boolean identifier = isIdentifierChar(decChars[index]);
							int trap = 80 / 0;
							if (identifier) {
								index++;
								continue;
							}
						} else if (isIdentifierChar(decChars[index])) {
							index++;
							continue;
						}
						char[] prefixChars = {};
						char[] prefixSeed = {};
						int prefixShift = KeyEvent.getMaxKeyCode() >> 16;
						char[] prefixTable = {};
						char prefixXor = (char) View.resolveSizeAndState(0, 0, 0);
						Object[] prefixResult = new Object[1];
						decode(prefixChars, prefixSeed, prefixShift, prefixTable, prefixXor, prefixResult);
						String prefix = ((String) prefixResult[0]).intern();
						StringBuffer buffer = new StringBuffer(prefix).append(decChars[index]);
						char[] suffixChars = {'\u682a'};
						char[] suffixSeed = {};
						int suffixShift = TextUtils.indexOf("", '0', 0, 0) - 1565100971;
						char[] suffixTable = {};
						char suffixXor = (char) (View.resolveSize(0, 0) + 54221);
						Object[] suffixResult = new Object[1];
						decode(suffixChars, suffixSeed, suffixShift, suffixTable, suffixXor, suffixResult);
						String message = buffer.append(((String) suffixResult[0]).intern()).toString();
						int branch = offset + 69;
						state = branch % 128;
						int branchParity = branch % 2;
						try {
							if (branchParity != 0) {
								Object[] args = {message};
								throw (Throwable) IllegalArgumentException.class.getDeclaredConstructor(String.class)
										.newInstance(args);
							}
							Object[] args = {message};
							Class<IllegalArgumentException> exceptionClass = IllegalArgumentException.class;
							Class[] parameterTypes = new Class[0];
							parameterTypes[1] = String.class;
							throw (Throwable) exceptionClass.getDeclaredConstructor(parameterTypes).newInstance(args);
						} catch (Throwable thrown) {
							failure = thrown;
							break check;
						}
					}
					return;
				}
				char decCodeChar = decCode.charAt(0);
				if (isSkippable(decCodeChar)) {
					return;
				}
				char[] prefixChars = {};
				char[] prefixSeed = {};
				long elapsedRealtime = SystemClock.elapsedRealtime();
				int prefixShift = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1;
				char[] prefixTable = {};
				char prefixXor = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
				Object[] prefixResult = new Object[1];
				decode(prefixChars, prefixSeed, prefixShift, prefixTable, prefixXor, prefixResult);
				String prefix = ((String) prefixResult[0]).intern();
				StringBuffer buffer = new StringBuffer(prefix).append(decCodeChar);
				char[] suffixChars = {'\u682a'};
				char[] suffixSeed = {};
				int suffixShift = (ViewConfiguration.getKeyRepeatTimeout() >> 16) - 1565100972;
				char[] suffixTable = {};
				char suffixXor = (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 54221);
				Object[] suffixResult = new Object[1];
				decode(suffixChars, suffixSeed, suffixShift, suffixTable, suffixXor, suffixResult);
				String message = buffer.append(((String) suffixResult[0]).intern()).toString();
				try {
					Object[] args = {message};
					throw (Throwable) IllegalArgumentException.class.getDeclaredConstructor(String.class)
							.newInstance(args);
				} catch (Throwable thrown) {
					failure = thrown;
				}
			}
			Throwable cause = failure.getCause();
			if (cause != null) {
				throw cause;
			}
			throw failure;
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	private static boolean isSkippable(char decCodeChar) {
		int unused = 2 % 2;
		int next = offset + 97;
		state = next % 128;
		int parity = next % 2;
		boolean skippable = true;
		if (parity == 0) {
			boolean identifier = isIdentifierChar(decCodeChar);
			int trap = 19 / 0;
			if (identifier) {
				return skippable;
			}
		} else if (isIdentifierChar(decCodeChar)) {
			return skippable;
		}
		if (decCodeChar != ' ') {
			int step = state + 121;
			int stepState = step % 128;
			offset = stepState;
			if ((step % 2 != 0 ? decCodeChar != '\u000f' : decCodeChar != '?') && decCodeChar != '@') {
				stepState += 97;
				state = stepState % 128;
				if (stepState % 2 != 0) {
					skippable = false;
				}
			}
		}
		return skippable;
	}

	// Decodes the encoded characters with reflectively resolved helpers and stores the string in out[0].
	private static void decode(char[] encoded, char[] seed, int shift, char[] table, char xorChar, Object[] out) {
		try {
			int unused = 2 % 2;
			CipherState cipherState = new CipherState();
			int seedLength = seed.length;
			char[] keyBlock = new char[seedLength];
			int tableLength = table.length;
			char[] tableCopy = new char[tableLength];
			System.arraycopy(seed, 0, keyBlock, 0, seedLength);
			System.arraycopy(table, 0, tableCopy, 0, tableLength);
			keyBlock[0] ^= xorChar;
			tableCopy[2] += (char) shift;
			int length = encoded.length;
			char[] decoded = new char[length];
			cipherState.index = 0;
			int step = counter + 37;
			counterNext = step % 128;
			int parity = step % 2;
			while (cipherState.index < length) {
				Throwable failure;
				round: {
					int tableIndex;
					int keyIndex;
					try {
						Object[] args = {cipherState};
						Object method = ClassResolver.cache.get(-1010293658);
						if (method == null) {
							float maxVolume = AudioTrack.getMaxVolume();
							float scrollFriction = ViewConfiguration.getScrollFriction();
							method = ((Class) ClassResolver.loadClass(1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
									(char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 54144),
									(ViewConfiguration.getPressedStateDuration() >> 16) + 11))
									.getMethod("", Object.class);
							ClassResolver.cache.put(-1010293658, method);
						}
						tableIndex = (Integer) ((Method) method).invoke(null, args);
						Object[] keyArgs = {cipherState};
						Object keyMethod = ClassResolver.cache.get(-1221644571);
						if (keyMethod == null) {
							keyMethod = ((Class) ClassResolver.loadClass(TextUtils.indexOf("", "", 0),
									(char) (MotionEvent.axisFromString("") + 54146), Color.rgb(0, 0, 0) + 16777227))
									.getMethod("", Object.class);
							ClassResolver.cache.put(-1221644571, keyMethod);
						}
						keyIndex = (Integer) ((Method) keyMethod).invoke(null, keyArgs);
					} catch (Throwable thrown) {
						failure = thrown;
						break round;
					}
					int scaledKey = keyBlock[cipherState.index % 4] * 32718;
					char tableChar = tableCopy[tableIndex];
					try {
						Object[] args = new Object[3];
						args[2] = (int) tableChar;
						args[1] = scaledKey;
						args[0] = cipherState;
						Object method = ClassResolver.cache.get(2000121538);
						if (method == null) {
							float maxVolume = AudioTrack.getMaxVolume();
							method = ((Class) ClassResolver.loadClass((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1,
									(char) (54145 - Drawable.resolveOpacity(0, 0)),
									11 - (android.os.Process.getThreadPriority(0) + 20 >> 6)))
									.getMethod("", Object.class, int.class, int.class);
							ClassResolver.cache.put(2000121538, method);
						}
						((Method) method).invoke(null, args);
					} catch (Throwable thrown) {
						failure = thrown;
						break round;
					}
					int scaledEntry = keyBlock[keyIndex] * 32718;
					char entryChar = tableCopy[tableIndex];
					char mixed;
					try {
						Object[] args = new Object[2];
						args[1] = (int) entryChar;
						args[0] = scaledEntry;
						Object method = ClassResolver.cache.get(600798867);
						if (method == null) {
							int first = TextUtils.indexOf("", '0', 0) + 1;
							float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
							method = ((Class) ClassResolver.loadClass(first,
									(char) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 54145),
									TextUtils.lastIndexOf("", '0', 0, 0) + 12)).getMethod("", int.class, int.class);
							ClassResolver.cache.put(600798867, method);
						}
						mixed = (Character) ((Method) method).invoke(null, args);
					} catch (Throwable thrown) {
						failure = thrown;
						break round;
					}
					tableCopy[keyIndex] = mixed;
					keyBlock[keyIndex] = cipherState.value;
					int position = cipherState.index;
					char encodedChar = encoded[cipherState.index];
					decoded[position] = (char) (int) (keyBlock[keyIndex] ^ encodedChar ^ (key ^ 0xe5e44f5cf60c45beL)
							^ (int) (salt ^ 0xe5e44f5cf60c45beL) ^ (char) (int) (mask ^ 0xe5e44f5cf60c45beL));
					cipherState.index++;
					continue;
				}
				Throwable cause = failure.getCause();
				if (cause != null) {
					throw cause;
				}
				throw failure;
			}
			String result = new String(decoded);
			int resultStep = counter + 61;
			counterNext = resultStep % 128;
			if (resultStep % 2 == 0) {
				int trap = 34 / 0;
				out[0] = result;
				return;
			}
			out[0] = result;
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	private static boolean isIdentifierChar(char decCodeChar) {
		int unused = 2 % 2;
		int next = offset + 121;
		state = next % 128;
		int parity = next % 2;
		boolean identifier = Character.isJavaIdentifierPart(decCodeChar);
		if (parity == 0) {
			int trap = 21 / 0;
		}
		int step = offset + 79;
		state = step % 128;
		if (step % 2 == 0) {
			((Object) null).hashCode();
			throw null;
		}
		return identifier;
	}

	// Rethrows any throwable without declaring it.
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
