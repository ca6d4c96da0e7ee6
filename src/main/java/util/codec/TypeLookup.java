/*
 * Converts between TypeHolder values and java.lang.Class objects, and maps a primitive class to
 * its wrapper class. toJavaClass and toBoxedClass cast the holder to ClassHolder and read
 * getReceiverClass(); toKotlinClass hands the Class to ClassMapping.getKotlinClass. toBoxedClass
 * finds the wrapper by hashing the primitive's name and comparing it with a string built at run
 * time by decodeChars or decodeString. Both decoders read the static key fields and tables, and
 * they resolve helper methods reflectively into ReflectionCache.methodCache. The static counters
 * are advanced modulo 128 on many paths, and every call shares them.
 */
package util.codec;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

public final class TypeLookup {
	/**
	 * slotA and slotB are advanced only by the two decoders; each update adds a constant to one of
	 * them and stores the sum % 128 in the other, so both stay in 0..127 while they are
	 * non-negative.
	 */
	private static int slotA = 0;
	private static int slotB = 1;
	/**
	 * cursorG and cursorJ are the public methods' counters, updated the same way; cursorJ starts
	 * at 0 because it is not initialised.
	 */
	private static int cursorG = 1;
	private static int cursorJ;

	/**
	 * Each decoder XORs these key fields with a fixed long before use; no shown code assigns them
	 * after initialisation.
	 */
	private static long seedKey = -1_881_291_483_650_439_746L;
	private static int xorKeyB = -166967874;
	private static char xorKeyC = 0xBB2;
	private static int keyD = 1958195459;
	private static int keyE = 851192887;
	private static int keyH = 1690901024;

	/**
	 * decodeString reads byteTable whenever it is non-null and uses shortTable only when it is
	 * null; byteTable starts as an empty, non-null array.
	 */
	private static byte[] byteTable = {};
	private static short[] shortTable;

	/**
	 * The holder is cast to ClassHolder, so any other TypeHolder implementation fails with
	 * ClassCastException. cursorG is first set from cursorJ + 81; when that sum is even, the
	 * method runs its checks and then throws instead of returning. Example: with cursorJ at its
	 * initial 0 the sum is 81, which is odd, so the returning path runs.
	 */
	public static final <T> Class<T> toJavaClass(TypeHolder<T> klass) {
		int i = 2 % 2;
		int step = cursorJ + 81;
		cursorG = step % 128;
		if (step % 2 == 0) {
			Preconditions2.checkNotNull(klass, "");
			Preconditions2.checkNotNullExpressionValue(((ClassHolder) klass).getReceiverClass(), "");
			throw null;
		}
		Preconditions2.checkNotNull(klass, "");
		Class result = ((ClassHolder) klass).getReceiverClass();
		Preconditions2.checkNotNullExpressionValue(result, "");
		return result;
	}

	// Returns the wrapper class for a primitive class, otherwise the class itself.
	public static final <T> Class<T> toBoxedClass(TypeHolder<T> klass) {
		int i = 2 % 2;
		Preconditions2.checkNotNull(klass, "");
		// A class that is not primitive is returned unchanged after the null check.
		Class rawClass = ((ClassHolder) klass).getReceiverClass();
		if (!rawClass.isPrimitive()) {
			Preconditions2.checkNotNullExpressionValue(rawClass, "");
			return rawClass;
		}
		// result starts as the primitive class itself, so a name that matches no case, or a case
		// whose decoded name differs, returns the primitive class unboxed.
		Class result = rawClass;
		String name = rawClass.getName();
		if (name != null) {
			int step;
			// The hashCode switch narrows the name to one candidate, and each case then decodes
			// its expected name and compares it with equals; a hash collision alone therefore
			// cannot select a wrapper.
			switch (name.hashCode()) {
				case -1325958191: {
					// These arguments come from platform calls on fixed inputs plus constants, and
					// decodeString takes them as start index, length key, XOR mask, seed and
					// offset.
					int start = (ViewConfiguration.getWindowTouchSlop() >> 8) - 1175166243;
					int lengthKey = (ViewConfiguration.getScrollBarFadeDuration() >> 16) - 19;
					long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
					// The nested ternary maps a long to its sign, -1, 0 or 1, before the constant
					// is added; the same pattern recurs below for times and packed positions.
					byte mask = (byte) ((packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 1);
					int seed = -1450522026 - (android.os.Process.myTid() >> 22);
					short offset = (short) (Color.red(0) + 83);
					// The one-element array is the decoders' out-parameter: on success the decoded
					// String is stored in slot 0.
					Object[] decoded = new Object[1];
					decodeString(start, lengthKey, mask, seed, offset, decoded);
					// equals compares content, so calling intern() first does not change which
					// branch is taken.
					if (!name.equals(((String) decoded[0]).intern())) {
						// On a mismatch only cursorG moves, and result stays the primitive class.
						step = cursorJ + 61;
						cursorG = step % 128;
						int parity = step % 2;
						break;
					}
					result = Double.class;
					break;
				}
				case 104431: {
					char[] cipherText = {};
					char[] keyA = {};
					int keyIndex = 1188937248 - View.MeasureSpec.getSize(0);
					char[] keyB = {};
					long uptime = SystemClock.uptimeMillis();
					char seed = (char) ((uptime < 0L ? -1 : uptime == 0L ? 0 : 1) + 28971);
					Object[] decoded = new Object[1];
					decodeChars(cipherText, keyA, keyIndex, keyB, seed, decoded);
					if (!name.equals(((String) decoded[0]).intern())) {
						step = cursorJ + 123;
						cursorG = step % 128;
						int parity = step % 2;
						break;
					}
					result = Integer.class;
					break;
				}
				case 3039496: {
					int start = TextUtils.getTrimmedLength("") - 1175166246;
					int lengthKey = -21 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
					byte mask = (byte) ExpandableListView.getPackedPositionType(0L);
					int seed = -1450522029 - TextUtils.lastIndexOf("", '0');
					short offset = (short) (Color.red(0) + 94);
					Object[] decoded = new Object[1];
					decodeString(start, lengthKey, mask, seed, offset, decoded);
					if (!name.equals(((String) decoded[0]).intern())) {
						break;
					}
					result = Byte.class;
					break;
				}
				case 3052374: {
					char[] cipherText = {};
					char[] keyA = {};
					int keyIndex = TextUtils.indexOf("", "", 0);
					char[] keyB = {};
					char seed = (char) (View.MeasureSpec.getSize(0) + 49102);
					Object[] decoded = new Object[1];
					decodeChars(cipherText, keyA, keyIndex, keyB, seed, decoded);
					if (!name.equals(((String) decoded[0]).intern())) {
						break;
					}
					result = Character.class;
					break;
				}
				case 3327612: {
					char[] cipherText = {};
					char[] keyA = {};
					int keyIndex = ViewConfiguration.getScrollBarSize() >> 8;
					char[] keyB = {};
					char seed = (char) (57970 - (android.os.Process.myPid() >> 22));
					Object[] decoded = new Object[1];
					decodeChars(cipherText, keyA, keyIndex, keyB, seed, decoded);
					if (!name.equals(((String) decoded[0]).intern())) {
						break;
					}
					result = Long.class;
					break;
				}
				case 3625364: {
					int start = -1175166249 - ExpandableListView.getPackedPositionType(0L);
					int lengthKey = ExpandableListView.getPackedPositionGroup(0L) - 21;
					long cpuTime = android.os.Process.getElapsedCpuTime();
					byte mask = (byte) ((cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) - 1);
					int seed = Color.red(0) - 1450522008;
					short offset = (short) (105 - TextUtils.getTrimmedLength(""));
					Object[] decoded = new Object[1];
					decodeString(start, lengthKey, mask, seed, offset, decoded);
					if (!name.equals(((String) decoded[0]).intern())) {
						break;
					}
					result = Void.class;
					break;
				}
				case 64711720: {
					char[] cipherText = {};
					char[] keyA = {};
					int keyIndex = -891152846 + (android.os.Process.myTid() >> 22);
					char[] keyB = {};
					long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
					char seed = (char) (-1 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1));
					Object[] decoded = new Object[1];
					decodeChars(cipherText, keyA, keyIndex, keyB, seed, decoded);
					if (!name.equals(((String) decoded[0]).intern())) {
						int next = cursorJ + 37;
						cursorG = next % 128;
						if (next % 2 == 0) {
							int crash = 23 / 0;
						}
						break;
					}
					result = Boolean.class;
					break;
				}
				case 97526364: {
					int start = (ViewConfiguration.getJumpTapTimeout() >> 16) - 1175166253;
					int lengthKey = -20 - Drawable.resolveOpacity(0, 0);
					long uptime = SystemClock.uptimeMillis();
					byte mask = (byte) ((uptime < 0L ? -1 : uptime == 0L ? 0 : 1) - 1);
					int seed = -1450522024 - Color.blue(0);
					short offset = (short) ((ViewConfiguration.getTapTimeout() >> 16) - 64);
					Object[] decoded = new Object[1];
					decodeString(start, lengthKey, mask, seed, offset, decoded);
					if (!name.equals(((String) decoded[0]).intern())) {
						break;
					}
					result = Float.class;
					break;
				}
				case 109413500: {
					char[] cipherText = {};
					char[] keyA = {};
					int keyIndex = -1938133995 - (ViewConfiguration.getScrollBarSize() >> 8);
					char[] keyB = {};
					char seed = (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 23111);
					Object[] decoded = new Object[1];
					decodeChars(cipherText, keyA, keyIndex, keyB, seed, decoded);
					if (!name.equals(((String) decoded[0]).intern())) {
						// This mismatch path advances cursorJ twice from cursorG, at +15 and then
						// at +11, and still leaves result as the primitive class.
						step = cursorG;
						int next = step + 15;
						cursorJ = next % 128;
						if (next % 2 != 0) {
							int crash = 81 / 0;
						}
						step += 11;
						cursorJ = step % 128;
						int parity = step % 2;
						break;
					}
					result = Short.class;
					break;
				}
				default:
					break;
			}
		}
		// result is either the primitive class or one of the wrapper literals, so this check never
		// fails here.
		Preconditions2.checkNotNullExpressionValue(result, "");
		return result;
	}

	/**
	 * The method delegates to ClassMapping.getKotlinClass after a null check. It also sets cursorJ
	 * = (cursorG + 31) % 128 and then cursorG = (cursorJ + 105) % 128, and it throws when the
	 * second sum is even. Example: with cursorG at its initial 1, cursorJ becomes 32, and 32 + 105
	 * = 137 is odd, so the holder is returned; cursorJ is now 32, which shifts toJavaClass's later
	 * sum to 113.
	 */
	public static final <T> TypeHolder<T> toKotlinClass(Class<T> klass) {
		int i = 2 % 2;
		int step = cursorG + 31;
		cursorJ = step % 128;
		int parity = step % 2;
		Preconditions2.checkNotNull(klass, "");
		TypeHolder typeHolder = ClassMapping.getKotlinClass(klass);
		int next = cursorJ + 105;
		cursorG = next % 128;
		if (next % 2 == 0) {
			((Object) null).hashCode();
			throw null;
		}
		return typeHolder;
	}

	// Decodes an obfuscated char array into result[0].
	private static void decodeChars(
			final char[] cipherText,
			final char[] keyA,
			final int keyIndex,
			final char[] keyB,
			final char seed,
			final Object[] result
	) {
		// keyA and keyB are copied, so the caller's arrays are not modified; the first state char
		// is then XORed with seed and substitution[2] is shifted by keyIndex. These two writes
		// need keyA to have at least 1 element and keyB at least 3, otherwise
		// ArrayIndexOutOfBoundsException reaches the outer catch.
		try {
			int i = 2 % 2;
			ColorCode code = new ColorCode();
			int stateLength = keyA.length;
			char[] state = new char[stateLength];
			int substitutionLength = keyB.length;
			char[] substitution = new char[substitutionLength];
			System.arraycopy(keyA, 0, state, 0, stateLength);
			System.arraycopy(keyB, 0, substitution, 0, substitutionLength);
			state[0] ^= seed;
			substitution[2] += (char) keyIndex;
			int length = cipherText.length;
			char[] decoded = new char[length];
			code.channel = 0;
			int step = slotA + 67;
			slotB = step % 128;
			int parity = step % 2;
			// code.channel is the output position. The same ColorCode instance goes to the
			// reflective helpers, so they and this loop share its channel and value fields.
			while (code.channel < length) {
				int loopStep = slotA + 5;
				slotB = loopStep % 128;
				int loopParity = loopStep % 2;
				Throwable failure;
				// A round that completes ends with continue; any helper failure does break round,
				// which skips to the rethrow code after the block.
				round: {
					int firstIndex;
					int secondIndex;
					try {
						Object[] args = {code};
						// Each helper is cached under a fixed int key. On a miss, the class is
						// resolved through ReflectionCache.resolveClass, the method is found by
						// getMethod and then stored, so later calls skip the lookup; invoke(null,
						// ...) means the helper is static.
						Object method = ReflectionCache.methodCache.get(-1010293658);
						if (method == null) {
							method = ((Class) ReflectionCache.resolveClass(-16777216 - Color.rgb(0, 0, 0),
									(char) (TextUtils.lastIndexOf("", '0', 0, 0) + 54146),
									ExpandableListView.getPackedPositionType(0L) + 11)).getMethod("", Object.class);
							ReflectionCache.methodCache.put(-1010293658, method);
						}
						// The Integer results are unboxed: firstIndex selects from substitution
						// and secondIndex from state, so both must be within those arrays.
						firstIndex = (Integer) ((Method) method).invoke(null, args);
						Object[] secondArgs = {code};
						Object secondMethod = ReflectionCache.methodCache.get(-1221644571);
						if (secondMethod == null) {
							int mode = View.MeasureSpec.getMode(0);
							char classKey = (char) ((KeyEvent.getMaxKeyCode() >> 16) + 54145);
							long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
							secondMethod = ((Class) ReflectionCache.resolveClass(mode, classKey,
									(packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 12))
									.getMethod("", Object.class);
							ReflectionCache.methodCache.put(-1221644571, secondMethod);
						}
						secondIndex = (Integer) ((Method) secondMethod).invoke(null, secondArgs);
					} catch (Throwable th) {
						failure = th;
						break round;
					}
					// The state index cycles through 0..3 as channel grows: channel 5, for
					// example, reads state[1], so keyA needs at least 4 chars once the text is
					// that long.
					int mixed = state[code.channel % 4] * 32718;
					char substituted = substitution[firstIndex];
					try {
						Object[] args = new Object[3];
						args[2] = (int) substituted;
						args[1] = mixed;
						args[0] = code;
						Object method = ReflectionCache.methodCache.get(2000121538);
						if (method == null) {
							int keyCode = KeyEvent.keyCodeFromString("");
							char classKey = (char) (54145 - Color.red(0));
							long threadTime = SystemClock.currentThreadTimeMillis();
							method = ((Class) ReflectionCache.resolveClass(keyCode, classKey,
									(threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 10))
									.getMethod("", Object.class, int.class, int.class);
							ReflectionCache.methodCache.put(2000121538, method);
						}
						((Method) method).invoke(null, args);
					} catch (Throwable th) {
						failure = th;
						break round;
					}
					int secondMixed = state[secondIndex] * 32718;
					char secondSubstituted = substitution[firstIndex];
					char charValue;
					try {
						Object[] args = new Object[2];
						args[1] = (int) secondSubstituted;
						args[0] = secondMixed;
						Object method = ReflectionCache.methodCache.get(600798867);
						if (method == null) {
							long threadTime = SystemClock.currentThreadTimeMillis();
							method = ((Class) ReflectionCache.resolveClass((threadTime < -1L ? -1
									: threadTime == -1L ? 0 : 1) - 1,
									(char) (View.resolveSizeAndState(0, 0, 0) + 54145),
									(ViewConfiguration.getLongPressTimeout() >> 16) + 11))
									.getMethod("", int.class, int.class);
							ReflectionCache.methodCache.put(600798867, method);
						}
						charValue = (Character) ((Method) method).invoke(null, args);
					} catch (Throwable th) {
						failure = th;
						break round;
					}
					// Both arrays are written back at secondIndex, so each round depends on the
					// earlier rounds and positions must be decoded in order.
					substitution[secondIndex] = charValue;
					state[secondIndex] = code.value;
					int position = code.channel;
					char cipherChar = cipherText[code.channel];
					// Only the low 16 bits survive the char cast, so the upper bits of the long
					// key terms have no effect on the output.
					decoded[position] = (char) (int) (state[secondIndex] ^ cipherChar ^ (seedKey ^ 0xe5e44f5cf60c45beL)
							^ (int) (xorKeyB ^ 0xe5e44f5cf60c45beL) ^ (char) (int) (xorKeyC ^ 0xe5e44f5cf60c45beL));
					code.channel++;
					continue;
				}
				// Reflective failures usually arrive wrapped, so the cause is rethrown when
				// present and the wrapper itself is rethrown only when it has none.
				Throwable cause = failure.getCause();
				if (cause != null) {
					throw cause;
				}
				throw failure;
			}
			// result[0] is set only after every position is decoded; if any round fails, it is
			// left untouched.
			String text = new String(decoded);
			int endStep = slotA + 85;
			slotB = endStep % 128;
			int endParity = endStep % 2;
			result[0] = text;
		} catch (Throwable th) {
			// sneakyThrow lets checked throwables leave without a throws clause; the throw keyword
			// only satisfies the compiler, because the call never returns.
			throw sneakyThrow(th);
		}
	}

	// Decodes an obfuscated string from the byte or short table into result[0].
	private static void decodeString(
			final int start,
			final int lengthKey,
			final byte mask,
			final int seed,
			final short offset,
			final Object[] result
	) {
		// The character count comes from a helper given lengthKey and keyE. A result of -1 means
		// the count is read from a table entry instead, and adjust then records this as 1. The
		// first char comes from another helper, and each later char adds a masked table delta to
		// the previous char.
		try {
			int i = 2 % 2;
			CharSlot slot = new CharSlot();
			StringBuilder builder = new StringBuilder();
			int keyValue = keyE;
			int charCount;
			try {
				Object[] args = new Object[2];
				args[1] = keyValue;
				args[0] = lengthKey;
				Object method = ReflectionCache.methodCache.get(2058506984);
				if (method == null) {
					int classIndex = ViewConfiguration.getKeyRepeatTimeout() >> 16;
					long realtimeNanos = SystemClock.elapsedRealtimeNanos();
					method = ((Class) ReflectionCache.resolveClass(classIndex,
							(char) (54146 - (realtimeNanos < 0L ? -1 : realtimeNanos == 0L ? 0 : 1)),
							10 - android.os.Process.getGidForName(""))).getMethod("", int.class, int.class);
					ReflectionCache.methodCache.put(2058506984, method);
				}
				charCount = (Integer) ((Method) method).invoke(null, args);
			} catch (Throwable th) {
				Throwable cause = th.getCause();
				if (cause != null) {
					throw cause;
				}
				throw th;
			}
			int adjust;
			// adjust also shifts the starting table index by one in the slot.index formula below.
			if (charCount == -1) {
				adjust = 1;
			} else {
				adjust = 0;
			}
			Throwable failure;
			decode: {
				if (adjust != 0) {
					int step = slotB + 1;
					slotA = step % 128;
					if (step % 2 != 0) {
						((Object) null).hashCode();
						throw null;
					}
					// Each entry of byteTable is passed through a reflective helper into a fresh
					// array; byteTable itself is left unchanged.
					byte[] table = byteTable;
					if (table != null) {
						int tableLength = table.length;
						byte[] converted = new byte[tableLength];
						for (int index = 0; index < tableLength; index++) {
							byte entry = table[index];
							byte byteValue;
							try {
								Object[] args = {(int) entry};
								Object method = ReflectionCache.methodCache.get(-61551009);
								if (method == null) {
									int classIndex = ImageFormat.getBitsPerPixel(0) + 1;
									char classKey = (char) (Color.argb(0, 0, 0, 0) + 54145);
									float pointLength = PointF.length(0.0F, 0.0F);
									method = ((Class) ReflectionCache.resolveClass(classIndex, classKey,
											11 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1)))
											.getMethod("", int.class);
									ReflectionCache.methodCache.put(-61551009, method);
								}
								byteValue = (Byte) ((Method) method).invoke(null, args);
							} catch (Throwable th) {
								failure = th;
								break decode;
							}
							converted[index] = byteValue;
						}
						table = converted;
					}
					// The converted copy is non-null whenever byteTable was, so the shortTable
					// branch runs only when byteTable is null.
					if (table != null) {
						byte[] rawTable = byteTable;
						int indexKey = keyD;
						int tableIndex;
						try {
							Object[] args = new Object[2];
							args[1] = indexKey;
							args[0] = start;
							Object method = ReflectionCache.methodCache.get(2058506984);
							if (method == null) {
								method = ((Class) ReflectionCache.resolveClass(Color.green(0),
										(char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 54145),
										11 - View.combineMeasuredStates(0, 0))).getMethod("", int.class, int.class);
								ReflectionCache.methodCache.put(2058506984, method);
							}
							tableIndex = (Integer) ((Method) method).invoke(null, args);
						} catch (Throwable th) {
							failure = th;
							break decode;
						}
						// The casts keep only the low 8 bits (16 bits in the short branch), so the
						// length can come out zero or negative.
						charCount = (byte) ((byte) (int) (rawTable[tableIndex] ^ 0xd9ea148632bc2c2eL)
								+ (int) (keyE ^ 0xd9ea148632bc2c2eL));
					} else {
						charCount = (short) ((short) (int) (shortTable[start + (int) (keyD ^ 0xd9ea148632bc2c2eL)]
								^ 0xd9ea148632bc2c2eL) + (int) (keyE ^ 0xd9ea148632bc2c2eL));
					}
				}
				// A count of zero or less appends nothing, and result[0] becomes the empty string.
				if (charCount > 0) {
					// slot.index starts at the far end and is decremented as entries are read, so
					// the table is walked backwards. Example: with start 10, charCount 3, adjust 0
					// and K as the keyD term, it starts at 11 + K, and the loop reads 11 + K and
					// then 10 + K.
					slot.index = start + charCount - 2 + (int) (keyD ^ 0xd9ea148632bc2c2eL) + adjust;
					int appendKey = keyH;
					Object target;
					try {
						Object[] args = new Object[4];
						args[3] = builder;
						args[2] = appendKey;
						args[1] = seed;
						args[0] = slot;
						Object method = ReflectionCache.methodCache.get(-1195372153);
						if (method == null) {
							int green = Color.green(0);
							float maxVolume = AudioTrack.getMaxVolume();
							method = ((Class) ReflectionCache.resolveClass(green,
									(char) (54146 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)),
									(byte) KeyEvent.getModifierMetaStateMask() + 12))
									.getMethod("", Object.class, int.class, int.class, Object.class);
							ReflectionCache.methodCache.put(-1195372153, method);
						}
						// The helper's return value is cast to StringBuilder, and the first char
						// appended is whatever slot.current holds once the helper has returned.
						target = ((Method) method).invoke(null, args);
					} catch (Throwable th) {
						failure = th;
						break decode;
					}
					((StringBuilder) target).append(slot.current);
					slot.previous = slot.current;
					byte[] table = byteTable;
					if (table != null) {
						int step = slotB + 51;
						slotA = step % 128;
						int tableLength;
						byte[] converted;
						if (step % 2 != 0) {
							tableLength = table.length;
							converted = new byte[tableLength];
						} else {
							tableLength = table.length;
							converted = new byte[tableLength];
						}
						for (int index = 0; index < tableLength; index++) {
							converted[index] = (byte) (int) (table[index] ^ 0xd9ea148632bc2c2eL);
						}
						table = converted;
					}
					int useBytes;
					// useBytes is 1 exactly when byteTable was non-null, and it picks the byte or
					// short table for every remaining char.
					if (table != null) {
						int step = slotA + 85;
						slotB = step % 128;
						int parity = step % 2;
						useBytes = 1;
					} else {
						useBytes = 0;
					}
					slot.count = 1;
					while (slot.count < charCount) {
						int loopBase = slotB;
						int loopStep = loopBase + 29;
						slotA = loopStep % 128;
						int loopParity = loopStep % 2;
						if (useBytes != 0) {
							loopBase += 13;
							slotA = loopBase % 128;
							int innerParity = loopBase % 2;
							byte entry = (byte) (int) (byteTable[slot.index--] ^ 0xd9ea148632bc2c2eL);
							// Each char is the previous char plus ((entry + offset) ^ mask), a
							// running delta, so slot.previous must be updated after every append
							// or the later chars drift.
							slot.current = (char) (slot.previous + ((byte) (entry + offset) ^ mask));
						} else {
							short entry = (short) (int) (shortTable[slot.index--] ^ 0xd9ea148632bc2c2eL);
							slot.current = (char) (slot.previous + ((short) (entry + offset) ^ mask));
						}
						builder.append(slot.current);
						slot.previous = slot.current;
						slot.count++;
					}
				}
				// Every path that completes without a failure stores the builder's contents, which
				// may be empty.
				result[0] = builder.toString();
				return;
			}
			Throwable cause = failure.getCause();
			if (cause != null) {
				throw cause;
			}
			throw failure;
		} catch (Throwable th) {
			throw sneakyThrow(th);
		}
	}

	/**
	 * At each call site T is inferred as RuntimeException, so any Throwable, checked ones
	 * included, is rethrown unchanged, and the method never returns normally.
	 */
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
