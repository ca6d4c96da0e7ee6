/*
 * Byte-array helpers that fill a buffer with 0xFF, detect null, empty or all-zero arrays, and XOR
 * two equal-length arrays into a new one. xor runs both inputs through isNullOrZero. When an input
 * fails, or the lengths differ, xor gets a message from unscramble and throws
 * IllegalArgumentException. unscramble resolves two static methods by reflection, caches them in
 * ReflectionCache, and drives a per-character loop through them. The four static int fields are
 * shared step values that most methods advance by a constant modulo 128 and test for parity.
 */
package util.codec;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

public final class ByteOps {
    private static int guard;
    private static int counter = 1;
    private static int stateLow = 1;
    private static int stateHigh;
    /**
     * Combined with a second constant in unscramble to form the mask XORed into each reflectively
     * produced value.
     */
    private static long xorKey = -7998112662889879951L;

    /**
     * Overwrites the caller's buffer in place with 0xFF bytes rather than returning a copy; a null
     * buffer does nothing, and an empty one leaves the loop at once.
     */
    public static void wipe(byte[] buffer) {
        boolean skipOdd = ((2 % 2) != 0);
        int state = counter;
        int seed = state + 25;
        guard = seed % 128;
        boolean isOdd = ((seed % 2) != 0);

        if (isOdd) {
            int trap = 35 / 0;
        }
        if (buffer == null) {
            return;
        }

        int index = 0;
        while (true) {
            if (index >= buffer.length) {
                return;
            }
            int next = counter + 17;
            guard = next % 128;
            if (next % 2 != 0) {
                buffer[index] = (byte) -1;
                index += 113;
            } else {
                buffer[index] = (byte) -1;
                index++;
            }
        }
    }

    /**
     * True when data is null, has length zero, or holds only zero bytes; the null and length test
     * runs first, so isAllZero is never handed null.
     */
    private static boolean isNullOrZero(byte[] data) {
        boolean skipOdd = ((2 % 2) != 0);
        int token = guard;
        int check = token + 51;
        counter = check % 128;
        if (check % 2 == 0) {
            throw null;
        }

        boolean isNull;
        if (data != null && data.length != 0) {
            int steps = token + 97;
            counter = steps % 128;
            boolean parity = (steps % 2) != 0;
            isNull = isAllZero(data);
        } else {
            isNull = true;
        }

        int adjust = counter + 7;
        guard = adjust % 128;
        if (adjust % 2 != 0) {
            throw null;
        }
        return isNull;
    }

    /**
     * Scans every byte with no early exit once a non-zero byte is seen, and an empty array yields
     * true. Example: {0, 0, 3} sets allZero to false at index 2 and returns false.
     */
    private static boolean isAllZero(byte[] data) {
        boolean skipOdd = ((2 % 2) != 0);
        int len = data.length;
        boolean allZero = true;
        int i = 0;

        while (true) {
            if (i < len) {
                int k = guard;
                int step = k + 45;
                counter = step % 128;
                boolean flag = (step % 2) != 0;
                if (data[i] != 0) {
                    allZero = false;
                    int step2 = counter + 97;
                    guard = step2 % 128;
                    boolean flag2 = (step2 % 2) != 0;
                }
                i++;
                continue;
            }
            return allZero;
        }
    }

    /**
     * Rebuilds a string from src and stores it in holder[0], since the method returns nothing.
     * pair.first is the shared loop index and pair.second carries key, and the reflected methods
     * receive pair itself.
     */
    private static void unscramble(char[] src, int key, Object[] holder) {
        try {
            boolean skipOdd = ((2 % 2) != 0);
            SizePair pair = new SizePair();
            pair.second = key;
            int span = src.length;
            // One long per source character, filled by the first pass and narrowed to chars by the
            // second.
            long[] longBuf = new long[span];
            pair.first = 0;
            // Neither pass increments pair.first itself. Each iteration ends by invoking the
            // method cached under -463661606 with pair, and the loop ends only if that call moves
            // pair.first forward.
            while (pair.first < src.length) {
                int index = pair.first;
                char c = src[index];
                Object[] vararray = {Integer.valueOf(c), pair, pair};
                // Looked up once and stored in ReflectionCache.cache under a fixed key, so later
                // characters and later calls skip class resolution and getMethod.
                Object cachedMethod = ReflectionCache.cache.get(1805159722);
                if (cachedMethod == null) {
                    Class<?> klass = (Class<?>) ReflectionCache.resolveClass(TextUtils.getCapsMode("", 0, 0), (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 54145), ExpandableListView.getPackedPositionGroup(0L) + 11);
                    Method m = klass.getMethod("", Integer.TYPE, Object.class, Object.class);
                    ReflectionCache.cache.put(1805159722, m);
                    cachedMethod = m;
                }
                Method m2 = (Method) cachedMethod;
                // Static call with the character code and pair. The result must be a Long, or the
                // cast below fails with ClassCastException, which the catch rethrows as is.
                Object result = m2.invoke(null, vararray);
                long val = ((Long) result).longValue();
                // The mask is xorKey XORed with a second constant and is the same for every
                // character.
                long mangled = val ^ (xorKey ^ 0x827af114ba35298fL);
                longBuf[index] = mangled;
                Object[] vararry = {pair, pair};
                Object found = ReflectionCache.cache.get(-463661606);
                if (found == null) {
                    float friction = ViewConfiguration.getScrollFriction();
                    int boolVal = friction > 0.0f ? 1 : (friction == 0.0f ? 0 : -1);
                    Class<?> cls = (Class<?>) ReflectionCache.resolveClass(1 - boolVal, (char) (54145 - KeyEvent.normalizeMetaState(0)), (ViewConfiguration.getWindowTouchSlop() >> 8) + 11);
                    Method meth = cls.getMethod("", Object.class, Object.class);
                    ReflectionCache.cache.put(-463661606, meth);
                    found = meth;
                }
                Method m3 = (Method) found;
                m3.invoke(null, vararry);
            }

            char[] result = new char[span];
            pair.first = 0;
            while (pair.first < src.length) {
                int state = stateLow;
                int step = state + 107;
                stateHigh = step % 128;
                if (step % 2 != 0) {
                    int index = pair.first;
                    int low = (int) longBuf[index];
                    result[index] = (char) low;

                    Object[] args = {pair, pair};
                    Object entry = ReflectionCache.cache.get(-463661606);
                    if (entry == null) {
                        Class<?> foundClass = (Class<?>) ReflectionCache.resolveClass(Color.blue(0), (char) (TextUtils.getTrimmedLength("") + 54145), 11 - TextUtils.indexOf("", "", 0));
                        Method tmp = foundClass.getMethod("", Object.class, Object.class);
                        ReflectionCache.cache.put(-463661606, tmp);
                        entry = tmp;
                    }
                    Method mm = (Method) entry;
                    mm.invoke(null, args);
                    ((Object) null).hashCode();
                    throw null;
                }

                // Narrowing keeps only the low 16 bits: a long of 0x10041 becomes int 0x10041 and
                // then char 0x0041, 'A'.
                int idx = pair.first;
                long val = longBuf[idx];
                int code = (int) val;
                result[idx] = (char) code;

                Object[] argsBox = {pair, pair};
                Object entryBox = ReflectionCache.cache.get(-463661606);
                if (entryBox == null) {
                    int keyVal = KeyEvent.getMaxKeyCode();
                    int maxCode = keyVal >> 16;
                    int shift = ViewConfiguration.getEdgeSlop() >> 16;
                    Class<?> cls2 = (Class<?>) ReflectionCache.resolveClass(ViewConfiguration.getScrollDefaultDelay() >> 16, (char) (54145 - maxCode), 11 + shift);
                    Method vm = cls2.getMethod("", Object.class, Object.class);
                    ReflectionCache.cache.put(-463661606, vm);
                    entryBox = vm;
                }
                Method mBox = (Method) entryBox;
                mBox.invoke(null, argsBox);
            }

            String finalString = new String(result);
            int churn = stateLow;
            int adjust = churn + 85;
            stateHigh = adjust % 128;
            boolean parity = (adjust % 2) != 0;
            // holder needs at least one slot; the caller reads the string back from index 0.
            holder[0] = finalString;
        } catch (Throwable thrown) {
            // Reflective failures surface as their underlying cause.
            Throwable cause = thrown.getCause();
            throw sneakyThrow(cause != null ? cause : thrown);
        }
    }

    /**
     * Returns a new array where each byte is a[i] ^ b[i], and neither input is modified. Example:
     * a = {0x0F, 0x3C} and b = {0xFF, 0x3C} give {0xF0, 0x00}.
     */
    public static byte[] xor(byte[] a, byte[] b) {
        boolean skip = ((2 % 2) != 0);
        int base = counter;
        int proc = base + 107;
        guard = proc % 128;
        boolean match = (proc % 2) != 0;

        boolean bad;
        if (match) {
            bad = isNullOrZero(a);
            int trap = 10 / 0;
        } else {
            bad = isNullOrZero(a);
        }

        // b is checked only when a passed, so a bad a raises the exception without b being
        // inspected.
        if (!bad) {
            bad = isNullOrZero(b);
        }
        // Null, empty and all-zero inputs all get the same IllegalArgumentException, whose message
        // comes from unscramble and is interned.
        if (bad) {
            char[] emptyChars = {};
            Object[] buffer = new Object[1];
            unscramble(emptyChars, Color.alpha(0) + 22247, buffer);
            String message = ((String) buffer[0]).intern();

            int step = counter + 43;
            guard = step % 128;
            boolean parity = (step % 2) != 0;

            try {
                // The exception is built reflectively and thrown inside the try, so the catch
                // receives it. Its getCause is null, so it is rethrown unchanged; a failure inside
                // newInstance is unwrapped to its cause instead.
                throw (Throwable) IllegalArgumentException.class.getDeclaredConstructor(String.class).newInstance(message);
            } catch (Throwable rethrow) {
                Throwable cause = rethrow.getCause();
                throw sneakyThrow(cause != null ? cause : rethrow);
            }
        }

        // A length mismatch gets its own exception, with a message unscrambled from a different
        // key. This check must follow the null test above because it dereferences both arrays.
        if (a.length != b.length) {
            char[] emptyChars = {};
            Object[] buffer = new Object[1];

            int bound = 25097;
            int offset = ViewConfiguration.getMaximumFlingVelocity();
            int compute = bound - (offset >> 16);

            unscramble(emptyChars, compute, buffer);
            String final_msg = ((String) buffer[0]).intern();

            int base_guard = guard;
            int count = base_guard + 65;
            counter = count % 128;
            boolean flip = (count % 2) != 0;

            Class<IllegalArgumentException> ex_class = IllegalArgumentException.class;
            try {
                final Class<?>[] sig_types = {String.class};
                Constructor<?> ctor = ex_class.getDeclaredConstructor(sig_types);
                final Object[] args = { final_msg };
                Object instance = ctor.newInstance(args);
                throw (Throwable) instance;
            } catch (Throwable rethrow) {
                Throwable cause = rethrow.getCause();
                throw sneakyThrow(cause != null ? cause : rethrow);
            }
        }

        // Output length follows b, which equals a.length after the check above.
        int blen = b.length;
        byte[] result = new byte[blen];
        int idx = 0;
        // blen is at least 1 here because empty arrays were already rejected, so the loop body
        // runs once per index from 0 to blen - 1.
        if (idx < blen) {
            while (true) {
                int c = counter + 51;
                guard = c % 128;
                boolean xx = (c % 2) != 0;

                int addr = idx;
                byte av = a[idx];
                byte bv = b[idx];
                int val = av ^ bv;
                result[addr] = (byte) val;
                idx++;
                if (idx >= blen) {
                    break;
                }
            }
        }
        return result;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast does nothing at runtime and checked exceptions escape without a
        // throws clause. The RuntimeException return type lets callers write throw
        // sneakyThrow(...) to end a path.
        throw (T) thrown;
    }
}
