/*
 * MapStore keeps at most one value per binding in a HashMap that is created on the first put. A
 * second put for the same binding throws an IllegalStateException, and the existing value stays in
 * place. The exception message joins three text pieces produced by decode with the class name of
 * the binding's value and the binding itself. decode builds each piece by shifting every char and
 * passing it through a static method looked up by reflection, then rotating and optionally
 * reversing the result. The looked-up methods are cached in ReflectionCache.methods under fixed
 * int keys.
 */
package util.codec;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class MapStore implements Store {
    /**
     * Passed as the second argument to the per-char transform in decode. Being static, every
     * instance and every decode call uses the same key.
     */
    private static int cipherKey = 1202472663;
    /**
     * Stays null until the first put, and get treats null as an empty store.
     */
    private Map<TypeToken2.Binding, Object> values;

    @Override
    public final void put(TypeToken2.Binding binding, Object value) {
        Map<TypeToken2.Binding, Object> values = this.values;
        // The first put only creates the map and skips the duplicate check, since a new map cannot
        // already hold the binding.
        if (values == null) {
            this.values = new HashMap<>();
        } else if (values.containsKey(binding)) {
            // Each binding may only be stored once
            long elapsedRealtime = SystemClock.elapsedRealtime();
            float complexToFloat = TypedValue.complexToFloat(0);
            double decDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            // decode returns its text through a one-element array, and the caller reads out[0]
            // after the call. The numeric arguments come from sign tests on platform readings.
            Object[] out = new Object[1];
            decode(new char[] {},
                    (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 182,
                    (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 6,
                    true,
                    25 - (decDegrees > 0.0 ? 1 : decDegrees == 0.0 ? 0 : -1),
                    out);
            String prefix = ((String) out[0]).intern();
            // The message starts with the first decoded piece followed by the runtime class name
            // of the binding's value.
            StringBuilder builder = new StringBuilder(prefix).append(binding.value.getClass().getName());

            float maxVolume = AudioTrack.getMaxVolume();
            Object[] out1 = new Object[1];
            decode(new char[] {},
                    Color.argb(0, 0, 0, 0) + 155,
                    3 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                    false,
                    (android.os.Process.myTid() >> 22) + 3,
                    out1);
            // Appending the binding adds its toString output after the second decoded piece.
            StringBuilder builder1 = builder.append(((String) out1[0]).intern()).append(binding);

            float maxVolume1 = AudioTrack.getMaxVolume();
            float length = PointF.length(0.0F, 0.0F);
            Object[] out2 = new Object[1];
            decode(new char[] {'\0'},
                    TextUtils.lastIndexOf("", '0') + 195,
                    maxVolume1 > 0.0F ? 1 : maxVolume1 == 0.0F ? 0 : -1,
                    true,
                    (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 1,
                    out2);
            String message = builder1.append(((String) out2[0]).intern()).toString();
            // Throwing here leaves the map unchanged, so the first value stored for the binding
            // stays in place.
            throw new IllegalStateException(message);
        }
        // This is reached only for a binding the map does not hold, so an entry is never
        // overwritten.
        this.values.put(binding, value);
    }

    @Override
    public final Object get(TypeToken2.Binding binding) {
        Map<TypeToken2.Binding, Object> values = this.values;
        if (values == null) {
            return null;
        }
        return values.get(binding);
    }

    @Override
    public final boolean isSameClass(Store store) {
        // Only an exact runtime class match counts, so a subclass of MapStore is treated as
        // different.
        return store.getClass() == getClass();
    }

    @Override
    public final Store copy() {
        // The new store starts empty, and no entries are carried over from this one.
        return new MapStore();
    }

    /**
     * Decodes an encoded string: every char is shifted by {@code offset} and passed through
     * a transform resolved at runtime, then the result is rotated by {@code rotation} and
     * optionally reversed. The decoded string is written to {@code out[0]}.
     */
    private static void decode(char[] data, int offset, int rotation, boolean reverse, int length, Object[] out) {
        try {
            // The reflected advance call receives this state object, and the loop below ends only
            // if that call moves state.index forward.
            CipherState state = new CipherState();
            char[] result = new char[length];
            state.index = 0;
            while (state.index < length) {
                state.current = data[state.index];
                // The cast keeps the low 16 bits of offset plus the char, so any overflow wraps
                // around.
                result[state.index] = (char) (offset + state.current);
                int position = state.index;
                char shifted = result[position];
                char transformed;
                try {
                    Object[] args = {(int) shifted, cipherKey};
                    // The method is resolved once through resolveClass and getMethod with two int
                    // parameters, then reused from the cache under this key.
                    Object method = ReflectionCache.methods.get(1488302548);
                    if (method == null) {
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        method = ((Class) ReflectionCache.resolveClass(
                                complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1,
                                (char) (54144 - TextUtils.lastIndexOf("", '0', 0)),
                                10 - (byte) KeyEvent.getModifierMetaStateMask()))
                                .getMethod("", int.class, int.class);
                        ReflectionCache.methods.put(1488302548, method);
                    }
                    // The method is invoked statically with a null receiver, and its result is
                    // unboxed from Character.
                    transformed = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    // A failure inside the invoked method arrives wrapped, with the real error as
                    // its cause. Unwrapping rethrows that error, and any other failure is rethrown
                    // as is.
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                result[position] = transformed;
                // Advances the state to the next char
                try {
                    Object[] args = {state, state};
                    // The same cache key is used in the reversal loop, so whichever loop runs
                    // first resolves the method for both.
                    Object method = ReflectionCache.methods.get(-887308328);
                    if (method == null) {
                        long threadTime = SystemClock.currentThreadTimeMillis();
                        method = ((Class) ReflectionCache.resolveClass(
                                1 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1),
                                (char) (TextUtils.getOffsetAfter("", 0) + 54145),
                                11 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)))
                                .getMethod("", Object.class, Object.class);
                        ReflectionCache.methods.put(-887308328, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
            }
            // This rotates left by rotation places, which must not exceed length. For example,
            // "abcde" with shift 2 copies "ab" to positions 3 and 4 and "cde" to positions 0 to 2,
            // giving "cdeab".
            if (rotation > 0) {
                state.shift = rotation;
                char[] copy = new char[length];
                System.arraycopy(result, 0, copy, 0, length);
                System.arraycopy(copy, 0, result, length - state.shift, state.shift);
                System.arraycopy(copy, state.shift, result, 0, length - state.shift);
            }
            if (reverse) {
                char[] reversed = new char[length];
                state.index = 0;
                while (state.index < length) {
                    // For length 3, reversed[0] takes result[2] and reversed[2] takes result[0].
                    reversed[state.index] = result[length - state.index - 1];
                    try {
                        Object[] args = {state, state};
                        Object method = ReflectionCache.methods.get(-887308328);
                        if (method == null) {
                            int axis = -1 - MotionEvent.axisFromString("");
                            long cpuTime = android.os.Process.getElapsedCpuTime();
                            method = ((Class) ReflectionCache.resolveClass(axis,
                                    (char) (54146 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1)),
                                    11 - (ViewConfiguration.getTapTimeout() >> 16)))
                                    .getMethod("", Object.class, Object.class);
                            ReflectionCache.methods.put(-887308328, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                }
                result = reversed;
            }
            out[0] = new String(result);
        } catch (Throwable thrown) {
            // Any throwable, including checked ones, leaves decode unchanged, so decode needs no
            // throws clause.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so it never fails. Nothing is ever returned,
        // which lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
