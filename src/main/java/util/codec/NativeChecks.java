/*
 * Turns native status codes into Java outcomes and rebuilds strings from char arrays. checkValid
 * passes any non-negative status through and, for a negative one, throws whatever
 * NativeErrors.errorAt maps it to. decodeChars runs each char pair through sixteen rounds of a
 * reflectively invoked mixing method. Both send every throwable through nativeFailSafe, which
 * rethrows it unchanged without a throws clause. The counters and key chars are static, so all
 * callers on all threads share them.
 */
package util.codec;

import android.graphics.PointF;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

public final class NativeChecks {
    /**
     * decodeChars rewrites checkIndex and flowIndex, and checkValid and isNegative rewrite
     * flowCounterA and flowCounterB. Each update is the other counter plus a constant, modulo 128,
     * so from these non-negative starting values every counter stays within 0..127.
     */
    private static int checkIndex = 0;
    private static int flowIndex = 1;
    /**
     * keyA and keyE enter the mixing sums after an XOR with a fixed long, and keyB and keyC go in
     * as the fourth argument of the round method.
     */
    private static char keyA = '\u0148';
    private static char keyB = '\u23d6';
    private static char keyC = '\ueec3';
    private static int flowCounterA;
    private static char keyE = '\u0d17';
    private static int flowCounterB = 1;

    /**
     * Returns status when it is zero or positive. For a negative status, a null from errorAt also
     * returns status, a RuntimeException or Error is thrown directly, and any other throwable is
     * itself thrown unchecked, as traced below. The callers shown in this package ignore the
     * returned int and rely on the throw.
     */
    public static int checkValid(int status) {
        try {
            if (NativeChecks.isNegative(status)) {
                Throwable throwable;
                failure:
                {
                    if (status < 0) {
                        int next = flowCounterA + 3;
                        flowCounterB = next % 128;
                        // A null result means the code has no mapped throwable, so the negative
                        // status is returned instead of thrown.
                        Throwable throwable1 = NativeErrors.errorAt(status);
                        if (throwable1 != null) {
                            if (throwable1 instanceof RuntimeException) {
                                throw (RuntimeException) throwable1;
                            }
                            else if (throwable1 instanceof Error) {
                                throw (Error) throwable1;
                            }
                        }
                        if (throwable1 == null) {
                            return status;
                        }
                        next = flowCounterA + 41;
                        flowCounterB = next % 128;
                        Object message;
                        try {
                            // If reading the message reflectively fails, that failure, or the
                            // exception it wraps, is what gets thrown below.
                            message = Throwable.class.getMethod("getMessage").invoke(throwable1);
                        }
                        catch (Throwable t) {
                            throwable = t;
                            break failure;
                        }
                        next = flowCounterB + 3;
                        flowCounterA = next % 128;
                        next = flowCounterA + 25;
                        flowCounterB = next % 128;
                        try {
                            // Example: errorAt yields a checked IOException with message m. A
                            // RuntimeException(m, ioe) is built and thrown, then caught into
                            // throwable. Because its cause is ioe, ioe itself is thrown next and
                            // leaves unchecked through nativeFailSafe, so the caller sees the
                            // original exception, not the wrapper.
                            throw (Throwable) RuntimeException.class.getDeclaredConstructor(String.class, Throwable.class)
                                    .newInstance(new Object[]{message, throwable1});
                        }
                        catch (Throwable t) {
                            throwable = t;
                        }
                    }
                    else {
                        char[] buf = {};
                        long cpuTime = android.os.Process.getElapsedCpuTime();
                        int length = (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) + 37;
                        Object[] decoded = new Object[1];
                        decodeChars(buf, length, decoded);
                        String message = ((String) decoded[0]).intern();
                        int next = flowCounterB + 117;
                        flowCounterA = next % 128;
                        try {
                            throw (Throwable) IllegalArgumentException.class.getDeclaredConstructor(String.class)
                                    .newInstance(new Object[]{message});
                        }
                        catch (Throwable t) {
                            throwable = t;
                        }
                    }
                }
                // Reflective calls wrap the real exception; surface the wrapped one when present.
                Throwable cause = throwable.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw throwable;
            }
            return status;
        }
        catch (Throwable undeclared) {
            // The throw keyword only satisfies the compiler, because nativeFailSafe always throws
            // itself.
            throw nativeFailSafe(undeclared);
        }
    }

    /**
     * Reports whether status is below zero. On the negative path it steps flowCounterA from
     * flowCounterB, otherwise flowCounterB from flowCounterA.
     */
    public static boolean isNegative(int status) {
        boolean result;
        if (status < 0) {
            int next = flowCounterB + 27;
            flowCounterA = next % 128;
            result = true;
        }
        else {
            int next = flowCounterA + 117;
            flowCounterB = next % 128;
            result = false;
        }
        return result;
    }

    // Decodes the char pairs over 16 rounds, each round function looked up and cached reflectively.
    private static void decodeChars(char[] chars, int param2, Object[] param3) {
        // chars must have even length, because each pass reads chars[count] and chars[count + 1],
        // and param2 may not exceed chars.length, or the final String constructor throws. The
        // result is handed back through param3[0].
        try {
            // Counter keeps the position in a mutable field, so the reflective step method further
            // down can move it in place.
            Counter counter = new Counter();
            char[] decoded = new char[chars.length];
            counter.count = 0;
            char[] pair = new char[2];
            while (counter.count < chars.length) {
                int next = flowIndex + 13;
                checkIndex = next % 128;
                pair[0] = chars[counter.count];
                pair[1] = chars[counter.count + 1];
                // sum starts at 58224 and drops by 40503 after each round, in int arithmetic:
                // round two uses 17721 and round three 17721 - 40503 = -22782.
                int sum = 58224;
                int round = 0;
                while (true) {
                    Throwable throwable;
                    failure:
                    {
                        if (round < 16) {
                            int step = checkIndex + 19;
                            flowIndex = step % 128;
                            char right = pair[1];
                            char left = pair[0];
                            // Since + binds tighter than ^, this is (left + sum) ^ ((left << 4) +
                            // k), where k is the low 16 bits of keyE XOR the fixed long.
                            int mixed = left + sum ^ (left << 4) + (char) (int) (keyE ^ 0xccfbcf74fe61b22cL);
                            int shifted = left >>> 5;
                            char key = keyC;
                            char newRight;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) key;
                                args[2] = shifted;
                                args[1] = mixed;
                                args[0] = (int) right;
                                // Both half-steps share one cache key, so the class is loaded only
                                // while ReflectionCache.methods has no entry for it, and later
                                // rounds reuse the stored method.
                                Object method = ReflectionCache.methods.get(-37219015);
                                if (method == null) {
                                    int offset = View.resolveSizeAndState(0, 0, 0);
                                    char seed = (char) (TextUtils.indexOf("", '0', 0, 0) + 54146);
                                    long cpuTime = android.os.Process.getElapsedCpuTime();
                                    method = ((Class) ReflectionCache.loadClass(offset, seed,
                                            12 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1)))
                                            .getMethod("", int.class, int.class, int.class, int.class);
                                    ReflectionCache.methods.put(-37219015, method);
                                }
                                // The target must be static, since the receiver is null, and must
                                // return a char, since the result is unboxed through Character.
                                newRight = (Character) ((Method) method).invoke(null, args);
                            }
                            catch (Throwable t) {
                                throwable = t;
                                break failure;
                            }
                            // The new right half is stored before the left step is computed, so
                            // the left step mixes in the updated value. Reversing the order would
                            // change every output char.
                            pair[1] = newRight;
                            char currentLeft = pair[0];
                            int mixedRight = newRight + sum ^ (newRight << 4) + (char) (int) (keyA ^ 0xccfbcf74fe61b22cL);
                            int shiftedRight = newRight >>> 5;
                            char secondKey = keyB;
                            char newLeft;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) secondKey;
                                args[2] = shiftedRight;
                                args[1] = mixedRight;
                                args[0] = (int) currentLeft;
                                Object method = ReflectionCache.methods.get(-37219015);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(-1 - TextUtils.indexOf("", '0'),
                                            (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 54145),
                                            11 - View.MeasureSpec.getSize(0)))
                                            .getMethod("", int.class, int.class, int.class, int.class);
                                    ReflectionCache.methods.put(-37219015, method);
                                }
                                newLeft = (Character) ((Method) method).invoke(null, args);
                            }
                            catch (Throwable t) {
                                throwable = t;
                                break failure;
                            }
                            pair[0] = newLeft;
                            sum -= 40503;
                            round++;
                            continue;
                        }
                        // Reached when round hits 16: the finished pair overwrites the same two
                        // positions of the output.
                        decoded[counter.count] = pair[0];
                        decoded[counter.count + 1] = pair[1];
                        try {
                            // This call gets the counter twice and has to advance counter.count,
                            // because nothing else in the loop changes it. Otherwise the outer
                            // while would repeat the same pair forever.
                            Object[] args = {counter, counter};
                            Object method = ReflectionCache.methods.get(1048351959);
                            if (method == null) {
                                int offset = TextUtils.lastIndexOf("", '0') + 1;
                                float pointLength = PointF.length(0.0F, 0.0F);
                                method = ((Class) ReflectionCache.loadClass(offset,
                                        (char) (54145 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1)),
                                        MotionEvent.axisFromString("") + 12)).getMethod("", Object.class, Object.class);
                                ReflectionCache.methods.put(1048351959, method);
                            }
                            ((Method) method).invoke(null, args);
                        }
                        catch (Throwable t) {
                            throwable = t;
                            break failure;
                        }
                        int step = flowIndex + 81;
                        checkIndex = step % 128;
                        break;
                    }
                    Throwable cause = throwable.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw throwable;
                }
            }
            // Only the first param2 decoded chars become the String.
            param3[0] = new String(decoded, 0, param2);
        }
        catch (Throwable undeclared) {
            throw nativeFailSafe(undeclared);
        }
    }

    /**
     * Rethrows any throwable, checked ones included, without a throws clause: the cast to T is
     * erased at runtime. The RuntimeException return type is never produced. It lets callers write
     * throw nativeFailSafe(e) so the compiler treats the path as ended.
     */
    private static <T extends Throwable> RuntimeException nativeFailSafe(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
