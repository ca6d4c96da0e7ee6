package com.google.android.gms.measurement.internal;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.google.android.gms.common.internal.Preconditions;

import java.lang.reflect.Method;

import util.codec.PointState;
import util.codec.ReflectionCache;

/**
 * Holds a Context derived from the one given to the constructor. The constructor uses b to build a
 * class name and a method name, calls that no-argument method on the given context, and keeps the
 * non-null result in zza. b produces each string by offsetting the input chars by a base and
 * mapping each one through a reflective method seeded with d. It can then rotate the result left
 * by a shift and reverse it.
 */
public final class zzkj {
    /**
     * Seed passed to the reflective per-char mapping in b.
     */
    private static int d = 1202472478;
    final Context zza;

    public zzkj(Context context) {
        try {
            Preconditions.checkNotNull(context);
            Context context2;
            // Resolves the stored context through a reflectively looked-up method of the given one.
            try {
                // For touch slops below 256 the shift is 0, so the shift is 4. The base below is
                // 273 whenever the clock reads positive.
                int classShift = 4 - (ViewConfiguration.getTouchSlop() >> 8);
                char[] classChars = {};
                long elapsedRealtime = SystemClock.elapsedRealtime();
                int classBase = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 272;
                int classLength = (ViewConfiguration.getWindowTouchSlop() >> 8) + 23;
                Object[] className = new Object[1];
                // The class name is built with reversal on and the method name with reversal off.
                b(classShift, classChars, classBase, classLength, true, className);
                Class<?> type = Class.forName((String) className[0]);
                int methodShift = 1 - (android.os.Process.myPid() >> 22);
                char[] methodChars = {};
                int methodBase = 275 - android.os.Process.getGidForName("");
                int methodLength = 21 - (ViewConfiguration.getTapTimeout() >> 16);
                Object[] methodName = new Object[1];
                b(methodShift, methodChars, methodBase, methodLength, false, methodName);
                // A null parameter-type array means getMethod finds a no-argument method, and it
                // is invoked on the given context.
                context2 = (Context) type.getMethod((String) methodName[0], null).invoke(context, null);
            } catch (Throwable th) {
                // Unwraps the cause that Method.invoke wraps around target exceptions.
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            // The derived context must be non-null before it is stored.
            Preconditions.checkNotNull(context2);
            zza = context2;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Decodes an obfuscated string into out[0]: shifts each char, maps it reflectively,
    // then optionally rotates and reverses the result.
    private static void b(int shift, char[] input, int base, int length, boolean reverse, Object[] out) {
        try {
            PointState point = new PointState();
            char[] output = new char[length];
            point.offset = 0;
            Throwable error;
            // This method never advances point.offset itself, so the loop moves forward only
            // through the reflective call that receives point after each character.
            decode: while (true) {
                if (point.offset >= length) {
                    // Rotates left by shift: with length 5 and shift 2, ABCDE becomes CDEAB. If
                    // shift is greater than length, length - width is negative and arraycopy
                    // throws.
                    if (shift > 0) {
                        point.width = shift;
                        char[] copy = new char[length];
                        System.arraycopy(output, 0, copy, 0, length);
                        System.arraycopy(copy, 0, output, length - point.width, point.width);
                        System.arraycopy(copy, point.width, output, 0, length - point.width);
                    }
                    if (reverse) {
                        char[] reversed = new char[length];
                        point.offset = 0;
                        while (point.offset < length) {
                            // Fills reversed from the end of output, so output[length - 1] becomes
                            // reversed[0].
                            reversed[point.offset] = output[length - point.offset - 1];
                            try {
                                Object[] args = {point, point};
                                Object method = ReflectionCache.cache.get(-887308328);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.resolveClass(ViewConfiguration.getTapTimeout() >> 16,
                                            (char) (KeyEvent.keyCodeFromString("") + 54145),
                                            Color.rgb(0, 0, 0) + 16777227)).getMethod("", Object.class, Object.class);
                                    ReflectionCache.cache.put(-887308328, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break decode;
                            }
                        }
                        output = reversed;
                    }
                    out[0] = new String(output);
                    return;
                }
                point.height = input[point.offset];
                // Each input char is first offset by base; for example, base 273 and input 5 give
                // 278. That value is then replaced by the mapped char.
                output[point.offset] = (char) (base + point.height);
                int index = point.offset;
                char current = output[index];
                int seed = zzkj.d;
                char mapped;
                try {
                    Object[] args = new Object[2];
                    args[1] = seed;
                    args[0] = (int) current;
                    Object method = ReflectionCache.cache.get(1488302548);
                    if (method == null) {
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        method = ((Class) ReflectionCache.resolveClass((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1,
                                (char) (54145 - Color.argb(0, 0, 0, 0)), Drawable.resolveOpacity(0, 0) + 11))
                                .getMethod("", int.class, int.class);
                        ReflectionCache.cache.put(1488302548, method);
                    }
                    // The mapping takes the offset char and the seed d, and it returns a boxed
                    // Character.
                    mapped = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    error = thrown;
                    // Leaves the loop so that the stored error is unwrapped and thrown.
                    break;
                }
                output[index] = mapped;
                try {
                    Object[] args = {point, point};
                    Object method = ReflectionCache.cache.get(-887308328);
                    if (method == null) {
                        int tapShift = ViewConfiguration.getDoubleTapTimeout() >> 16;
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        float pointLength = PointF.length(0.0F, 0.0F);
                        method = ((Class) ReflectionCache.resolveClass(tapShift,
                                (char) (54145 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)),
                                11 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1)))
                                .getMethod("", Object.class, Object.class);
                        ReflectionCache.cache.put(-887308328, method);
                    }
                    ((Method) method).invoke(null, args);
                    // On success the loop goes on to the next character; the break below is
                    // reached only after a failure.
                    continue;
                } catch (Throwable thrown) {
                    error = thrown;
                }
                break;
            }
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
