/*
 * An IllegalArgumentException whose message joins the caller's hint, a text decoded at
 * construction and the code description through NativeErrors.concatWithSuffix. messageText derives
 * a seed from the sign of AudioTrack.getMaxVolume and has fillDecoded write the result into a
 * one-element array. fillDecoded makes two passes over the encoded chars with a shared SizePair
 * index: the first mixes each char through a reflectively loaded method and XORs it with key, and
 * the second narrows the results back to chars. Reflective methods are cached in
 * ReflectionCache.methods after their first lookup. dumpInfo is kept and printed ahead of the
 * stack trace.
 */
package util.codec;

import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import java.io.PrintStream;
import java.io.PrintWriter;
import java.lang.reflect.Method;

final class LimitError extends IllegalArgumentException {
    private static int seqA = 0;
    /**
     * Combined with a fixed mask, then XORed into every mixed value in the first decoding pass.
     */
    private static long key = 3797331284742367961L;
    private static int seqB = 1;
    private static int seqD = 1;
    /**
     * Set from dumpInfo and printed before the standard trace by both printStackTrace overloads.
     */
    private String prefix;
    private static int seqC;

    LimitError(String hint, String codeDesc, String dumpInfo, Throwable cause) {
        // messageText is evaluated before the super call, so every construction decodes the middle
        // text again.
        super(NativeErrors.concatWithSuffix(hint, messageText(), codeDesc));
        // The super constructor used takes only a message, so initCause attaches the cause; it is
        // skipped for null.
        if (cause != null) {
            initCause(cause);
            seqC = (seqB + 23) % 128;
            int i = seqC % 2;
        }
        prefix = dumpInfo;
        seqB = (seqC + 39) % 128;
        int i2 = seqB % 2;
    }

    // Decodes the text placed between the hint and the code description.
    private static String messageText() {
        char[] encoded = {'\uc306', '\u9470', '\u6daa', '\uc6e2', '\u9e27', '\u777b', '\uc89d', '\ua1ca', '\u790b'};
        float maxVolume = AudioTrack.getMaxVolume();
        // The seed is 22344 minus the sign of the max volume: a positive volume gives 22343, zero
        // gives 22344 and a negative one gives 22345.
        int seed = 22344 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
        Object[] out = new Object[1];
        fillDecoded(encoded, seed, out);
        // intern hands back one canonical instance, so repeated decodes share a single string.
        return ((String) out[0]).intern();
    }

    @Override
    public final void printStackTrace(PrintStream ps) {
        if ((2 % 2) != 0) {
        }
        int i1 = seqB + 21;
        seqC = i1 % 128;
        if ((i1 % 2) != 0) {
            ps.print(prefix);
            super.printStackTrace(ps);
            int i = 33 / 0;
        } else {
            ps.print(prefix);
            super.printStackTrace(ps);
        }
        int i2 = seqB + 81;
        seqC = i2 % 128;
        if ((i2 % 2) != 0) {
        }
    }

    @Override
    public final void printStackTrace(PrintWriter pw) {
        if ((2 % 2) != 0) {
        }
        int i1 = seqC + 87;
        seqB = i1 % 128;
        if ((i1 % 2) == 0) {
            pw.print(prefix);
            super.printStackTrace(pw);
            int i = 33 / 0;
        } else {
            pw.print(prefix);
            super.printStackTrace(pw);
        }
        int i2 = seqC + 3;
        seqB = i2 % 128;
        if ((i2 % 2) != 0) {
        }
    }


    /**
     * Returns its result through out[0] and not a return value; startVal becomes the initial
     * second field of the SizePair passed to both reflective methods.
     */
    private static void fillDecoded(char[] encoded, int startVal, Object[] out) {
        try {
            if ((2 % 2) != 0) {
            }
            // sp.first is the index for both passes, so it has to be reset to zero before each
            // one.
            SizePair sp = new SizePair();
            sp.second = startVal;
            int n = encoded.length;
            // Holds one mixed value per input char, which the second pass turns back into chars.
            long[] longArr = new long[n];
            sp.first = 0;
            // The reflective call taking (sp, sp) advances sp.first.
            while (sp.first < encoded.length) {
                seqA = (seqD + 39) % 128;
                if ((seqA % 2) != 0) {
                }
                int index = sp.first;
                char ch = encoded[sp.first];
                long mixed;
                try {
                    // The char is widened to int and sent along with sp twice; the method's result
                    // is unboxed as a Long.
                    Object[] args = {(int) ch, sp, sp};
                    // The key selects a cached Method, so loadClass and getMethod run only when
                    // the cache has no entry for it.
                    Object method = ReflectionCache.methods.get(1805159722);
                    if (method == null) {
                        int high = ViewConfiguration.getTapTimeout() >> 16;
                        char kind = (char) (ImageFormat.getBitsPerPixel(0) + 54146);
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        method = ((Class) ReflectionCache.loadClass(high, kind,
                                (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 10))
                                .getMethod("j", int.class, Object.class, Object.class);
                        ReflectionCache.methods.put(1805159722, method);
                    }
                    mixed = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // Method.invoke wraps exceptions the target throws, so the underlying cause is
                    // rethrown in their place.
                    throw unwrap(e);
                }
                longArr[index] = mixed ^ (key ^ 0x827af114ba35298fL);
                try {
                    Object[] args = {sp, sp};
                    Object method = ReflectionCache.methods.get(-463661606);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getDoubleTapTimeout() >> 16,
                                (char) (54145 - Gravity.getAbsoluteGravity(0, 0)), 11 - KeyEvent.getDeadChar(0, 0)))
                                .getMethod("i", Object.class, Object.class);
                        ReflectionCache.methods.put(-463661606, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    throw unwrap(e);
                }
            }
            char[] out2 = new char[n];
            // The second pass starts again from zero, relying on the same cached method i to step
            // the index.
            sp.first = 0;
            while (sp.first < encoded.length) {
                seqA = (seqD + 125) % 128;
                if ((seqA % 2) != 0) {
                }
                // The narrowing cast keeps only the low 16 bits of each long.
                out2[sp.first] = (char) longArr[sp.first];
                try {
                    Object[] args = {sp, sp};
                    // The same cache key as the first pass, so the method found there is normally
                    // reused and these loadClass arguments are used only when the entry is
                    // missing.
                    Object method = ReflectionCache.methods.get(-463661606);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(-1 - (byte) KeyEvent.getModifierMetaStateMask(),
                                (char) (54145 - (ViewConfiguration.getTouchSlop() >> 8)),
                                11 - (android.os.Process.myPid() >> 22)))
                                .getMethod("i", Object.class, Object.class);
                        ReflectionCache.methods.put(-463661606, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    throw unwrap(e);
                }
                seqA = (seqD + 103) % 128;
                if ((seqA % 2) != 0) {
                }
            }
            out[0] = new String(out2);
        } catch (Throwable t) {
            // Rethrows any Throwable, checked ones included, as it is without wrapping it.
            throw sneakyThrow(t);
        }
    }

    // Reflective failures are reported by their cause when there is one.
    private static Throwable unwrap(Throwable e) {
        // Only one level of wrapping is removed.
        Throwable cause = e.getCause();
        return cause != null ? cause : e;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
