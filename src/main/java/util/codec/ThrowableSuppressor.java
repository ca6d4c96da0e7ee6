/*
 * Attaches one throwable to another as suppressed. When the platform API level is unknown or at
 * least 19, it calls Throwable.addSuppressed through reflection; below 19 it defers to the parent
 * helper. VersionHolder reads the API level once, in its static initializer, by loading a class
 * and a static field whose names are decoded from char arrays. It keeps the value only if that
 * value is a positive Integer. Decoding passes each char pair through 16 rounds of two-half
 * mixing, which uses fixed masks and reflective calls cached in MethodCache.
 */
package util.codec;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

public class ThrowableSuppressor extends ThrowableHelper {
    @Override
    public final void addSuppressed(Throwable th, Throwable th2) {
        try {
            Preconditions2.checkNotNull(th, "");
            Preconditions2.checkNotNull(th2, "");
            // A null sdkInt means the level could not be read, and the reflective call is still
            // tried. Level 19 is where Throwable.addSuppressed first exists on Android.
            if (VersionHolder.sdkInt == null || VersionHolder.sdkInt.intValue() >= 19) {
                try {
                    Throwable.class.getMethod("addSuppressed", Throwable.class).invoke(th, new Object[]{th2});
                    return;
                } catch (Throwable e) {
                    // If the invoked method failed, its own exception is thrown rather than the
                    // reflection wrapper; lookup errors propagate as they are.
                    throw (e.getCause() != null ? e.getCause() : e);
                }
            }
            // Reached only when sdkInt is known and below 19.
            super.addSuppressed(th, th2);
        } catch (Throwable th3) {
            throw rethrow(th3);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

    static final class VersionHolder {
        /**
         * Null when the reflective read failed or returned a non-Integer or non-positive value;
         * otherwise the read value.
         */
        public static final Integer sdkInt;
        private static int nextSlot = 1;
        private static int lastSlot;
        /**
         * Mixing keys that decodeString reads in every round; they are zero until initMasks runs.
         */
        private static char maskA;
        private static char maskB;
        private static char maskC;
        private static char maskD;
        private static int storedIndex;
        private static int counter;

        static {
            counter = 1;
            // Must run before the first decodeString call, because decoding reads the masks it
            // sets.
            initMasks();
            new VersionHolder();
            Integer result = null;
            Integer value;
            try {
                char[] className = {};
                // Color.argb(0, 0, 0, 0) packs to 0, so 24 chars of the decoded class name are
                // kept.
                int classNameLength = 24 - Color.argb(0, 0, 0, 0);
                Object[] classOut = new Object[1];
                decodeString(className, classNameLength, classOut);
                Class<?> targetClass = Class.forName(((String) classOut[0]).intern());
                char[] fieldName = {};
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                // 8 minus the sign of the process CPU time, so 7 when that time is positive.
                int fieldNameLength = 8 - Long.signum(elapsedCpuTime);
                Object[] fieldOut = new Object[1];
                decodeString(fieldName, fieldNameLength, fieldOut);
                // A null receiver reads a static field; any non-Integer value is treated as
                // unreadable.
                Object fieldValue = targetClass.getField(((String) fieldOut[0]).intern()).get(null);
                value = fieldValue instanceof Integer ? (Integer) fieldValue : null;
            } catch (Throwable ignored) {
                value = null;
            }
            // Only steps the counters; it does not affect the result.
            if (value != null) {
                int n = counter + 9;
                storedIndex = n % 128;
                int n2 = n % 2;
            }
            // Only positive values are accepted
            if (value != null && value.intValue() > 0) {
                int n = storedIndex + 75;
                counter = n % 128;
                int n2 = n % 2;
                result = value;
            }
            sdkInt = result;
        }

        /**
         * Decodes data two chars at a time into a same-size array and returns the first length
         * chars in result[0]. data.length must be even and at least length, or the reads at index
         * + 1 or the String constructor fail.
         */
        private static void decodeString(char[] data, int length, Object[] result) {
            try {
                int unused = 2 % 2;
                PairCursor state = new PairCursor();
                char[] decoded = new char[data.length];
                state.index = 0;
                char[] pair = new char[2];
                int n = nextSlot + 7;
                lastSlot = n % 128;
                int n2 = n % 2;
                while (state.index < data.length) {
                    pair[0] = data[state.index];
                    pair[1] = data[state.index + 1];
                    // Round constant; it falls by 40503 per round, so after 16 rounds it is 58224
                    // - 648048 = -589824, held without overflow in an int.
                    int sum = 58224;
                    // 16 rounds of pairwise mixing through the reflected helpers
                    for (int round = 0; round < 16; round++) {
                        int n3 = nextSlot + 27;
                        lastSlot = n3 % 128;
                        int n4 = n3 % 2;
                        char second = pair[1];
                        char first = pair[0];
                        // The char cast keeps only the low 16 bits of the mask XOR, so the added
                        // key is in 0..65535.
                        int mixed = (first + sum) ^ ((first << 4) + (char) (int) (maskC ^ 0xccfbcf74fe61b22cL));
                        int shifted = first >>> 5;
                        char keyA = maskA;
                        char newSecond;
                        try {
                            // The second half is updated first from the current first half, with
                            // maskA as the key.
                            Object[] args = {(int) second, mixed, shifted, (int) keyA};
                            Object method = MethodCache.methods.get(-37219015);
                            if (method == null) {
                                method = ((Class) MethodCache.loadClass(TextUtils.getOffsetAfter("", 0),
                                        (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 54145),
                                        TextUtils.lastIndexOf("", '0', 0, 0) + 12))
                                        .getMethod("", int.class, int.class, int.class, int.class);
                                // Both halves share one cache key, so whichever lookup runs first
                                // stores the Method and the other reuses it.
                                MethodCache.methods.put(-37219015, method);
                            }
                            newSecond = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        pair[1] = newSecond;
                        char currentFirst = pair[0];
                        // Uses the just-updated second half, so the two updates in a round must
                        // stay in this order.
                        int mixedSecond = (newSecond + sum) ^ ((newSecond << 4) + (char) (int) (maskD ^ 0xccfbcf74fe61b22cL));
                        int shiftedSecond = newSecond >>> 5;
                        char keyB = maskB;
                        char newFirst;
                        try {
                            Object[] args = {(int) currentFirst, mixedSecond, shiftedSecond, (int) keyB};
                            Object method = MethodCache.methods.get(-37219015);
                            if (method == null) {
                                float maxVolume = AudioTrack.getMaxVolume();
                                // The first argument is the sign of the maximum volume minus one.
                                method = ((Class) MethodCache.loadClass((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1,
                                        (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 54145),
                                        11 - TextUtils.getCapsMode("", 0, 0)))
                                        .getMethod("", int.class, int.class, int.class, int.class);
                                MethodCache.methods.put(-37219015, method);
                            }
                            newFirst = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        pair[0] = newFirst;
                        sum -= 40503;
                        int n5 = nextSlot + 75;
                        lastSlot = n5 % 128;
                        int n6 = n5 % 2;
                    }
                    // After all 16 rounds, the pair is written back to the same two positions it
                    // was read from.
                    decoded[state.index] = pair[0];
                    decoded[state.index + 1] = pair[1];
                    // Advances the state to the next pair
                    try {
                        // The while loop never advances state.index itself; it relies on this call
                        // to move to the next pair.
                        Object[] args = {state, state};
                        Object method = MethodCache.methods.get(1048351959);
                        if (method == null) {
                            int argb = Color.argb(0, 0, 0, 0);
                            char classKey = (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 54145);
                            float minVolume = AudioTrack.getMinVolume();
                            method = ((Class) MethodCache.loadClass(argb, classKey,
                                    11 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)))
                                    .getMethod("", Object.class, Object.class);
                            MethodCache.methods.put(1048351959, method);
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
                // Chars beyond length are dropped, so the decoded array may be longer than the
                // returned string.
                result[0] = new String(decoded, 0, length);
            } catch (Throwable th) {
                throw rethrow(th);
            }
        }

        static void initMasks() {
            // These fixed values are set here rather than in declarations, so decoding sees them
            // only after this call.
            maskD = (char) 60778;
            maskB = (char) 31998;
            maskC = (char) 42777;
            maskA = (char) 5584;
        }

        private VersionHolder() {
        }

        private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
            throw (T) th;
        }
    }
}
