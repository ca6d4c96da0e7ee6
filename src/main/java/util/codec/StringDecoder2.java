/*
 * Computes where a stepped index sequence ends, and builds strings from char arrays. adjustIndex
 * moves a bound toward a start index so the gap is a whole number of steps, using floorMod and
 * diffMod for non-negative remainders. A zero step is rejected with an IllegalArgumentException
 * whose message comes from decodeChars. decodeChars shifts each char, runs it through a
 * reflectively loaded transform, then optionally rotates and reverses the buffer. All methods
 * update the static counters below, which are shared and unsynchronized across callers.
 */
package util.codec;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

public final class StringDecoder2 {
    /**
     * Static counters that each method steps modulo 128 on every call.
     */
    private static int cursor = 1;
    private static int slot = 0;
    private static int nextSlot = 1;
    private static int lastSlot = 0;
    /**
     * Passed with every char to the reflectively loaded per-char transform in decodeChars.
     */
    private static int seed = 1202472587;

    /**
     * Returns a remainder in [0, m) for positive m by adding m to a negative % result; e.g. a =
     * -7, m = 3 gives r = -1 and result 2.
     */
    private static final int floorMod(int a, int m) {
        int result;
        int slot2 = 2 % 2;
        int r = a % m;
        if (r < 0) {
            int n = cursor;
            int slot3 = n + 113;
            slot = slot3 % 128;
            int n2 = slot3 % 2;
            result = r + m;
        } else {
            result = r;
        }
        int slot4 = slot;
        int n3 = slot4 + 115;
        cursor = n3 % 128;
        if (n3 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return result;
    }

    /**
     * Reduces both operands before subtracting, so the difference stays inside (-m, m) and cannot
     * overflow, then reduces again to give (a - b) mod m in [0, m).
     */
    private static final int diffMod(int a, int b, int m) {
        int slot2 = 2 % 2;
        int slot3 = slot;
        int n = slot3 + 51;
        cursor = n % 128;
        int n2 = n % 2;
        int result = floorMod(floorMod(a, m) - floorMod(b, m), m);
        int n3 = slot + 55;
        cursor = n3 % 128;
        int n4 = n3 % 2;
        return result;
    }

    /**
     * Returns the last value of the sequence index, index + step, ... that does not pass length,
     * in the direction given by the sign of step.
     */
    public static final int adjustIndex(int index, int length, int step) {
        int newIndex;
        try {
            int slot2 = 2 % 2;
            if (step > 0) {
                if (index < length) {
                    int n = slot;
                    int slot3 = n + 105;
                    cursor = slot3 % 128;
                    int n2 = slot3 % 2;
                    // Moves length down by (length - index) mod step; e.g. index 0, length 10,
                    // step 3 gives 10 - 1 = 9, the last of 0, 3, 6, 9. When index is not below
                    // length, length is returned unchanged.
                    length -= diffMod(length, index, step);
                }
                newIndex = length;
            } else {
                // A zero step could never advance, so this branch always ends by throwing. The
                // message arguments are derived from runtime system values.
                if (step >= 0) {
                    char[] charsArray = {};
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    int length2 = Long.signum(elapsedCpuTime) + 147;
                    int rotate = 10 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    int size = Long.compare(currentThreadTimeMillis, -1L) + 12;
                    Object[] objArr = new Object[1];
                    decodeChars(charsArray, length2, rotate, true, size, objArr);
                    String str = ((String) objArr[0]).intern();
                    int slot4 = slot;
                    int n3 = slot4 + 53;
                    cursor = n3 % 128;
                    try {
                        if (n3 % 2 == 0) {
                            Class[] clsArr = new Class[0];
                            clsArr[1] = String.class;
                            throw IllegalArgumentException.class.getDeclaredConstructor(clsArr).newInstance(str);
                        }
                        throw IllegalArgumentException.class.getDeclaredConstructor(String.class).newInstance(str);
                    } catch (Throwable e) {
                        // Unwraps the reflection wrapper so the caller sees the constructor's own
                        // exception; if there is no cause, the error itself propagates.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                // Mirror case for a descending sequence; e.g. index 10, length 0, step -3 gives 0
                // + (10 - 0) mod 3 = 1, the last of 10, 7, 4, 1.
                if (index > length) {
                    length += diffMod(index, length, -step);
                }
                newIndex = length;
            }
            return newIndex;
        } catch (Throwable th) {
            // Passes any Throwable on unchanged, checked or not, without declaring it.
            throw rethrow(th);
        }
    }

    /**
     * Writes a bufferSize-char string to result[0]. Each char is data[i] plus length, transformed
     * with seed; the buffer is then rotated left by rotate when positive and reversed when reverse
     * is set. data must hold at least bufferSize chars.
     */
    private static void decodeChars(char[] data, int length, int rotate, boolean reverse, int bufferSize, Object[] result) {
        try {
            int slot2 = 2 % 2;
            // Holds the loop position in offset plus scratch values, and is handed to the
            // reflective step call so that call can update it.
            PointState state = new PointState();
            char[] buffer = new char[bufferSize];
            state.offset = 0;
            while (true) {
                if (state.offset < bufferSize) {
                    int n = nextSlot;
                    int slot3 = n + 47;
                    lastSlot = slot3 % 128;
                    int n2 = slot3 % 2;
                    state.height = data[state.offset];
                    buffer[state.offset] = (char) (state.height + length);
                    int position = state.offset;
                    char current = buffer[position];
                    int seed = StringDecoder2.seed;
                    char decoded;
                    try {
                        Object[] args = {(int) current, seed};
                        // The looked-up Method is stored in MethodCache.methods under a fixed key,
                        // so the class load and lookup run only on the first pass and later passes
                        // reuse it.
                        Object method = MethodCache.methods.get(1488302548);
                        if (method == null) {
                            method = ((Class) MethodCache.loadClass(TextUtils.getOffsetBefore("", 0),
                                    (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 54145),
                                    Color.rgb(0, 0, 0) + 16777227)).getMethod("", int.class, int.class);
                            MethodCache.methods.put(1488302548, method);
                        }
                        decoded = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        // Rethrows the invoked method's own exception instead of the reflection
                        // wrapper.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    buffer[position] = decoded;
                    // Advances the state to the next character
                    try {
                        // The loop never increments state.offset itself, so it ends only because
                        // this call advances the shared state.
                        Object[] args = {state, state};
                        Object method = MethodCache.methods.get(-887308328);
                        if (method == null) {
                            int classIndex = TextUtils.indexOf("", '0') + 1;
                            char classKey = (char) ((KeyEvent.getMaxKeyCode() >> 16) + 54145);
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            method = ((Class) MethodCache.loadClass(classIndex, classKey, 12 - Long.signum(elapsedRealtime)))
                                    .getMethod("", Object.class, Object.class);
                            MethodCache.methods.put(-887308328, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                } else {
                    // Left rotation by state.width; e.g. "abcde" with rotate 2 becomes "cdeab".
                    // rotate must not exceed bufferSize, or the copies fail with an index error.
                    if (rotate > 0) {
                        int n = nextSlot + 19;
                        lastSlot = n % 128;
                        int n2 = n % 2;
                        state.width = rotate;
                        char[] mixArray = new char[bufferSize];
                        System.arraycopy(buffer, 0, mixArray, 0, bufferSize);
                        // Copies are taken from the snapshot in mixArray, because writing straight
                        // back into buffer would overwrite chars that are still to be moved.
                        System.arraycopy(mixArray, 0, buffer, bufferSize - state.width, state.width);
                        System.arraycopy(mixArray, state.width, buffer, 0, bufferSize - state.width);
                    }
                    if (reverse) {
                        char[] reverseArray = new char[bufferSize];
                        state.offset = 0;
                        while (state.offset < bufferSize) {
                            int n3 = lastSlot;
                            int slot4 = n3 + 23;
                            nextSlot = slot4 % 128;
                            int n4 = slot4 % 2;
                            // Position i takes the char at bufferSize - 1 - i, so "abc" becomes
                            // "cba".
                            reverseArray[state.offset] = buffer[(bufferSize - state.offset) - 1];
                            try {
                                // As in the first loop, progress through reverseArray depends on
                                // this call advancing state.offset.
                                Object[] args = {state, state};
                                Object method = MethodCache.methods.get(-887308328);
                                if (method == null) {
                                    int offsetAfter = TextUtils.getOffsetAfter("", 0);
                                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    method = ((Class) MethodCache.loadClass(offsetAfter,
                                            (char) (54146 - Long.signum(globalActionKeyTimeout)),
                                            11 - (KeyEvent.getMaxKeyCode() >> 16)))
                                            .getMethod("", Object.class, Object.class);
                                    MethodCache.methods.put(-887308328, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                        }
                        buffer = reverseArray;
                    }
                    // Only result[0] is written; callers read the string from there and intern it.
                    result[0] = new String(buffer);
                    return;
                }
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        // The RuntimeException return type lets callers write throw rethrow(th) so the compiler
        // sees the path end.
        throw (T) th;
    }
}
