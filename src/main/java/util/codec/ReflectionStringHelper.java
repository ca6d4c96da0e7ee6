/*
 * Builds a String from a slice of CharTable.chars. Each character goes through a reflectively
 * resolved static method, and that result is combined with the character's position,
 * CharTable.baseKey and the mask by a second one. The long results are then narrowed back to
 * chars. Each Method is resolved once through ReflectionCache.loadClass and getMethod, then kept
 * in ReflectionCache.methodCache under a fixed int key, so later characters and calls skip the
 * lookup. The loop index lives in the timeoutMs field of a ScanOptions object, which a third
 * reflective call moves forward. The result is handed back through out[0] rather than returned.
 */
package util.codec;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

public class ReflectionStringHelper {
    /**
     * Private constructor: the class has only static members and is never instantiated.
     */
    private ReflectionStringHelper() {
    }

    /**
     * start is the offset into CharTable.chars and length is the number of chars read and
     * produced; out needs at least one slot. An index past the end of CharTable.chars surfaces as
     * an unchecked exception through rethrow.
     */
    static void buildString(int start, char mask, int length, Object[] out) {
        try {
            ScanOptions opts = new ScanOptions();
            long[] encoded = new long[length];
            opts.timeoutMs = 0;
            while (opts.timeoutMs < length) {
                // The index is captured before the advancing call, so each result is stored at the
                // position it was computed for.
                int vid = opts.timeoutMs;
                char ch = CharTable.chars[start + opts.timeoutMs];
                long part1;
                try {
                    // Cache miss path: the class is loaded and the method fetched once, then
                    // stored, so every later character reuses the same Method.
                    Object method = ReflectionCache.methodCache.get(-61670173);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(Gravity.getAbsoluteGravity(0, 0),
                                (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 54145),
                                11 - View.combineMeasuredStates(0, 0))).getMethod("", int.class);
                        ReflectionCache.methodCache.put(-61670173, method);
                    }
                    // The receiver is null, so the target must be static; its boxed result is
                    // unboxed to long.
                    part1 = (Long) ((Method) method).invoke(null, (int) ch);
                } catch (Throwable e) {
                    // Method.invoke wraps an exception thrown by the target in an
                    // InvocationTargetException; rethrowing the cause surfaces the target's own
                    // exception, while lookup failures with no cause are rethrown as they are.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                long part2 = opts.timeoutMs;
                long part3 = CharTable.baseKey;
                long encodedVal;
                try {
                    Object method = ReflectionCache.methodCache.get(1857306722);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getPressedStateDuration() >> 16,
                                (char) (Color.green(0) + 54145), 11 - Color.red(0)))
                                .getMethod("", long.class, long.class, long.class, int.class);
                        ReflectionCache.methodCache.put(1857306722, method);
                    }
                    // The same mask is applied to every character of the slice; only the first
                    // result and the position change per step.
                    encodedVal = (Long) ((Method) method).invoke(null, part1, part2, part3, (int) mask);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                encoded[vid] = encodedVal;
                // advances opts.timeoutMs
                try {
                    Object method = ReflectionCache.methodCache.get(-281088283);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(TextUtils.indexOf("", ""),
                                (char) (54145 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)),
                                Gravity.getAbsoluteGravity(0, 0) + 11)).getMethod("", Object.class, Object.class);
                        ReflectionCache.methodCache.put(-281088283, method);
                    }
                    ((Method) method).invoke(null, opts, opts);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            char[] decoded = new char[length];
            opts.timeoutMs = 0;
            while (opts.timeoutMs < length) {
                // The cast keeps only the low 16 bits of each long result.
                decoded[opts.timeoutMs] = (char) ((long) encoded[opts.timeoutMs]);
                try {
                    Object method = ReflectionCache.methodCache.get(-281088283);
                    if (method == null) {
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        method = ((Class) ReflectionCache.loadClass(
                                (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1,
                                (char) (Color.alpha(0) + 54145), 11 - Color.green(0)))
                                .getMethod("", Object.class, Object.class);
                        ReflectionCache.methodCache.put(-281088283, method);
                    }
                    ((Method) method).invoke(null, opts, opts);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // Reached only when every step succeeded, so a failure leaves out[0] untouched.
            out[0] = new String(decoded);
        } catch (Throwable thrown) {
            // Checked throwables also escape without being declared; rethrow never actually
            // returns, and the throw keyword only satisfies the compiler.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown unchanged,
        // whatever its type.
        throw (T) thrown;
    }
}
