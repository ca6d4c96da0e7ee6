/*
 * Turns an encoded char array back into a string by running each consecutive pair of chars through
 * 16 mixing rounds. Each round has two halves, and each half calls a static method named h, which
 * is resolved by reflection and cached in ReflectionCache.methods. After each pair is written out,
 * a second reflective method named f is invoked on the shared Counter. The result is truncated to
 * the requested length and handed back through a one-element array.
 */
package org.spongycastle.asn1.anssi;

import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

import util.codec.Counter;
import util.codec.ReflectionCache;

/**
 * Static helper only; the private constructor prevents instances.
 */
public class ANSSIStringDecoder {
    private ANSSIStringDecoder() {
    }

    /**
     * Reads chars two at a time, so chars.length must be even, or chars[idx.count + 1] goes out of
     * bounds; length must not exceed chars.length, or the String constructor throws; the result is
     * stored in out[0].
     */
    static void decode(char[] chars, int length, Object[] out) {
        try {
            // The same Counter is both the loop index and the argument of the reflective advance
            // call, so the loop moves on only through that call.
            Counter idx = new Counter();
            char[] deobfuscated = new char[chars.length];
            idx.count = 0;
            char[] pair = new char[2];

            while (idx.count < chars.length) {
                pair[0] = chars[idx.count];
                pair[1] = chars[idx.count + 1];

                // Running round value, lowered by 40503 after each of the 16 rounds and mixed into
                // both halves, so each round uses a different value.
                int sum = 58224;
                for (int i = 0; i < 16; i++) {
                    char right = pair[1];
                    char left = pair[0];
                    // Both operands are widened to int before mixing; the mask constant is XORed
                    // with a long and cast back to char, which keeps only its low 16 bits.
                    int mixed = left + sum ^ (left << 4)
                            + (char) (int) (ANSSIObjectIdentifiers.firstRoundMask ^ 0xccfbcf74fe61b22cL);
                    int shifted = pair[0] >>> 5;
                    char salt = ANSSIObjectIdentifiers.xorSaltC;
                    char roundResult;
                    try {
                        Object[] args = {(int) right, mixed, shifted, (int) salt};
                        // The method is looked up under a fixed key and loaded only when the cache
                        // has no entry, so the class lookup and getMethod run once per cache
                        // lifetime.
                        Object method = ReflectionCache.methods.get(-37219015);
                        if (method == null) {
                            long uptimeMillis = SystemClock.uptimeMillis();
                            method = ((Class) ReflectionCache.loadClass((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1,
                                    (char) (54145 - (ViewConfiguration.getWindowTouchSlop() >> 8)),
                                    View.combineMeasuredStates(0, 0) + 11))
                                    .getMethod("h", int.class, int.class, int.class, int.class);
                            ReflectionCache.methods.put(-37219015, method);
                        }
                        roundResult = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // Stored before the second half runs, because mixed2 and shifted2 are computed
                    // from this new value.
                    pair[1] = roundResult;

                    char first = pair[0];
                    int mixed2 = (roundResult << 4)
                            + (char) (int) (ANSSIObjectIdentifiers.secondRoundMask ^ 0xccfbcf74fe61b22cL)
                            ^ roundResult + sum;
                    int shifted2 = pair[1] >>> 5;
                    char salt2 = ANSSIObjectIdentifiers.xorSaltA;
                    char roundResult2;
                    try {
                        Object[] args = {(int) first, mixed2, shifted2, (int) salt2};
                        // Uses the same cache key as the first half, so after the first half has
                        // cached the method, this lookup finds it.
                        Object method = ReflectionCache.methods.get(-37219015);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getMaximumFlingVelocity() >> 16,
                                    (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 54145),
                                    (ViewConfiguration.getDoubleTapTimeout() >> 16) + 11))
                                    .getMethod("h", int.class, int.class, int.class, int.class);
                            ReflectionCache.methods.put(-37219015, method);
                        }
                        roundResult2 = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    pair[0] = roundResult2;
                    sum -= 40503;
                }

                // Each decoded pair goes to the same positions it was read from, so output order
                // matches input order.
                deobfuscated[idx.count] = pair[0];
                deobfuscated[idx.count + 1] = pair[1];

                // Advances the counter to the next pair.
                try {
                    Object[] args = {idx, idx};
                    Object method = ReflectionCache.methods.get(1048351959);
                    if (method == null) {
                        int classIndex = ViewConfiguration.getMaximumDrawingCacheSize() >> 24;
                        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        method = ((Class) ReflectionCache.loadClass(classIndex,
                                (char) (54145 - (convertQuartSecToDecDegrees > 0.0 ? 1
                                : convertQuartSecToDecDegrees == 0.0 ? 0 : -1)),
                                11 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)))
                                .getMethod("f", Object.class, Object.class);
                        ReflectionCache.methods.put(1048351959, method);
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

            // Drops the trailing padding chars beyond length.
            out[0] = new String(deobfuscated, 0, length);
        } catch (Throwable thrown) {
            // Rethrows any Throwable, checked ones included, without declaring them, since decode
            // has no throws clause.
            throw sneakyThrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
