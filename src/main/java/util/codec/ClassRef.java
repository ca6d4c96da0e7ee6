/*
 * Wraps a non-null Class together with an integer mode and a flag, and gives that triple value
 * semantics through equals, hashCode and toString. Instances come only from the private
 * constructor, reached through of or createPrimary for mode 1 and through forClass for mode 2.
 * Text for the null-check message and for toString is produced by decode, which builds each string
 * through static methods looked up reflectively and cached in ReflectionCache.methods. The static
 * flow counters are shared by all instances and are rewritten by most methods.
 */
package util.codec;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.google.android.gms.common.internal.Preconditions;

import java.lang.reflect.Method;

public final class ClassRef {
    /**
     * Static counters shared by every instance and method; each call overwrites them with a step
     * value reduced modulo 128, so their values depend on the order of earlier calls.
     */
    private static int flowCounterA;
    private static int flowCounterB = 1;
    /**
     * Mixed with a second constant in decode to form the XOR mask that is applied to every value
     * returned by the per-character reflective call.
     */
    private static long maskSeed = 1281305456515034570L;
    private static int flowCounterC;
    private static int flowCounterD = 1;

	private final Class<?> type;
	/**
	 * Set to 1 by createPrimary and to 2 by forClass; isPrimary and isSecondary test these two
	 * values.
	 */
	private final int mode;
	private final int flag;

	/**
	 * Reads the Class from arguments[0] and builds a mode-1 reference; a missing or non-Class
	 * first element fails with an index or cast exception before any object is built.
	 */
	public static Object createPrimary(Object[] arguments, int seed, int offset, int time) {
		Class<?> type = (Class<?>) arguments[0];
		int mod = 2 % 2;
		ClassRef ref = new ClassRef(type, 1, 0);
		int step = flowCounterD + 49;
		flowCounterC = step % 128;
		int parity = step % 2;
		return ref;
	}

    /**
     * The flag argument is ignored: the field is always stored as 0, so every instance reports
     * isDefaultFlag true.
     */
    private ClassRef(Class<?> type, int mode, int flag) {
        char[] content = {};
        int key = 7193 - ExpandableListView.getPackedPositionType(0L);
        Object[] result = new Object[1];
        decode(content, key, result);
        // Preconditions.checkNotNull throws NullPointerException with the decoded message when
        // type is null and otherwise returns type, so no instance can hold a null class.
        this.type = Preconditions.checkNotNull(type, ((String) result[0]).intern());
        this.mode = mode;
        this.flag = 0;
    }

	// Decodes an obfuscated string and stores it in result[0].
	private static void decode(char[] source, int key, Object[] result) {
		// Works in two passes over source: the first turns each char into a masked long, and the
		// second narrows those longs into chars of the result string.
		try {
			int mod = 2 % 2;
			// The SizePair carries the key and the running index; it is passed to the reflective
			// methods, which read and change it.
			SizePair state = new SizePair();
			state.key = key;
			int length = source.length;
			long[] values = new long[length];
			state.index = 0;
			Throwable error;
			// This loop never increments state.index itself; the index moves only through the
			// second reflective call that receives the state.
			while (true) {
				if (state.index < source.length) {
					int step = flowCounterB + 107;
					flowCounterA = step % 128;
					int parity = step % 2;
					int position = state.index;
					char current = source[state.index];
					long value;
					try {
						Object[] args = new Object[3];
						args[2] = state;
						args[1] = state;
						args[0] = (int) current;
						// Each reflective method is resolved once, then reused from the cache
						// under its integer key, so later calls skip class loading and lookup.
						Object method = ReflectionCache.methods.get(1805159722);
						if (method == null) {
							int first = ViewConfiguration.getWindowTouchSlop() >> 8;
							char second = (char) ((android.os.Process.myTid() >> 22) + 54145);
							float maxVolume = AudioTrack.getMaxVolume();
							method = ((Class) ReflectionCache.loadClass(first, second, (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 10))
									.getMethod("", int.class, Object.class, Object.class);
							ReflectionCache.methods.put(1805159722, method);
						}
						// Any failure inside the invoked method arrives here wrapped by
						// Method.invoke; it is recorded and the loop is left so that the shared
						// rethrow path below can unwrap it.
						value = (Long) ((Method) method).invoke(null, args);
					} catch (Throwable e1) {
						error = e1;
						break;
					}
					// The mask is recomputed from the static maskSeed for every character, so a
					// change to maskSeed affects all later decodes.
					values[position] = value ^ (maskSeed ^ 0x827af114ba35298fL);
					try {
						Object[] args = {state, state};
						Object method = ReflectionCache.methods.get(-463661606);
						if (method == null) {
							int first = ViewConfiguration.getMinimumFlingVelocity() >> 16;
							float complexToFloat = TypedValue.complexToFloat(0);
							method = ((Class) ReflectionCache.loadClass(first,
									(char) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 54145),
									11 - View.MeasureSpec.getSize(0))).getMethod("", Object.class, Object.class);
							ReflectionCache.methods.put(-463661606, method);
						}
						((Method) method).invoke(null, args);
					} catch (Throwable e1) {
						error = e1;
						break;
					}
					int next = flowCounterA + 101;
					flowCounterB = next % 128;
					int nextParity = next % 2;
					continue;
				}
				// Second pass: the index is reset because the first pass left it at the end of
				// source.
				char[] chars = new char[length];
				state.index = 0;
				while (true) {
					if (state.index >= source.length) {
						String decoded = new String(chars);
						int step = flowCounterB + 21;
						flowCounterA = step % 128;
						int parity = step % 2;
						result[0] = decoded;
						return;
					}
					// The cast to char keeps only the low 16 bits of each masked long.
					chars[state.index] = (char) (int) values[state.index];
					try {
						Object[] args = {state, state};
						Object method = ReflectionCache.methods.get(-463661606);
						if (method == null) {
							method = ((Class) ReflectionCache.loadClass(TextUtils.indexOf("", "", 0),
									(char) ((byte) KeyEvent.getModifierMetaStateMask() + 54146), Color.green(0) + 11))
									.getMethod("", Object.class, Object.class);
							ReflectionCache.methods.put(-463661606, method);
						}
						((Method) method).invoke(null, args);
					} catch (Throwable e1) {
						error = e1;
						break;
					}
				}
				break;
			}
			// Unwraps the InvocationTargetException produced by Method.invoke so that the caller
			// sees the original exception when there is one.
			Throwable cause = error.getCause();
			if (cause != null) {
				throw cause;
			}
			throw error;
		} catch (Throwable thrown) {
			// Checked exceptions pass through unchanged, because sneakyThrow lets decode throw
			// them without declaring them.
			throw sneakyThrow(thrown);
		}
	}

    /**
     * Builds a mode-2 reference; a null type fails in the constructor's null check.
     */
    public static ClassRef forClass(Class<?> type) {
        int mod = 2 % 2;
        ClassRef ref = new ClassRef(type, 2, 0);
        int step = flowCounterD + 113;
        flowCounterC = step % 128;
        int parity = step % 2;
        return ref;
    }

    /**
     * Returns the class that was checked for null at construction.
     */
    public final Class<?> getType() {
        int mod = 2 % 2;
        int step = flowCounterD + 63;
        flowCounterC = step % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return type;
    }

    /**
     * True exactly when mode is 1, which holds for instances from of and createPrimary.
     */
    public final boolean isPrimary() {
        int mod = 2 % 2;
        int counter = flowCounterC;
        int step = counter + 99;
        flowCounterD = step % 128;
        int parity = step % 2;
        boolean primary = true;
        if (mode != 1) {
            counter += 91;
            flowCounterD = counter % 128;
            int counterParity = counter % 2;
            primary = false;
        }
        int next = flowCounterD + 49;
        flowCounterC = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return primary;
    }

    /**
     * True exactly when mode is 2, which holds for instances from forClass.
     */
    public final boolean isSecondary() {
        int mod = 2 % 2;
        int step = flowCounterD + 51;
        int counter = step % 128;
        flowCounterC = counter;
        int parity = step % 2;
        boolean secondary = mode == 2;
        counter += 117;
        flowCounterD = counter % 128;
        if (counter % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return secondary;
    }

    /**
     * Because the constructor stores 0 in flag, the true branch is the one taken for instances
     * built by this class.
     */
    public final boolean isDefaultFlag() {
        int mod = 2 % 2;
        int counter = flowCounterC;
        int step = counter + 85;
        int next = step % 128;
        flowCounterD = next;
        int parity = step % 2;
        boolean defaultFlag;
        if (flag == 0) {
            counter += 59;
            flowCounterD = counter % 128;
            int counterParity = counter % 2;
            defaultFlag = true;
        } else {
            next += 121;
            flowCounterC = next % 128;
            int nextParity = next % 2;
            defaultFlag = false;
        }
        return defaultFlag;
    }

    @Override
    public final boolean equals(Object o) {
        int mod = 2 % 2;
        boolean same = false;
        // Equality requires the same ClassRef type, the identical Class object, and matching mode
        // and flag; the counter updates in between do not affect the result.
        if (o instanceof ClassRef) {
            ClassRef variant = (ClassRef) o;
            // Comparing with == is enough for Class objects, since one loader yields one Class
            // instance per type.
            if (type == variant.type) {
                int step = flowCounterD + 85;
                flowCounterC = step % 128;
                int parity = step % 2;
                if (mode == variant.mode && flag == variant.flag) {
                    same = true;
                }
            }
        }
        int step = flowCounterD + 73;
        flowCounterC = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return same;
    }

    @Override
    public final int hashCode() {
        int mod = 2 % 2;
        int step = flowCounterC + 119;
        flowCounterD = step % 128;
        int currentMode;
        int hashCode;
        if (step % 2 == 0) {
            int typeHash = type.hashCode();
            currentMode = this.mode;
            hashCode = (typeHash ^ 0xf4243) / 1000003;
        } else {
            int typeHash = type.hashCode();
            currentMode = this.mode;
            hashCode = (typeHash ^ 0xf4243) * 1000003;
        }
        // Mode and then flag are folded into the type hash, with the multiplier 1000003 spreading
        // the bits between the steps.
        int combined = (hashCode ^ currentMode) * 1000003;
        return flag ^ combined;
    }

    /**
     * Builds the text as decoded prefix, the class, a separator, a mode name picked by mode,
     * another separator, the flag state and a decoded closing piece.
     */
    @Override
    public final String toString() {
        int mod = 2 % 2;
        char[] content = {};
        int key = (KeyEvent.getMaxKeyCode() >> 16) + 49253;
        Object[] result = new Object[1];
        decode(content, key, result);
        String prefix = ((String) result[0]).intern();
        StringBuilder builder = new StringBuilder(prefix).append(type);
        char[] content1 = {};
        int key1 = ExpandableListView.getPackedPositionType(0L) + 30697;
        Object[] result1 = new Object[1];
        decode(content1, key1, result1);
        StringBuilder builder1 = builder.append(((String) result1[0]).intern());
        int currentMode = this.mode;
        Object modeName;
        // Modes 1 and 0 each decode their own name; every other mode, including the 2 set by
        // forClass, takes the last branch.
        if (currentMode == 1) {
            char[] content2 = {};
            int key2 = Color.red(0) + 1019;
            Object[] result2 = new Object[1];
            decode(content2, key2, result2);
            modeName = result2[0];
        } else if (currentMode == 0) {
            int step = flowCounterC + 121;
            flowCounterD = step % 128;
            int parity = step % 2;
            char[] content2 = {};
            int key2 = (byte) KeyEvent.getModifierMetaStateMask() + 21482;
            Object[] result2 = new Object[1];
            decode(content2, key2, result2);
            modeName = result2[0];
        } else {
            char[] content2 = {};
            long uptimeMillis = SystemClock.uptimeMillis();
            int key2 = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 6328;
            Object[] result2 = new Object[1];
            decode(content2, key2, result2);
            modeName = result2[0];
        }
        StringBuilder builder2 = builder1.append(((String) modeName).intern());
        char[] content2 = {};
        int key2 = View.MeasureSpec.makeMeasureSpec(0, 0) + 5189;
        Object[] result2 = new Object[1];
        decode(content2, key2, result2);
        StringBuilder builder3 = builder2.append(((String) result2[0]).intern());
        boolean defaultFlag;
        // When flag is 0, which the constructor guarantees, true is appended.
        if (flag != 0) {
            int step = flowCounterD + 113;
            flowCounterC = step % 128;
            if (step % 2 == 0) {
                defaultFlag = false;
            } else {
                defaultFlag = true;
            }
        } else {
            defaultFlag = true;
        }
        StringBuilder builder4 = builder3.append(defaultFlag);
        char[] content3 = {'\u0438'};
        float maxVolume = AudioTrack.getMaxVolume();
        int key3 = 41610 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
        Object[] result3 = new Object[1];
        decode(content3, key3, result3);
        return builder4.append(((String) result3[0]).intern()).toString();
    }

    /**
     * Same result as createPrimary with the class in the first slot; the other arguments are
     * passed but not read by createPrimary.
     */
    public static ClassRef of(Class<?> type) {
        return (ClassRef) createPrimary(new Object[]{type}, 1335254520, -1335254520, (int) System.currentTimeMillis());
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased at runtime, so any Throwable is thrown as is; the
        // RuntimeException return type lets callers write "throw sneakyThrow(t)" so that the
        // compiler sees the path end.
        throw (T) thrown;
    }
}
