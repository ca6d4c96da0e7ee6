/*
 * Wraps one value so that equality, hashing and string form all follow that value, and adds a
 * static wrap step that rejects a removed-marker object before casting to NativeHandle. Both
 * hashCode and wrap go through decodeArray, whose key arguments pick the branch: hashing, or the
 * marker check and cast. The error message and the toString prefix are rebuilt at run time by
 * decodeChars. It shifts, maps, rotates and reverses characters through methods that are looked up
 * by reflection and cached in ReflectionCache. Most methods also step shared static counters
 * modulo 128.
 */
package util.codec;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.telephony.cdma.CdmaCellLocation;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

public final class SecureRef<S extends NativeHandle<S>> {

    private static int pendingSlot;
    private static int currentSlot = 1;
    /**
     * state and counter are stepped from each other's values and kept in 0..127 by the % 128;
     * being static, they are shared by every instance.
     */
    private static int state;
    private static int counter = 1;
    /**
     * Passed as the second argument to the reflectively called char-mapping method, once for each
     * character.
     */
    private static int key = 1202472450;

    /**
     * The wrapped object that toString, equals and hashCode read; hashOrZero maps null to 0.
     */
    private Object value;

    // The arithmetic over the three keys selects either the hash of the wrapped value or the checked cast.
    public static Object decodeArray(Object[] args, int first, int second, int third) {
        int inverted = ~first;
        Object result;
        // Per bit, the last two terms sum to first + ~second, so the whole test reduces to first +
        // second != 1 for any third. hashCode passes -688453961 and 688453961 (sum 0), so it takes
        // the hash branch. wrap passes 345155741 and -345155740 (sum 1), so it takes the cast
        // branch.
        if (first * -381 + second * 192 + inverted * -191 + (first | ~(second | third)) * 191
                + (~(inverted | second) | ~(second | ~third)) * 191 != 1) {
            result = hashOfValue(args);
        } else {
            Object target = args[0];
            int zero = 2 % 2;
            int step = counter + 101;
            state = step % 128;
            int parity = step % 2;
            // Compared by reference, so only the exact marker object is rejected, and the message
            // text is built only on this path.
            if (target == Markers.removed()) {
                char[] encoded = {};
                int shift = (ViewConfiguration.getLongPressTimeout() >> 16) + 273;
                int rotation = KeyEvent.normalizeMetaState(0) + 20;
                int length = Color.alpha(0) + 24;
                Object[] out = new Object[1];
                decodeChars(encoded, shift, rotation, true, length, out);
                String message = ((String) out[0]).intern().toString();
                throw new IllegalStateException(message);
            }
            int nextStep = counter + 41;
            state = nextStep % 128;
            int nextParity = nextStep % 2;
            Preconditions2.checkNotNull(target, "");
            // A non-marker target that is not a NativeHandle fails here with ClassCastException.
            result = (NativeHandle) target;
        }
        return result;
    }

    // Shifts each char, maps it through a reflectively loaded method, then rotates and optionally reverses the result.
    private static void decodeChars(char[] encoded, int shift, int rotation, boolean reverse, int length, Object[] out) {
        try {
            int zero = 2 % 2;
            // The cursor holds offset, current char and width as an object, because the reflective
            // calls receive it rather than plain ints.
            PointState cursor = new PointState();
            char[] decoded = new char[length];
            cursor.offset = 0;
            // The loop ends only when cursor.offset reaches length; inside the body, the only call
            // given the cursor is the second reflective call.
            while (cursor.offset < length) {
                cursor.current = encoded[cursor.offset];
                // Adds shift to the char; the cast truncates the sum back to 16 bits.
                decoded[cursor.offset] = (char) (shift + cursor.current);
                int index = cursor.offset;
                char shifted = decoded[index];
                int seed = key;
                char charValue;
                try {
                    Object[] callArgs = new Object[2];
                    callArgs[1] = seed;
                    callArgs[0] = (int) shifted;
                    // The Method is cached under a fixed int key, so the class load and getMethod
                    // run only on a cache miss.
                    Object method = ReflectionCache.methods.get(1488302548);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(KeyEvent.normalizeMetaState(0),
                                (char) (54145 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)),
                                ExpandableListView.getPackedPositionGroup(0L) + 11))
                                .getMethod("", int.class, int.class);
                        ReflectionCache.methods.put(1488302548, method);
                    }
                    // Invokes the static method with the shifted char as an int and the key, and
                    // stores the unboxed Character in place of the shifted char.
                    charValue = (Character) ((Method) method).invoke(null, callArgs);
                } catch (Throwable e) {
                    // Method.invoke wraps anything the target throws, keeping it as the cause;
                    // unwrapping rethrows that original, otherwise the reflection error itself.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                decoded[index] = charValue;
                try {
                    Object[] callArgs = {cursor, cursor};
                    Object method = ReflectionCache.methods.get(-887308328);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(View.MeasureSpec.getMode(0),
                                (char) (Drawable.resolveOpacity(0, 0) + 54145),
                                View.MeasureSpec.getSize(0) + 11)).getMethod("", Object.class, Object.class);
                        ReflectionCache.methods.put(-887308328, method);
                    }
                    ((Method) method).invoke(null, callArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int step = currentSlot + 87;
                pendingSlot = step % 128;
                int parity = step % 2;
            }
            // Rotates left by width. For example, "abcd" with width 1: copy[0] goes to the last
            // slot and copy[1..3] to the front, giving "bcda".
            if (rotation > 0) {
                int step = currentSlot + 13;
                pendingSlot = step % 128;
                int parity = step % 2;
                cursor.width = rotation;
                char[] copy = new char[length];
                System.arraycopy(decoded, 0, copy, 0, length);
                System.arraycopy(copy, 0, decoded, length - cursor.width, cursor.width);
                System.arraycopy(copy, cursor.width, decoded, 0, length - cursor.width);
            }
            // Example: "bcda" becomes "adcb", with reversed[i] taken from decoded[length - i - 1].
            if (reverse) {
                int step = currentSlot + 93;
                pendingSlot = step % 128;
                int parity = step % 2;
                char[] reversed = new char[length];
                cursor.offset = 0;
                while (cursor.offset < length) {
                    reversed[cursor.offset] = decoded[length - cursor.offset - 1];
                    try {
                        Object[] callArgs = {cursor, cursor};
                        Object method = ReflectionCache.methods.get(-887308328);
                        if (method == null) {
                            int measureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
                            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            float complexValue = TypedValue.complexToFloat(0);
                            method = ((Class) ReflectionCache.loadClass(measureSpec,
                                    (char) ((degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 54145),
                                    11 - (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1)))
                                    .getMethod("", Object.class, Object.class);
                            ReflectionCache.methods.put(-887308328, method);
                        }
                        ((Method) method).invoke(null, callArgs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                decoded = reversed;
            }
            // The result goes through the caller's one-element array because the method returns
            // nothing.
            out[0] = new String(decoded);
        } catch (Throwable thrown) {
            // Any throwable, checked ones included, leaves unchanged through rethrow.
            throw rethrow(thrown);
        }
    }

    public static final boolean isSentinel(Object candidate) {
        int zero = 2 % 2;
        int step = state + 11;
        counter = step % 128;
        if (step % 2 == 0) {
            Markers.removed();
            ((Object) null).hashCode();
            throw null;
        }
        // True only for the very object returned by Markers.removed(), since == compares identity.
        boolean result = candidate == Markers.removed();
        int nextStep = counter + 21;
        state = nextStep % 128;
        int parity = nextStep % 2;
        return result;
    }

    private static Object hashOfValue(Object[] args) {
        // args[0] must be a SecureRef, which is what hashCode supplies.
        SecureRef ref = (SecureRef) args[0];
        int zero = 2 % 2;
        int step = counter + 19;
        state = step % 128;
        int parity = step % 2;
        int hash = hashOrZero(ref.value);
        if (parity != 0) {
            int never = 20 / 0;
        }
        return hash;
    }

    private Object initializeRuntime() {
        int zero = 2 % 2;
        int current = counter;
        int step = current + 117;
        state = step % 128;
        int parity = step % 2;
        // Returns this wrapper's value; valueEquals calls it on the other wrapper to read that
        // wrapper's value.
        Object result = this.value;
        int nextStep = current + 25;
        state = nextStep % 128;
        int nextParity = nextStep % 2;
        return result;
    }

    @Override
    public final String toString() {
        int zero = 2 % 2;
        int step = counter + 55;
        state = step % 128;
        int parity = step % 2;
        // The result is the decoded prefix, then the value as StringBuilder appends it (null
        // becomes "null"), then ')'.
        String result = formatWith(value);
        int nextStep = counter + 63;
        state = nextStep % 128;
        int nextParity = nextStep % 2;
        return result;
    }

    @Override
    public final int hashCode() {
        // The hash branch returns a boxed Integer, which is unboxed here; the identity hash passed
        // as third key does not affect which branch runs.
        return ((Integer) decodeArray(new Object[]{this}, -688453961, 688453961, System.identityHashCode(this))).intValue();
    }

    @Override
    public final boolean equals(Object other) {
        int zero = 2 % 2;
        int step = counter + 51;
        state = step % 128;
        int parity = step % 2;
        // Matches hashCode in depending only on value, so equal wrappers also hash alike when
        // Preconditions2.equal agrees with the values' own equals.
        boolean result = valueEquals(value, other);
        int nextStep = counter + 83;
        state = nextStep % 128;
        int nextParity = nextStep % 2;
        return result;
    }

    private static String formatWith(Object content) {
        int zero = 2 % 2;
        char[] encoded = {};
        float complexValue = TypedValue.complexToFloat(0);
        int shift = (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1) + 274;
        int rotation = (ViewConfiguration.getWindowTouchSlop() >> 8) + 20;
        float maxVolume = AudioTrack.getMaxVolume();
        int length = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 21;
        Object[] out = new Object[1];
        decodeChars(encoded, shift, rotation, true, length, out);
        // intern makes repeated calls return one shared String instance for the prefix.
        String prefix = ((String) out[0]).intern();
        String result = new StringBuilder(prefix).append(content).append(')').toString();
        int step = state + 113;
        counter = step % 128;
        int parity = step % 2;
        return result;
    }

    private static int hashOrZero(Object content) {
        int zero = 2 % 2;
        int current = counter;
        int step = current + 49;
        state = step % 128;
        int parity = step % 2;
        int hash;
        // A null value hashes to 0, so a wrapper around null still has a defined hashCode.
        if (content == null) {
            current += 27;
            state = current % 128;
            int nullParity = current % 2;
            hash = 0;
        } else {
            hash = content.hashCode();
        }
        int nextStep = counter + 23;
        state = nextStep % 128;
        int nextParity = nextStep % 2;
        return hash;
    }

    public static final NativeHandle wrap(Object target) {
        // The current time serves only as the third key and does not change the branch, which is
        // always the marker check and cast.
        return (NativeHandle) decodeArray(new Object[]{target}, 345155741, -345155740, (int) System.currentTimeMillis());
    }

    private static boolean valueEquals(Object content, Object other) {
        int zero = 2 % 2;
        // instanceof is false for null, so a null argument returns false without reading any
        // value.
        if (other instanceof SecureRef) {
            if (!Preconditions2.equal(content, ((SecureRef) other).initializeRuntime())) {
                int step = counter + 105;
                state = step % 128;
                int parity = step % 2;
                return false;
            }
            return true;
        }
        int step = state + 71;
        counter = step % 128;
        int parity = step % 2;
        return false;
    }

    public static <S extends NativeHandle<S>> Object identity(Object target) {
        int zero = 2 % 2;
        int current = counter;
        int step = current + 59;
        state = step % 128;
        int parity = step % 2;
        int nextStep = current + 43;
        state = nextStep % 128;
        if (nextStep % 2 != 0) {
            int never = 90 / 0;
        }
        // Returns the argument unchanged and uncast; the type parameter only shapes the caller's
        // view.
        return target;
    }

    // Throws a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable propagates as-is. The
        // RuntimeException return type lets callers write throw rethrow(...), so flow analysis
        // sees a throw there.
        throw (T) thrown;
    }
}
