/*
 * Wraps one stored object and gives it value-based toString, hashCode and equals, plus a static
 * helper that gathers values into an ArrayList. dispatch evaluates a mixed arithmetic and bitwise
 * expression over three integers and, from the result, either reads an instance's value field
 * through getValue or runs dispatchOne; resolve and same both call it with the same key pair.
 * toString builds its text prefix with decodeInto, which rebuilds characters from the static byte
 * table with help from methods found by reflection and cached by integer id in ReflectionCache.
 * Most methods also advance the shared static counters, so the order of calls decides which parity
 * branches later calls take.
 */
package util.codec;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public final class StringTable4<E> {
	/**
	 * The wrapped object: getValue returns it, and toString, hashCode and equals are all computed
	 * from it.
	 */
	private Object value;
	// Step counters advanced on most calls.
	private static int counterB;
	private static int counterA;
	/**
	 * A second counter pair, advanced only inside decodeInto and separate from counterA and
	 * counterB.
	 */
	private static int decodeCounterA;
	private static int decodeCounterB;
	/**
	 * Seeds passed as the second argument to the reflective "w" and "v" calls and mixed into table
	 * arithmetic in decodeInto.
	 */
	private static int seedE;
	private static int seedD;
	private static int seedB;
	private static byte[] byteData;
	private static short[] shortData;

	/**
	 * The args layout must match the branch the keys select: getValue needs args[0] to be a
	 * StringTable4, and dispatchOne needs args[1] to be a Number.
	 */
	public static Object dispatch(Object[] args, int keyA, int keyB, int salt) {
		int notA = ~keyA;
		int aAndNotB = ~(notA | keyB);
		int notB = ~keyB;
		int notSalt = ~salt;
		// Routes to getValue when the mixed keys evaluate to 1, otherwise to dispatchOne.
		return keyA * 615 + keyB * -613 + (salt | aAndNotB | ~(notB | keyA)) * 614
				+ (aAndNotB | ~(notA | notSalt) | ~(notSalt | keyB)) * -1228
				+ (~(keyA | notSalt | keyB) | ~(notA | notB | notSalt)) * 614 != 1 ? dispatchOne(args) : getValue(args);
	}

	/**
	 * Returns its argument unchanged; the only effect is advancing the counters, e.g. counterA 1
	 * gives step 118, so counterB becomes 118, then 118 + 91 = 209 sets counterA to 81.
	 */
	private static <E> Object identity(Object element) {
		int zero = 2 % 2;
		int step = counterA + 117;
		int current = counterB = step % 128;
		int parity = step % 2;
		int step2 = current + 91;
		counterA = step2 % 128;
		int parity2 = step2 % 2;
		return element;
	}

	/**
	 * args[1] is cast to Number, so a non-Number there throws ClassCastException; args[0] is read
	 * but the value returned comes from identity(null).
	 */
	private static Object dispatchOne(Object[] args) {
		Object obj = args[0];
		((Number) args[1]).intValue();
		int zero = 2 % 2;
		int step = counterA + 117;
		counterB = step % 128;
		int parity = step % 2;
		Object result = identity((Object) null);
		int step2 = counterB + 15;
		counterA = step2 % 128;
		if (step2 % 2 == 0) {
			throw null;
		}
		return result;
	}
	/**
	 * Fails with ClassCastException if args[0] is not a StringTable4 and with NullPointerException
	 * if it is null.
	 */
	private static Object getValue(Object[] args) {
		StringTable4 table = (StringTable4) args[0];
		int zero = 2 % 2;
		int current = counterA;
		int step = current + 93;
		counterB = step % 128;
		int parity = step % 2;
		Object result = table.value;
		int step2 = current + 17;
		counterB = step2 % 128;
		int parity2 = step2 % 2;
		return result;
	}
	static {
		counterA = 1;
		counterB = 0;
		decodeCounterA = 0;
		decodeCounterB = 1;
		seedE = 851192914;
		seedD = 1357367421;
		seedB = 1889610225;
		byteData = new byte[] { 20, (byte) 0xD2, (byte) 0xDE, 39, 34, (byte) 0xD8, (byte) 0x9F, 107, (byte) 0xDE, (byte) 0xD5, (byte) 0xC2, 56, 40, (byte) 0xDA, 34, 33, (byte) 0xFA, 46 };
		shortData = null;
	}

	/**
	 * Writes its result to out[0] instead of returning it, so out must have at least one slot; any
	 * failure is rethrown unchecked through rethrow.
	 */
	private static void decodeInto(int start, int lengthSeed, byte mask, int seed, short shift, Object[] out) {
		try {
			int zero = 2 % 2;
			CharSlot slot = new CharSlot();
			StringBuilder sb = new StringBuilder();
			int keyE = seedE;
			int length;
			try {
				Object[] callArgs = new Object[2];
				callArgs[1] = keyE;
				callArgs[0] = lengthSeed;
				// Methods are cached by integer id so loadClass and getMethod run only on a cache
				// miss; the same id is used again below for the same name and signature, so
				// whichever site runs first fills the entry for both.
				Object method = ReflectionCache.methods.get(2058506984);
				if (method == null) {
					method = ((Class) ReflectionCache.loadClass(TextUtils.lastIndexOf("", '0', 0) + 1,
							(char) (ExpandableListView.getPackedPositionChild(0L) + 54146),
							View.MeasureSpec.getSize(0) + 11)).getMethod("w", int.class, int.class);
					ReflectionCache.methods.put(2058506984, method);
				}
				length = (Integer) ((Method) method).invoke(null, callArgs);
			} catch (
			Throwable throwable) {
				// Method.invoke wraps exceptions from the target in InvocationTargetException, so
				// the cause is rethrown to give callers the original throwable.
				Throwable throwable1 = throwable.getCause();
				if (throwable1 != null) {
					throw throwable1;
				}
				throw throwable;
			}
			int toggleSeed;
			// A length of -1 from "w" selects the table-driven path, where the length is computed
			// again from table data.
			if (length == -1) {
				toggleSeed = 1;
			} else {
				toggleSeed = 0;
			}
			if (toggleSeed != 0) {
				byte[] array_1 = byteData;
				if (array_1 != null) {
					int count = array_1.length;
					byte[] decoded = new byte[count];
					for (int i = 0; i < count; i++) {
						byte b = array_1[i];
						byte byteVal;
						try {
							Object[] callArgs = {(int) b};
							Object method = ReflectionCache.methods.get(-61551009);
							if (method == null) {
								method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getPressedStateDuration() >> 16,
										(char) (ExpandableListView.getPackedPositionGroup(0L) + 54145),
										10 - ImageFormat.getBitsPerPixel(0))).getMethod("u", int.class);
								ReflectionCache.methods.put(-61551009, method);
							}
							byteVal = (Byte) ((Method) method).invoke(null, callArgs);
						} catch (
						Throwable throwable2) {
							Throwable throwable3 = throwable2.getCause();
							if (throwable3 != null) {
								throw throwable3;
							}
							throw throwable2;
						}
						decoded[i] = byteVal;
					}
					array_1 = decoded;
				}
				if (array_1 != null) {
					byte[] table = byteData;
					int keyD = seedD;
					int tableIndex;
					try {
						Object[] callArgs = new Object[2];
						callArgs[1] = keyD;
						callArgs[0] = start;
						Object method = ReflectionCache.methods.get(2058506984);
						if (method == null) {
							int classKey = ViewConfiguration.getScrollDefaultDelay() >> 16;
							char classChar = (char) (54144 - TextUtils.lastIndexOf("", '0', 0, 0));
							long uptime = SystemClock.uptimeMillis();
							method = ((Class) ReflectionCache.loadClass(classKey, classChar, 12 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1)))
									.getMethod("w", int.class, int.class);
							ReflectionCache.methods.put(2058506984, method);
						}
						tableIndex = (Integer) ((Method) method).invoke(null, callArgs);
					} catch (
					Throwable throwable4) {
						Throwable throwable5 = throwable4.getCause();
						if (throwable5 != null) {
							throw throwable5;
						}
						throw throwable4;
					}
					// The replacement length is taken from a table entry whose index comes from
					// "w" applied to start and seedD.
					length = (byte) ((byte) (int) (table[tableIndex] ^ 0xd9ea148632bc2c2eL)
							+ (int) (seedE ^ 0xd9ea148632bc2c2eL));
				} else {
					length = (short) ((short) (int) (shortData[start + (int) (seedD ^ 0xd9ea148632bc2c2eL)]
							^ 0xd9ea148632bc2c2eL) + (int) (seedE ^ 0xd9ea148632bc2c2eL));
				}
			}
			// A length of zero or less skips all decoding, leaving out[0] as an empty string.
			if (length > 0) {
				int counter = decodeCounterA;
				int step = counter + 21;
				decodeCounterB = step % 128;
				int parity = step % 2;
				int position = start + length - 2 + (int) (seedD ^ 0xd9ea148632bc2c2eL);
				int add;
				if (toggleSeed != 0) {
					counter += 43;
					decodeCounterB = counter % 128;
					int parity2 = counter % 2;
					add = 1;
				} else {
					add = 0;
				}
				// weight is the starting read index; it is decremented for each character, so the
				// table is read from this point backwards.
				slot.weight = position + add;
				int index = seedB;
				Object result_1;
				try {
					Object[] callArgs = new Object[4];
					// After "v" returns, the builder it gives back receives slot.marker, so the
					// first character is whatever marker holds once the call completes.
					callArgs[3] = sb;
					callArgs[2] = index;
					callArgs[1] = seed;
					callArgs[0] = slot;
					Object method = ReflectionCache.methods.get(-1195372153);
					if (method == null) {
						long threadTime = SystemClock.currentThreadTimeMillis();
						int classKey = 1 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1);
						char classChar = (char) ((ViewConfiguration.getTouchSlop() >> 8) + 54145);
						long realtime = SystemClock.elapsedRealtimeNanos();
						method = ((Class) ReflectionCache.loadClass(classKey, classChar,
								(realtime < 0L ? -1 : realtime == 0L ? 0 : 1) + 10))
								.getMethod("v", Object.class, int.class, int.class, Object.class);
						ReflectionCache.methods.put(-1195372153, method);
					}
					result_1 = ((Method) method).invoke(null, callArgs);
				} catch (
				Throwable throwable6) {
					Throwable throwable7 = throwable6.getCause();
					if (throwable7 != null) {
						throw throwable7;
					}
					throw throwable6;
				}
				((StringBuilder) result_1).append(slot.marker);
				// sortKey keeps the previous character, and each new one is previous + ((entry +
				// shift) ^ mask); e.g. previous 65 with entry 3, shift 0 and mask 0 yields 68.
				slot.sortKey = slot.marker;
				byte[] flagged = byteData;
				if (flagged != null) {
					int step2 = decodeCounterB + 125;
					decodeCounterA = step2 % 128;
					int count;
					byte[] array_2;
					if (step2 % 2 != 0) {
						count = flagged.length;
						array_2 = new byte[count];
					} else {
						count = flagged.length;
						array_2 = new byte[count];
					}
					int i = 0;
					while (i < count) {
						int step3 = decodeCounterB + 63;
						decodeCounterA = step3 % 128;
						if (step3 % 2 != 0) {
							array_2[i] = (byte) (int) (flagged[i] ^ 0xd9ea148632bc2c2eL);
							i %= 0;
							continue;
						}
						array_2[i] = (byte) (int) (flagged[i] ^ 0xd9ea148632bc2c2eL);
						i++;
					}
					flagged = array_2;
				}
				int next;
				int binaryPath;
				// binaryPath chooses byteData when the transformed copy exists and shortData
				// otherwise.
				if (flagged != null) {
					int step4 = decodeCounterA + 39;
					decodeCounterB = step4 % 128;
					int parity4 = step4 % 2;
					next = 1;
					binaryPath = 1;
				} else {
					binaryPath = 0;
					next = 1;
				}
				// Positions run from 1 to length - 1 after the first character, so length
				// characters are produced in all; length 3 adds two characters here.
				while (true) {
					slot.position = next;
					if (slot.position >= length) {
						break;
					}
					int step5 = decodeCounterA + 3;
					decodeCounterB = step5 % 128;
					byte byteVal;
					short shortVal;
					if (step5 % 2 == 0) {
						int failure = 10 / 0;
						if (binaryPath == 0) {
							shortVal = (short) (int) (shortData[slot.weight--] ^ 0xd9ea148632bc2c2eL);
							slot.marker = (char) (slot.sortKey + ((short) (shortVal + shift) ^ mask));
						} else {
							byteVal = (byte) (int) (byteData[slot.weight--] ^ 0xd9ea148632bc2c2eL);
							slot.marker = (char) (slot.sortKey + ((byte) (byteVal + shift) ^ mask));
						}
					} else if (binaryPath == 0) {
						shortVal = (short) (int) (shortData[slot.weight--] ^ 0xd9ea148632bc2c2eL);
						slot.marker = (char) (slot.sortKey + ((short) (shortVal + shift) ^ mask));
					} else {
						byteVal = (byte) (int) (byteData[slot.weight--] ^ 0xd9ea148632bc2c2eL);
						slot.marker = (char) (slot.sortKey + ((byte) (byteVal + shift) ^ mask));
					}
					sb.append(slot.marker);
					slot.sortKey = slot.marker;
					next = slot.position + 1;
				}
			}
			out[0] = sb.toString();
		} catch (Throwable undeclared) {
			// rethrow lets checked throwables pass out of this method without being declared.
			throw rethrow(undeclared);
		}
	}
	/**
	 * Passes the instance as the single argument and its identity hash as the salt.
	 */
	private Object resolve() {
		int hash = System.identityHashCode(this);
		return dispatch(new Object[]{this}, -2118730987, 2118730988, hash);
	}
	@Override
	public final String toString() {
		int zero = 2 % 2;
		int step = counterB + 71;
		counterA = step % 128;
		int parity = step % 2;
		String result = formatWith(value);
		int step2 = counterA + 23;
		counterB = step2 % 128;
		if (step2 % 2 != 0) {
			throw null;
		}
		return result;
	}
	@Override
	public final int hashCode() {
		int zero = 2 % 2;
		int step = counterB + 1;
		counterA = step % 128;
		if (step % 2 == 0) {
			hashOf(this.value);
			throw null;
		}
		int result = hashOf(this.value);
		int step2 = counterB + 59;
		counterA = step2 % 128;
		if (step2 % 2 == 0) {
			int failure = 14 / 0;
		}
		return result;
	}
	@Override
	public final boolean equals(Object obj) {
		int zero = 2 % 2;
		int step = counterA + 73;
		counterB = step % 128;
		int parity = step % 2;
		Object b = this.value;
		if (parity != 0) {
			same(b, obj);
			throw null;
		}
		return same(b, obj);
	}
	/**
	 * Every argument to decodeInto is computed from platform calls with zero or empty inputs plus
	 * fixed offsets; interning makes equal tags share one String instance.
	 */
	private static String formatWith(Object element) {
		int zero = 2 % 2;
		int arg1 = Color.rgb(0, 0, 0) - 1633412179;
		int arg2 = Color.alpha(0) - 106;
		long threadTime = SystemClock.currentThreadTimeMillis();
		byte arg3 = (byte) ((threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) - 16);
		int arg4 = -1109198230 - KeyEvent.getDeadChar(0, 0);
		short arg5 = (short) (ViewConfiguration.getTouchSlop() >> 8);
		Object[] out = new Object[1];
		decodeInto(arg1, arg2, arg3, arg4, arg5, out);
		String tag = ((String) (out[0])).intern();
		String left = new StringBuilder(tag).append(element).append(')').toString();
		int step = counterA + 39;
		counterB = step % 128;
		int parity = step % 2;
		return left;
	}
	/**
	 * For a null element the result is 1 or 0 depending on the parity of counterB + 51; otherwise
	 * it is the element's own hashCode.
	 */
	private static int hashOf(Object element) {
		int zero = 2 % 2;
		int step = counterA + 41;
		int current = step % 128;
		counterB = current;
		int parity = step % 2;
		int result;
		if (element == null) {
			current += 51;
			counterA = current % 128;
			result = current % 2 == 0 ? 1 : 0;
		} else {
			result = element.hashCode();
		}
		return result;
	}
	/**
	 * Any non-StringTable4 argument, null included, is unequal; otherwise the other instance's
	 * value is fetched with the same dispatch keys resolve uses and compared with
	 * Preconditions2.areEqual.
	 */
	private static boolean same(Object current, Object other) {
		int zero = 2 % 2;
		if (!(other instanceof StringTable4)) {
			int step = counterB + 41;
			counterA = step % 128;
			int parity = step % 2;
			return false;
		}
		StringTable4 arg = (StringTable4) other;
		Object other_value = dispatch(new Object[]{arg}, -2118730987, 2118730988, System.identityHashCode(arg));
		if (!Preconditions2.areEqual(current, other_value)) {
			int step = counterB + 13;
			counterA = step % 128;
			int parity = step % 2;
			return false;
		}
		return true;
	}
	/**
	 * Forwards the element and key as args, with the key also used as the salt.
	 */
	public static Object lookup(Object element, int key) {
		return dispatch(new Object[]{element, Integer.valueOf(key)}, -739199308, 739199308, key);
	}
	@SuppressWarnings("unchecked")
	public static final Object combine(Object left, Object right) {
		int zero = 2 % 2;
		int step = counterB + 45;
		counterA = step % 128;
		if (step % 2 == 0) {
			StringDecoder5.isFlagged();
			((Object) null).hashCode();
			throw null;
		}
		// When StringDecoder5.isFlagged() returns true, a List passed as right raises
		// AssertionError rather than being nested.
		if (StringDecoder5.isFlagged()) {
			int step2 = counterB + 85;
			counterA = step2 % 128;
			int parity = step2 % 2;
			if (right instanceof List) {
				throw new AssertionError();
			}
		}
		Object result;
		if (left == null) {
			result = identity(right);
			int step3 = counterB + 47;
			counterA = step3 % 128;
			if (step3 % 2 == 0) {
				int unused = 4 % 4;
			}
		} else {
			// Only ArrayList is extended in place; any other List on the left, LinkedList for
			// example, is wrapped as a single element of a new list.
			if (!(left instanceof ArrayList)) {
				List<Object> list = new ArrayList<Object>(4);
				list.add(left);
				list.add(right);
				return identity(list);
			}
			Preconditions2.checkNotNull(left, "");
			((ArrayList<Object>) left).add(right);
			result = identity(left);
		}
		return result;
	}


	/**
	 * The unchecked cast to T lets a checked throwable be thrown without a throws clause; the
	 * RuntimeException return type lets callers write "throw rethrow(...)" so the compiler sees
	 * the path end.
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
		throw (T) throwable;
	}
}
