/*
 * Wraps one boolean fixed at construction and reports it through isReady and toString. toString
 * builds its text from strings produced by the private run routine. run passes each pair of chars
 * in an encoded array through sixteen rounds of a four-argument helper, then advances a shared
 * Counter with a second helper. Both helpers are found by reflection and kept in Resolver.cache
 * under fixed int keys, so a lookup happens only when the cache has no entry for that key. The
 * static int fields are stepped on almost every call and shared by all instances, with no
 * synchronization.
 */
package util.codec;

import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

/**
 * Holds a fixed readiness flag.
 */
final class BooleanToken implements Identified {
    /**
     * Char constants used in each round of run: stateEncoded1 and stateEncoded2 go in as the
     * helper's last argument, while stateEncoded3 and stateEncoded4 are XORed with a long constant
     * and truncated to 16 bits before being added into the mix term.
     */
    private static char stateEncoded1 = '\u6fa2';

    private static char stateEncoded3 = '\u120c';

    private static char stateEncoded4 = '\u16e4';

    private static char stateEncoded2 = '\u6fc6';

    /**
     * Step counters: each update takes a current value plus a constant modulo 128, so they stay
     * within 0..127, and their parity picks between branches in several methods.
     */
    private static int stateSeed = 1;

    private static int stateRun = 0;

    private static int stateInit = 1;

    private static int stateToggle;

    /**
     * Decodes {@code source} two chars at a time through reflectively loaded helpers
     * and stores the first {@code period} decoded chars in {@code target[0]}.
     */
    private static void run(char[] source, int period, Object[] target) {
        try {
            int i = 2 % 2;
            Counter encodedWrapper = new Counter();
            // The output has the same length as the input, and each pass reads source[count] and
            // source[count + 1], so source must have an even length.
            char[] decoded = new char[source.length];
            encodedWrapper.count = 0;
            char[] d = new char[2];
            // The loop depends on the reflective helper at the end of each pass to move
            // encodedWrapper.count forward, because nothing else in this method changes it.
            while (encodedWrapper.count < source.length) {
                int step = stateRun + 85;
                stateSeed = step % 128;
                int parity = step % 2;
                d[0] = source[encodedWrapper.count];
                d[1] = source[encodedWrapper.count + 1];
                int step2 = stateSeed + 39;
                stateRun = step2 % 128;
                if (step2 % 2 != 0) {
                    int unused = 2 / 2;
                }
                // s starts at 58224 and drops by 40503 after every round, giving a different
                // addend each round: 58224, then 17721, then -22782.
                int s = 58224;
                int round = 0;
                while (true) {
                    Throwable error;
                    failed: {
                        // Each round first rewrites d[1] from the current d[0], then rewrites d[0]
                        // from the new d[1], so every half feeds the next step.
                        if (round < 16) {
                            int step3 = stateRun + 107;
                            stateSeed = step3 % 128;
                            int parity3 = step3 % 2;
                            char c = d[1];
                            char c2 = d[0];
                            // Java's + binds tighter than ^, so this is (c2 + s) ^ ((c2 << 4) +
                            // the low 16 bits of stateEncoded3 XOR the long constant).
                            int mixed = c2 + s ^ (c2 << 4) + (char) (int) (stateEncoded3 ^ 0xccfbcf74fe61b22cL);
                            int shifted = c2 >>> 5;
                            char key = stateEncoded1;
                            char c3;
                            try {
                                Object[] objArr = new Object[4];
                                objArr[3] = (int) key;
                                objArr[2] = shifted;
                                objArr[1] = mixed;
                                objArr[0] = (int) c;
                                // Both per-round helper calls use the same cache key, so whichever
                                // call loads the Method first supplies it for both.
                                Object o = Resolver.cache.get(-37219015);
                                if (o == null) {
                                    o = ((Class) Resolver.loadClass(KeyEvent.keyCodeFromString(""),
                                            (char) (54145 - View.resolveSizeAndState(0, 0, 0)),
                                            11 - Drawable.resolveOpacity(0, 0)))
                                            .getMethod("", int.class, int.class, int.class, int.class);
                                    Resolver.cache.put(-37219015, o);
                                }
                                // The helper is invoked as a static method with a null receiver,
                                // and its boxed Character result becomes the new d[1].
                                c3 = (Character) ((Method) o).invoke(null, objArr);
                            } catch (Throwable thrown) {
                                error = thrown;
                                // Method.invoke wraps anything the helper throws in
                                // InvocationTargetException. Leaving the labeled block jumps to
                                // the shared handling below, which rethrows the underlying cause
                                // when one exists.
                                break failed;
                            }
                            d[1] = c3;
                            char c4 = d[0];
                            int mixed2 = c3 + s ^ (c3 << 4) + (char) (int) (stateEncoded4 ^ 0xccfbcf74fe61b22cL);
                            int shifted2 = c3 >>> 5;
                            char c5 = stateEncoded2;
                            char c6;
                            try {
                                Object[] objArr2 = new Object[4];
                                objArr2[3] = (int) c5;
                                objArr2[2] = shifted2;
                                objArr2[1] = mixed2;
                                objArr2[0] = (int) c4;
                                Object o = Resolver.cache.get(-37219015);
                                if (o == null) {
                                    o = ((Class) Resolver.loadClass(-1 - MotionEvent.axisFromString(""),
                                            (char) (TextUtils.indexOf("", '0', 0) + 54146),
                                            11 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)))
                                            .getMethod("", int.class, int.class, int.class, int.class);
                                    Resolver.cache.put(-37219015, o);
                                }
                                c6 = (Character) ((Method) o).invoke(null, objArr2);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break failed;
                            }
                            d[0] = c6;
                            s -= 40503;
                            round++;
                            continue;
                        }
                        // After sixteen rounds the transformed pair is written back at the same
                        // two positions it was read from.
                        decoded[encodedWrapper.count] = d[0];
                        decoded[encodedWrapper.count + 1] = d[1];
                        try {
                            // The same Counter goes in as both arguments. The outer loop can only
                            // finish if this call advances count.
                            Object[] localObject = {encodedWrapper, encodedWrapper};
                            Object o = Resolver.cache.get(1048351959);
                            if (o == null) {
                                o = ((Class) Resolver.loadClass(TextUtils.getCapsMode("", 0, 0),
                                        (char) (54145 - View.combineMeasuredStates(0, 0)),
                                        11 - View.MeasureSpec.getMode(0))).getMethod("", Object.class, Object.class);
                                Resolver.cache.put(1048351959, o);
                            }
                            ((Method) o).invoke(null, localObject);
                            // This break leaves only the inner while(true), so the next pair is
                            // processed. The error handling below is reached only through break
                            // failed or this catch.
                            break;
                        } catch (Throwable thrown) {
                            error = thrown;
                        }
                    }
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
            }
            // Only the first period chars become the result. If period is larger than
            // source.length, the String constructor throws IndexOutOfBoundsException.
            target[0] = new String(decoded, 0, period);
        } catch (Throwable thrown) {
            // rethrow relies on an unchecked generic cast, so any Throwable, checked ones
            // included, passes out of run without being declared or wrapped.
            throw rethrow(thrown);
        }
    }

    /**
     * Final, so the value reported by isReady and toString never changes after construction.
     */
    private final boolean flag;

    public BooleanToken(boolean b) {
        flag = b;
    }

    @Override
    public final boolean isReady() {
        int i = 2 % 2;
        int toggle = stateToggle;
        int step = toggle + 81;
        stateInit = step % 128;
        int parity = step % 2;
        // The returned value is flag as it was set in the constructor; the counter updates around
        // it do not change it.
        boolean bool = flag;
        int step2 = toggle + 85;
        stateInit = step2 % 128;
        if (step2 % 2 == 0) {
            int fault = 90 / 0;
        }
        return bool;
    }

    @Override
    public final String toString() {
        int i = 2 % 2;
        char[] prefixChars = {};
        int prefixLength = 5 - TextUtils.indexOf("", '0', 0, 0);
        Object[] arrayOfObject = new Object[1];
        run(prefixChars, prefixLength, arrayOfObject);
        // Each decoded piece is interned, so equal texts from repeated toString calls share one
        // String instance.
        String str2 = ((String) arrayOfObject[0]).intern();
        StringBuilder localStringBuilder = new StringBuilder(str2);
        String str3;
        // isReady picks which of the two decoded suffixes follows the prefix; the text always ends
        // with '}'.
        if (!isReady()) {
            char[] suffixChars = {};
            float f = PointF.length(0.0F, 0.0F);
            int i3 = (f > 0.0F ? 1 : f == 0.0F ? 0 : -1) + 3;
            Object[] arrayOfObject2 = new Object[1];
            run(suffixChars, i3, arrayOfObject2);
            str3 = ((String) arrayOfObject2[0]).intern();
            int step = stateToggle + 79;
            stateInit = step % 128;
            int parity = step % 2;
        } else {
            int step = stateInit + 13;
            stateToggle = step % 128;
            int parity = step % 2;
            char[] suffixChars = {};
            int suffixLength = 5 - MotionEvent.axisFromString("");
            Object[] arrayOfObject2 = new Object[1];
            run(suffixChars, suffixLength, arrayOfObject2);
            str3 = ((String) arrayOfObject2[0]).intern();
        }
        return localStringBuilder.append(str3).append('}').toString();
    }

    /**
     * Returns null, so callers reaching a BooleanToken through Identified.getNamer must handle a
     * null namer.
     */
    @Override
    public final StringDecoder4 getNamer() {
        int i = 2 % 2;
        int step = stateInit + 19;
        int toggle = stateToggle = step % 128;
        int parity = step % 2;
        int step2 = toggle + 19;
        stateInit = step2 % 128;
        int parity2 = step2 % 2;
        return null;
    }

    /**
     * The generic cast is unchecked and erased at run time, which lets checked exceptions escape
     * callers that do not declare them.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
