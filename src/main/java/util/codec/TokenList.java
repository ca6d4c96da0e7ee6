/*
 * A NamedBase subclass that holds a list of Element2 values and passes a description of them to
 * the superclass constructor. The description is a decoded prefix followed by Arrays.toString of
 * the list. Its decode builds that prefix by shifting each source char by an offset, transforming
 * it through a reflectively loaded method cached in ReflectionCache.methods, and then optionally
 * rotating and reversing the result.
 */
package util.codec;

import android.graphics.PointF;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;

public final class TokenList extends NamedBase {
    /**
     * Static counters updated during decoding; each update reduces its step modulo 128.
     */
    private static int flowCounterA;
    private static int flowCounterB = 1;
    /**
     * Passed as the second argument to the per-character reflective transform on every decode.
     */
    private static int charKey = 1202472658;

    /**
     * The description is computed from items before the field is set, since super must run first;
     * the list is kept as given.
     */
    public TokenList(List<Element2<?>> items) {
        super(describe(items));
        this.items = items;
    }

    /**
     * Offset, shift and length all come from platform calls that are combined with constants.
     */
    private static String describe(List<Element2<?>> items) {
        char[] content = {};
        int offset = 190 - View.combineMeasuredStates(0, 0);
        long time = android.os.Process.getElapsedCpuTime();
        int shift = (time < 0L ? -1 : time == 0L ? 0 : 1) + 21;
        float density = PointF.length(0.0F, 0.0F);
        int length = (density > 0.0F ? 1 : density == 0.0F ? 0 : -1) + 27;
        Object[] result = new Object[1];
        decode(content, offset, shift, true, length, result);
        String prefix = ((String) result[0]).intern();
        // Arrays.toString renders each element with its toString inside brackets, separated by
        // commas.
        return new StringBuilder(prefix).append(Arrays.toString(items.toArray())).toString();
    }

    /**
     * Holds the same list reference passed to the constructor, so later changes to that list show
     * through this field.
     */
    private final List<Element2<?>> items;

    // Decodes an obfuscated string and stores it in result[0].
    private static void decode(char[] source, int offset, int shift, boolean reverse, int length, Object[] result) {
        // Decodes into a buffer of length chars and stores the finished string in result[0];
        // source must hold at least length chars.
        try {
            int mod = 2 % 2;
            DecodeState state = new DecodeState();
            char[] chars = new char[length];
            state.index = 0;
            Throwable error;
            decodeLoop: while (true) {
                // Once every position is filled, the post-processing steps run in order: rotation
                // first, then reversal.
                if (state.index >= length) {
                    // Rotates left by shift positions: with length 5, shift 2 and "abcde", the
                    // copy's "ab" goes to the end and "cde" to the front, giving "cdeab"; a shift
                    // larger than length makes arraycopy throw.
                    if (shift > 0) {
                        state.shift = shift;
                        char[] copy = new char[length];
                        System.arraycopy(chars, 0, copy, 0, length);
                        System.arraycopy(copy, 0, chars, length - state.shift, state.shift);
                        System.arraycopy(copy, state.shift, chars, 0, length - state.shift);
                    }
                    // Writes the chars into a fresh array in reverse order; the index again
                    // advances only through the reflective call with the state.
                    if (reverse) {
                        char[] reversed = new char[length];
                        state.index = 0;
                        while (state.index < length) {
                            reversed[state.index] = chars[length - state.index - 1];
                            try {
                                Object[] args = {state, state};
                                Object method = ReflectionCache.methods.get(-887308328);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(KeyEvent.keyCodeFromString(""),
                                            (char) (TextUtils.getTrimmedLength("") + 54145),
                                            TextUtils.lastIndexOf("", '0', 0, 0) + 12))
                                            .getMethod("", Object.class, Object.class);
                                    ReflectionCache.methods.put(-887308328, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                error = e1;
                                break decodeLoop;
                            }
                        }
                        int step = flowCounterB + 75;
                        flowCounterA = step % 128;
                        int parity = step % 2;
                        chars = reversed;
                    }
                    result[0] = new String(chars);
                    return;
                }
                int step = flowCounterB + 33;
                flowCounterA = step % 128;
                int parity = step % 2;
                state.current = source[state.index];
                // The offset is added before the reflective transform, so the transform sees the
                // shifted value.
                chars[state.index] = (char) (offset + state.current);
                int position = state.index;
                char current = chars[position];
                int key = charKey;
                char charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = (int) current;
                    Object method = ReflectionCache.methods.get(1488302548);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(TextUtils.getOffsetBefore("", 0),
                                (char) (54145 - KeyEvent.keyCodeFromString("")),
                                11 - ExpandableListView.getPackedPositionType(0L))).getMethod("", int.class, int.class);
                        ReflectionCache.methods.put(1488302548, method);
                    }
                    // The transformed Character replaces the shifted char at the same position.
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e1) {
                    error = e1;
                    break;
                }
                chars[position] = charValue;
                // On success this call advances the state and the loop continues; on failure the
                // error is kept and the loop ends.
                try {
                    Object[] args = {state, state};
                    Object method = ReflectionCache.methods.get(-887308328);
                    if (method == null) {
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        method = ((Class) ReflectionCache.loadClass(packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1,
                                (char) (54145 - ExpandableListView.getPackedPositionGroup(0L)),
                                (ViewConfiguration.getScrollBarSize() >> 8) + 11))
                                .getMethod("", Object.class, Object.class);
                        ReflectionCache.methods.put(-887308328, method);
                    }
                    ((Method) method).invoke(null, args);
                    continue;
                } catch (Throwable e1) {
                    error = e1;
                }
                break;
            }
            // Rethrows the cause of the reflective failure when present, otherwise the failure
            // itself, through sneakyThrow.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic erasure makes this cast a no-op, so checked exceptions escape decode unchanged.
        throw (T) thrown;
    }
}
