/*
 * Creates two StringKey markers once, during class initialization, from strings built by decode,
 * and hands out the same instances through getters; ResumeState compares its state with them by
 * reference. decode copies a slice of a converted character table given by offset and length,
 * passes each character through one of two reflective conversions chosen by a per-position flag
 * and fed the previous output character, then optionally rotates, reverses and shifts the result.
 * wrap stores a value in a ValueHolder, with EmptyToken.empty in place of null. initChars must run
 * before the first decode, and the static block calls it first.
 */
package util.codec;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

public final class Sentinels2 {

    /**
     * Character table read by decode and set by initChars.
     */
    private static char[] keyChars;

    /**
     * Scratch counters stepped by fixed amounts and reduced modulo 128; the markers and decoded
     * strings are not built from them.
     */
    private static int counter;

    /**
     * Final and built once in the static block, so getPendingMarker and getCancelledMarker return
     * one shared instance each.
     */
    private static final StringKey pendingMarker;

    private static final StringKey cancelledMarker;

    private static int index;

    private static int tempCounterB;
    private static int tempCounterA = 1;

    public static final StringKey getCancelledMarker() {
        int unused = 2 % 2;
        int step = index + 33;
        counter = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return cancelledMarker;
    }

    // Decodes an obfuscated string into result[0].
    private static void decode(int[] data, byte[] flags, boolean reverse, Object[] result) {
        try {
            int unused = 2 % 2;
            ScanFrame frame = new ScanFrame();
            // data holds offset, length, shift and rotation in that order, so it needs at least
            // four elements.
            int offset = data[0];
            int length = data[1];
            int shift = data[2];
            int rotation = data[3];
            char[] table = Sentinels2.keyChars;
            Throwable failure;
            decoding: {
                // When the table exists, each entry goes through a one-argument reflective
                // conversion into a new array, leaving keyChars unchanged.
                if (table != null) {
                    int step = tempCounterA + 89;
                    tempCounterB = step % 128;
                    int parity = step % 2;
                    int tableLength = table.length;
                    char[] converted = new char[tableLength];
                    for (int position = 0; position < tableLength; position++) {
                        char original = table[position];
                        char charValue;
                        try {
                            Object[] args = {(int) original};
                            Object method = ReflectionChar.methodCache.get(-61461636);
                            if (method == null) {
                                method = ((Class) ReflectionChar.loadClass(ExpandableListView.getPackedPositionGroup(0L),
                                        (char) (54145 - (ViewConfiguration.getTouchSlop() >> 8)),
                                        TextUtils.lastIndexOf("", '0') + 12)).getMethod("", int.class);
                                ReflectionChar.methodCache.put(-61461636, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decoding;
                        }
                        converted[position] = charValue;
                    }
                    int endStep = tempCounterA + 21;
                    tempCounterB = endStep % 128;
                    int endParity = endStep % 2;
                    table = converted;
                }
                char[] decoded = new char[length];
                // Copies length characters starting at offset, so offset + length must not exceed
                // the converted table's length.
                System.arraycopy(table, offset, decoded, 0, length);
                // Without flags the copied characters pass unchanged; with flags, each position
                // must have an entry, and previous starts at '\0' for the first position.
                if (flags != null) {
                    char[] mixed = new char[length];
                    frame.topEdge = 0;
                    char previous = '\0';
                    while (frame.topEdge < length) {
                        // A flag of 1 selects the first two-argument conversion and any other
                        // value the second; both get the current character and the previous output
                        // character.
                        if (flags[frame.topEdge] == 1) {
                            int position = frame.topEdge;
                            char current = decoded[frame.topEdge];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = ReflectionChar.methodCache.get(-1142011468);
                                if (method == null) {
                                    method = ((Class) ReflectionChar.loadClass(ViewConfiguration.getLongPressTimeout() >> 16,
                                            (char) (54145 - (ViewConfiguration.getJumpTapTimeout() >> 16)),
                                            TextUtils.getCapsMode("", 0, 0) + 11)).getMethod("", int.class, int.class);
                                    ReflectionChar.methodCache.put(-1142011468, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decoding;
                            }
                            mixed[position] = charValue;
                        } else {
                            int position = frame.topEdge;
                            char current = decoded[frame.topEdge];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = ReflectionChar.methodCache.get(1377948466);
                                if (method == null) {
                                    method = ((Class) ReflectionChar.loadClass(View.resolveSize(0, 0),
                                            (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 54145),
                                            11 - (ViewConfiguration.getDoubleTapTimeout() >> 16)))
                                            .getMethod("", int.class, int.class);
                                    ReflectionChar.methodCache.put(1377948466, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decoding;
                            }
                            mixed[position] = charValue;
                            int step = tempCounterA + 81;
                            tempCounterB = step % 128;
                            if (step % 2 != 0) {
                                int ratio = 5 / 3;
                            }
                        }
                        // The character just produced becomes the second argument for the next
                        // position, so each output depends on the one before it.
                        previous = mixed[frame.topEdge];
                        try {
                            // The result of this helper is discarded, so it can act only through
                            // the frame it is given or through static state.
                            Object[] args = {frame, frame};
                            Object method = ReflectionChar.methodCache.get(2012645555);
                            if (method == null) {
                                int argb = Color.argb(0, 0, 0, 0);
                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                method = ((Class) ReflectionChar.loadClass(argb,
                                        (char) (54145
                                        - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)),
                                        android.os.Process.getGidForName("") + 12))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionChar.methodCache.put(2012645555, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decoding;
                        }
                        int step = tempCounterA + 81;
                        tempCounterB = step % 128;
                        int parity = step % 2;
                    }
                    decoded = mixed;
                }
                // Rotates left by rotation; for length 5 and rotation 2, "abcde" becomes "cdeab",
                // since copy[0..1] goes to positions 3..4 and copy[2..4] to 0..2. rotation must
                // not exceed length.
                if (rotation > 0) {
                    int step = tempCounterB + 21;
                    tempCounterA = step % 128;
                    int parity = step % 2;
                    char[] copy = new char[length];
                    System.arraycopy(decoded, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, decoded, split, rotation);
                    System.arraycopy(copy, rotation, decoded, 0, split);
                }
                if (reverse) {
                    int step = tempCounterB + 69;
                    tempCounterA = step % 128;
                    int parity = step % 2;
                    char[] reversed = new char[length];
                    frame.topEdge = 0;
                    while (frame.topEdge < length) {
                        int loopStep = tempCounterB + 37;
                        tempCounterA = loopStep % 128;
                        int next;
                        if (loopStep % 2 == 0) {
                            reversed[frame.topEdge] = decoded[length >>> frame.topEdge];
                            next = frame.topEdge << 1;
                        } else {
                            // Takes the character from the mirrored position; for length 4,
                            // position 0 gets index 3 and position 3 gets index 0.
                            reversed[frame.topEdge] = decoded[length - frame.topEdge - 1];
                            next = frame.topEdge + 1;
                        }
                        frame.topEdge = next;
                    }
                    decoded = reversed;
                }
                // Subtracts data[2], the same value as shift, from every character.
                if (shift > 0) {
                    frame.topEdge = 0;
                    while (frame.topEdge < length) {
                        decoded[frame.topEdge] = (char) (decoded[frame.topEdge] - data[2]);
                        frame.topEdge++;
                    }
                }
                result[0] = new String(decoded);
                return;
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    static {
        counter = 1;
        // Must come before the first decode, which reads keyChars.
        Sentinels2.initChars();
        int[] data = {};
        byte[] k1 = {0, 1, 1, 1};
        Object[] data1 = new Object[1];
        // k1 gives the per-position conversion flags, reverse is false, and the string arrives in
        // data1[0].
        Sentinels2.decode(data, k1, false, data1);
        String pendingName = ((String) data1[0]).intern();
        // The interned name is wrapped in a new StringKey; ResumeState compares this instance by
        // reference, not by its text.
        pendingMarker = new StringKey(pendingName);
        int[] data2 = {};
        byte[] k2 = {0, 1, 1, 1, 1, 1, 0};
        Object[] data3 = new Object[1];
        // Same steps with a longer flag array and reverse set to true.
        Sentinels2.decode(data2, k2, true, data3);
        String cancelledName = ((String) data3[0]).intern();
        cancelledMarker = new StringKey(cancelledName);
        int step = index + 99;
        counter = step % 128;
        int parity = step % 2;
    }

    /**
     * Returns the single pendingMarker instance, and ResumeState treats that identity as the
     * held-but-idle state.
     */
    public static final StringKey getPendingMarker() {
        int unused = 2 % 2;
        int step = index + 103;
        int next = counter = step % 128;
        int parity = step % 2;
        StringKey stringKey = Sentinels2.pendingMarker;
        int endStep = next + 61;
        index = endStep % 128;
        int endParity = endStep % 2;
        return stringKey;
    }

    static void initChars() {
        keyChars = new char[]{};
    }

    /**
     * Stores EmptyToken.empty in place of null, so the ValueHolder it returns never holds null;
     * the holder is returned under the ValueStore type.
     */
    public static final <T> ValueStore<T> wrap(T object) {
        int unused = 2 % 2;
        int step = index + 117;
        counter = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        Object object2 = object == null ? EmptyToken.empty : object;
        ValueStore<T> store = (ValueStore) new ValueHolder<>(object2);
        int endStep = index + 103;
        counter = endStep % 128;
        if (endStep % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return store;
    }

    // Throws any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // Lets checked throwables from the reflective calls leave decode unwrapped; the throw here
        // only ends the path for the compiler.
        throw (T) thrown;
    }
}
