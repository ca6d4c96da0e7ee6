/*
 * Decrypts a char array with a keystream built from two key arrays and hands the result to a
 * StringSink as an interned string. decodeInto prepares the inputs, calls decryptChars, and reads
 * the string back from the one-slot out array. For each character, decryptChars makes four calls
 * to static methods that it loads by reflection and shares a ColorCode context with the first
 * three of them. Each Method is cached in ReflectionCache.methods under an integer key, so it is
 * looked up on first use and reused afterwards. Any throwable is unwrapped to its cause where one
 * exists and rethrown unchecked through sneakyThrow.
 */
package util.codec;

import android.graphics.Color;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

/**
 * Decrypts an embedded string and passes it to a {@link StringSink}.
 */
public final class StringDecoder20 implements Decodable2 {
    /**
     * These counters are shared by every call and both methods, and each update keeps them in
     * 0..127 by taking the value mod 128.
     */
    private static int loopCounter;
    private static int stepCounter = 1;
    private static int callCounter;
    private static char xorKeyChar = '\udde7';
    private static int seed = 1;
    /**
     * These private key fields are set only here; decryptChars XORs each one with the same 64-bit
     * constant inside the per-character XOR.
     */
    private static long xorKeyLong = -1881291483650439746L;
    private static int xorKeyInt = -166967874;

    /**
     * The key arrays are copied before they are changed, so the caller's rawA and rawC stay as
     * they were. The string is returned through out[0] instead of a return value.
     */
    private static void decryptChars(char[] cipher, char[] rawA, int rawB3, char[] rawC, char rawB2,
            Object[] out) {
        try {
            int unusedMod = 2 % 2;

            ColorCode ctx = new ColorCode();
            char pack2 = (char) rawB3;
            char[] ka = new char[rawA.length];
            char[] kb = new char[rawC.length];
            System.arraycopy(rawA, 0, ka, 0, ka.length);
            System.arraycopy(rawC, 0, kb, 0, kb.length);
            // This step requires rawA to have at least one element and rawC at least three, or
            // array indexing throws.
            ka[0] = (char) (ka[0] ^ rawB2);
            kb[2] += pack2;

            char[] result = new char[cipher.length];
            ctx.channel = 0;
            // loopCounter starts at 0, so the first call computes step 51 and sets stepCounter to
            // 51.
            int step = loopCounter + 51;
            stepCounter = step % 128;
            int stepParity = step % 2;
            // ctx.channel is both the loop index and state that the reflected calls can see. An
            // empty cipher skips the loop and yields an empty string.
            while (ctx.channel < cipher.length) {
                // The cipher steps are resolved reflectively and cached by key.
                int keyIndex;
                try {
                    Object[] invokeArgs = new Object[]{ ctx };
                    // On a cache miss, the class comes from ReflectionCache.loadClass with three
                    // computed arguments and the method named "" is fetched. Later iterations and
                    // calls reuse the cached Method.
                    Object methodObject = ReflectionCache.methods.get(-1010293658);
                    if (methodObject == null) {
                        methodObject = ((Class) ReflectionCache.loadClass(TextUtils.getOffsetAfter("", 0),
                                (char) (54145 - ExpandableListView.getPackedPositionType(0L)),
                                59 - AndroidCharacter.getMirror('0'))).getMethod("", Object.class);
                        ReflectionCache.methods.put(-1010293658, methodObject);
                    }
                    Method invokeMethod = (Method) methodObject;
                    keyIndex = (Integer) invokeMethod.invoke(null, invokeArgs);
                } catch (Throwable invokeThrowable) {
                    // Method.invoke wraps an exception from the target in
                    // InvocationTargetException, so the cause is rethrown to surface the original.
                    // Other throwables, which have no cause, are rethrown as they are.
                    Throwable cause = invokeThrowable.getCause();
                    if (cause == null) {
                        throw invokeThrowable;
                    }
                    throw cause;
                }

                int si;
                try {
                    Object[] invokeArgs = new Object[]{ ctx };
                    Object methodObject = ReflectionCache.methods.get(-1221644571);
                    if (methodObject == null) {
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        methodObject = ((Class) ReflectionCache.loadClass(
                                1 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                                (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 54145),
                                11 - View.getDefaultSize(0, 0))).getMethod("", Object.class);
                        ReflectionCache.methods.put(-1221644571, methodObject);
                    }
                    Method invokeMethod = (Method) methodObject;
                    si = (Integer) invokeMethod.invoke(null, invokeArgs);
                } catch (Throwable invokeThrowable) {
                    Throwable cause = invokeThrowable.getCause();
                    if (cause == null) {
                        throw invokeThrowable;
                    }
                    throw cause;
                }

                // A char times an int gives an int. For example, a ka entry of 2 gives 65436.
                // Indexing by channel % 4 requires ka to hold at least four elements.
                int mixed = ka[ctx.channel % 4] * 32718;
                // keyIndex comes from the first reflected call and must be a valid index into kb.
                char toucanChar = kb[keyIndex];
                try {
                    Object[] invokeArgs = new Object[]{ ctx, mixed, (int) toucanChar };
                    Object methodObject = ReflectionCache.methods.get(2000121538);
                    if (methodObject == null) {
                        methodObject = ((Class) ReflectionCache.loadClass(ViewConfiguration.getScrollBarSize() >> 8,
                                (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 54145), 11 - Color.alpha(0)))
                                .getMethod("", Object.class, int.class, int.class);
                        ReflectionCache.methods.put(2000121538, methodObject);
                    }
                    Method invokeMethod = (Method) methodObject;
                    invokeMethod.invoke(null, invokeArgs);
                } catch (Throwable invokeThrowable) {
                    Throwable cause = invokeThrowable.getCause();
                    if (cause == null) {
                        throw invokeThrowable;
                    }
                    throw cause;
                }

                // si comes from the second reflected call and indexes both ka and kb, so it must
                // fit both arrays.
                int mixedNext = ka[si] * 32718;
                char otterChar = kb[keyIndex];
                char swapped;
                try {
                    Object[] invokeArgs = new Object[]{ mixedNext, (int) otterChar };
                    Object methodObject = ReflectionCache.methods.get(600798867);
                    if (methodObject == null) {
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        methodObject = ((Class) ReflectionCache.loadClass(
                                (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1,
                                (char) (54145 - (ViewConfiguration.getLongPressTimeout() >> 16)),
                                (ViewConfiguration.getPressedStateDuration() >> 16) + 11))
                                .getMethod("", int.class, int.class);
                        ReflectionCache.methods.put(600798867, methodObject);
                    }
                    Method invokeMethod = (Method) methodObject;
                    swapped = (Character) invokeMethod.invoke(null, invokeArgs);
                } catch (Throwable invokeThrowable) {
                    Throwable cause = invokeThrowable.getCause();
                    if (cause == null) {
                        throw invokeThrowable;
                    }
                    throw cause;
                }

                // Writing back into kb and ka makes the key arrays evolve, so each output
                // character depends on every step before it.
                kb[si] = swapped;
                ka[si] = ctx.value;
                // The XOR is computed as a long. Casting to int and then to char keeps the low 16
                // bits, so an intermediate of 0x12345 becomes 0x2345.
                result[ctx.channel] = (char) (int) (cipher[ctx.channel] ^ ka[si] ^ (xorKeyLong ^ 0xe5e44f5cf60c45beL)
                        ^ (int) (xorKeyInt ^ 0xe5e44f5cf60c45beL) ^ (char) (int) (xorKeyChar ^ 0xe5e44f5cf60c45beL));
                // Advancing channel is the only thing that ends the loop.
                ctx.channel++;
                // Taking the stepCounter of 51 from the first example, loopStep is 88 and
                // loopCounter becomes 88.
                int loopStep = stepCounter + 37;
                loopCounter = loopStep % 128;
                int loopParity = loopStep % 2;
            }
            String str = new String(result);
            int tailStep = loopCounter + 111;
            stepCounter = tailStep % 128;
            if (tailStep % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            out[0] = str;
        } catch (Throwable undeclared) {
            // sneakyThrow lets checked throwables escape even though this method declares none.
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public final void decodeInto(StringSink sink) {
        int unusedMod = 2 % 2;
        // seed is 1 and never reassigned in this class, so step is 62, callCounter becomes 62, and
        // the else branch runs.
        int step = seed + 61;
        callCounter = step % 128;
        Object decoded;
        if (step % 2 != 0) {
            Preconditions2.checkNotNull(sink, "");
            char[] cipher = {};
            char[] rawA = {};
            // Java masks an int shift distance to its low five bits, so a shift by 85 is a shift
            // by 21.
            int rawB3 = ViewConfiguration.getScrollBarSize() << 85;
            char[] rawC = {};
            char rawB2 = (char) (ViewConfiguration.getScrollDefaultDelay() + 19);
            Object[] out = new Object[1];
            decryptChars(cipher, rawA, rawB3, rawC, rawB2, out);
            decoded = out[0];
        } else {
            Preconditions2.checkNotNull(sink, "");
            char[] cipher = {};
            char[] rawA = {};
            int rawB3 = ViewConfiguration.getScrollBarSize() >> 8;
            char[] rawC = {};
            char rawB2 = (char) (ViewConfiguration.getScrollDefaultDelay() >> 16);
            Object[] out = new Object[1];
            decryptChars(cipher, rawA, rawB3, rawC, rawB2, out);
            decoded = out[0];
        }

        // The cast requires out[0] to hold a String. intern returns the canonical pooled instance
        // that equals the decrypted text.
        sink.accept(((String) decoded).intern());
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throwable propagates unchanged. The
        // RuntimeException return type only lets callers write throw sneakyThrow(x) so that flow
        // analysis accepts the statement.
        throw (T) thrown;
    }
}
