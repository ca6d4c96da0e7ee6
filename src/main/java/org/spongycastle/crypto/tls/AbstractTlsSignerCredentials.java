/*
 * Builds an exception message and throws it from getSignatureAndHashAlgorithm, so this class never
 * returns a SignatureAndHashAlgorithm. decode turns a char array and an integer key into a string
 * in two passes over one SizePair, whose key and index fields are shared with helper methods
 * loaded by reflection. Those helpers are cached in ReflectionCache.methods under fixed integer
 * ids and are looked up only when the cache has no entry for the id. Failures inside a helper are
 * unwrapped and rethrown unchecked through sneakyThrow.
 */
package org.spongycastle.crypto.tls;

import android.graphics.Color;
import android.graphics.PointF;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

import util.codec.ReflectionCache;
import util.codec.SizePair;

public abstract class AbstractTlsSignerCredentials extends AbstractTlsCredentials implements TlsSignerCredentials {
    private static int cursor;
    /**
     * decode overwrites toggle with cursor plus a step, kept within 0..127 by the modulo; nothing
     * returned by this class depends on it.
     */
    private static int toggle = 1;
    /**
     * Combined with a second 64-bit constant inside decode to form the XOR mask applied to each
     * long returned by the first helper.
     */
    private static long keyMask = 7693012437802298268L;

    @Override
    public SignatureAndHashAlgorithm getSignatureAndHashAlgorithm() {
        int zero = 2 % 2;
        char[] encoded = {};
        int key = TextUtils.lastIndexOf("", '0') + 4028;
        Object[] result = new Object[1];
        // decode writes its output to result[0] instead of returning it, so the one-element array
        // must exist before the call.
        decode(encoded, key, result);
        String message = ((String) result[0]).intern();
        // Every call ends here, whatever the decoded message turns out to be.
        throw new IllegalStateException(message);
    }

    // Decodes the given characters with the key; the per-character steps are resolved reflectively and cached.
    private static void decode(char[] encoded, int key, Object[] result) {
        // Any throwable from either pass, including a helper's unwrapped cause, goes to
        // sneakyThrow so it leaves this method unchecked and undeclared.
        try {
            int zero = 2 % 2;
            // The same SizePair is passed to each helper twice, so key and index are state shared
            // between this method and the helpers; index is set to 0 before each pass.
            SizePair state = new SizePair();
            state.key = key;
            int length = encoded.length;
            long[] values = new long[length];
            state.index = 0;
            int next = cursor + 81;
            toggle = next % 128;
            int parity = next % 2;
            // The loop body never changes state.index itself; the pass ends only because the
            // advancing helper invoked below moves it forward.
            while (state.index < encoded.length) {
                int nextStep = cursor + 5;
                toggle = nextStep % 128;
                int stepParity = nextStep % 2;
                int position = state.index;
                char current = encoded[state.index];
                Throwable error;
                l2: {
                    long longValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = state;
                        args[1] = state;
                        args[0] = (int) current;
                        // Helper id 1805159722 takes the character code and the state and returns
                        // a long; on a cache miss the class is loaded and getMethod resolves it
                        // before the put.
                        Object method = ReflectionCache.methods.get(1805159722);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(View.MeasureSpec.getSize(0),
                                    (char) (TextUtils.indexOf("", "") + 54145),
                                    TextUtils.indexOf("", '0') + 12))
                                    .getMethod("", int.class, Object.class, Object.class);
                            ReflectionCache.methods.put(1805159722, method);
                        }
                        // Method.invoke wraps anything the helper throws, so the catch keeps it in
                        // error and leaves the labeled block for the unwrapping code below.
                        longValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable caught) {
                        error = caught;
                        break l2;
                    }
                    // The masked long goes into values at the position read before the helper ran,
                    // even if the helper moves state.index.
                    values[position] = longValue ^ (keyMask ^ 0x827af114ba35298fL);
                    try {
                        Object[] args = {state, state};
                        Object method = ReflectionCache.methods.get(-463661606);
                        if (method == null) {
                            int classKey = ViewConfiguration.getPressedStateDuration() >> 16;
                            float pointLength = PointF.length(0.0F, 0.0F);
                            method = ((Class) ReflectionCache.loadClass(classKey,
                                    (char) (54145 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1)),
                                    View.getDefaultSize(0, 0) + 11)).getMethod("", Object.class, Object.class);
                            ReflectionCache.methods.put(-463661606, method);
                        }
                        ((Method) method).invoke(null, args);
                        // After a successful advance the loop goes on to the next character,
                        // skipping the rethrow code, which runs only after break l2 or a failed
                        // advance.
                        continue;
                    } catch (Throwable caught) {
                        error = caught;
                    }
                }
                // Rethrowing the cause surfaces the helper's own exception instead of the
                // reflection wrapper; error itself is thrown when there is no cause.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            // Second pass: index is reset so the same advancing helper walks the array again.
            char[] decoded = new char[length];
            state.index = 0;
            while (state.index < encoded.length) {
                int nextStep = cursor + 31;
                toggle = nextStep % 128;
                int stepParity = nextStep % 2;
                // The (char)(int) cast keeps only the low 16 bits of each masked long.
                decoded[state.index] = (char) (int) values[state.index];
                try {
                    Object[] args = {state, state};
                    Object method = ReflectionCache.methods.get(-463661606);
                    if (method == null) {
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        method = ((Class) ReflectionCache.loadClass((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1,
                                (char) (54145 - Color.alpha(0)), 11 - (ViewConfiguration.getTouchSlop() >> 8)))
                                .getMethod("", Object.class, Object.class);
                        ReflectionCache.methods.put(-463661606, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable caught) {
                    Throwable cause = caught.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw caught;
                }
            }
            // The output has exactly one char per input char.
            result[0] = new String(decoded);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased at runtime, so the cast checks nothing and the original throwable is thrown
        // unchanged; the RuntimeException return type only lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
