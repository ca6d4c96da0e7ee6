/*
 * Holds an opaque handle that CompatHelper turns into a ContentCaptureSession, and when the class
 * loads it builds two interned strings, kys and kyd, by running decode on fixed inputs. decode
 * first maps the alphabet table and the width value through reflected methods, which are looked up
 * through ReflectionCache and cached by integer key. It then undoes a pair substitution over a
 * grid of that width, XORs every char and hands the String back in the caller's one-slot array.
 * The static counter pairs flowCounter/flowState and decodeFlowCounter/decodeFlowState are shared
 * by all calls and only choose between branches. initTables must run before decode, and the static
 * block calls it first.
 */
package util.codec;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.contentcapture.ContentCaptureSession;

import java.lang.reflect.Method;

public class ContentSessionHolder {
    /**
     * Shared by every decode call: it starts at 0 and is only ever set to an even step % 128,
     * which fixes the branches decode takes.
     */
    private static int decodeFlowCounter;
    private static int decodeFlowState = 1;
    /**
     * Grid that decoded pairs index into, as row * width + column; decode maps a copy of it and
     * leaves this array as it is.
     */
    private static char[] alphabet;
    /**
     * Goes through the reflected char mapping to give the grid width, so this char is not itself
     * the width.
     */
    private static char encodedWidth;
    private static int flowCounter;
    /**
     * Interned results of the two decode calls in the static initializer.
     */
    private static final String kys;
    private static final String kyd;
    private static int flowState;
    private Object handle;

    static {
        flowState = 1;
        // decode reads alphabet and encodedWidth, and initTables is what sets them, so this call
        // must come before either decode.
        initTables();
        char[] encodedFirst = {};
        // Color.red(0) and Color.green(0) are both 0, so the first call decodes 28 chars with a
        // shift of 68.
        int firstLength = 28 - Color.red(0);
        byte firstShift = (byte) (Color.green(0) + 68);
        Object[] firstResult = new Object[1];
        decode(encodedFirst, firstLength, firstShift, firstResult);
        kys = ((String) firstResult[0]).intern();
        char[] encodedSecond = {};
        // lastIndexOf on an empty string returns -1, giving a length of 27; because the length is
        // odd, decode treats the last char on its own.
        int secondLength = TextUtils.lastIndexOf("", '0') + 28;
        float maxVolume = AudioTrack.getMaxVolume();
        // The sign of the maximum volume plus 5 gives the shift, so a positive volume gives 6.
        byte secondShift = (byte) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 5);
        Object[] secondResult = new Object[1];
        decode(encodedSecond, secondLength, secondShift, secondResult);
        kyd = ((String) secondResult[0]).intern();
        int next = flowCounter + 53;
        flowState = next % 128;
        int parity = next % 2;
    }

    /**
     * Returns the handle as converted by CompatHelper. flowCounter starts at 0, and each call adds
     * 75 and then 29, an even total, while % 128 keeps parity, so after keeps flowCounter's parity
     * and stays even and the throw branch is not taken. For example, the first call gives
     * flowState 75 and after 104.
     */
    public ContentCaptureSession getContentCaptureSession() {
        int unused = 2 % 2;
        int next = flowCounter + 75;
        flowState = next % 128;
        int parity = next % 2;
        ContentCaptureSession session = CompatHelper.toContentCaptureSession(this.handle);
        int after = flowState + 29;
        flowCounter = after % 128;
        if (after % 2 != 0) {
            throw null;
        }
        return session;
    }

    // Decodes a pair-substitution encoded string and stores it in result[0].
    private static void decode(char[] encoded, int length, byte shift, Object[] result) {
        // Any Throwable from the steps below, including the unwrapped cause of a reflective call,
        // goes out through rethrow unchanged, so checked exceptions leave without being declared.
        try {
            int unused = 2 % 2;
            // state carries the index, the two chars of the current pair and their rows and
            // columns, and the same object is handed to the reflected helpers.
            CipherState state = new CipherState();
            char[] table = ContentSessionHolder.alphabet;
            Throwable failure;
            decoding: {
                // A null alphabet skips mapping and leaves table null; otherwise each entry is
                // copied through the reflected char-to-char method into a new array.
                if (table != null) {
                    int tableLength = table.length;
                    char[] mapped = new char[tableLength];
                    for (int index = 0; index < tableLength; index++) {
                        char entry = table[index];
                        char mappedEntry;
                        try {
                            Object[] args = {(int) entry};
                            // Each Method is looked up once per key and stored in
                            // ReflectionCache.methodCache for later calls. The argument arithmetic
                            // gives 0, 54145 and 11, because MeasureSpec.getSize(0),
                            // getOffsetBefore("", 0) and complexToFraction of 0 are all 0.
                            Object method = ReflectionCache.methodCache.get(-61759546);
                            if (method == null) {
                                int size = View.MeasureSpec.getSize(0);
                                char seed = (char) (54145 - TextUtils.getOffsetBefore("", 0));
                                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                method = ((Class) ReflectionCache.loadClass(size, seed,
                                        (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 11))
                                        .getMethod("", int.class);
                                ReflectionCache.methodCache.put(-61759546, method);
                            }
                            mappedEntry = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            // Leaves the labelled block; failure is then unwrapped and rethrown
                            // below.
                            break decoding;
                        }
                        mapped[index] = mappedEntry;
                    }
                    table = mapped;
                }
                // The width goes through the same cached method, under the same key, as the
                // alphabet entries.
                char widthKey = ContentSessionHolder.encodedWidth;
                char width;
                try {
                    Object[] args = {(int) widthKey};
                    Object method = ReflectionCache.methodCache.get(-61759546);
                    if (method == null) {
                        float pointLength = PointF.length(0.0F, 0.0F);
                        int sign = pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1;
                        char seed = (char) (54145 - (ViewConfiguration.getTapTimeout() >> 16));
                        float complexValue = TypedValue.complexToFloat(0);
                        method = ((Class) ReflectionCache.loadClass(sign, seed,
                                (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1) + 11))
                                .getMethod("", int.class);
                        ReflectionCache.methodCache.put(-61759546, method);
                    }
                    width = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break decoding;
                }
                char[] output = new char[length];
                int pairedLength;
                // With an odd length the last char has no partner and is only shifted, e.g. length
                // 27 gives pairedLength 26 and output[26] = encoded[26] - shift.
                if (length % 2 != 0) {
                    pairedLength = length - 1;
                    output[pairedLength] = (char) (encoded[pairedLength] - shift);
                } else {
                    pairedLength = length;
                }
                if (pairedLength > 1) {
                    int next = decodeFlowCounter + 75;
                    decodeFlowState = next % 128;
                    int parity = next % 2;
                    state.index = 0;
                    // Walks the input two chars at a time; state.index points at the first char of
                    // the current pair and goes up by 2 after each pass.
                    while (state.index < pairedLength) {
                        int step = decodeFlowState + 25;
                        decodeFlowCounter = step % 128;
                        pair: {
                            // decodeFlowCounter is always even (each decodeFlowState is that
                            // counter plus an odd number, mod 128), so step is always even and the
                            // else branch, which pairs index with index + 1, is the one that runs.
                            if (step % 2 != 0) {
                                state.first = encoded[state.index];
                                state.second = encoded[state.index << 1];
                                if (state.first == state.second) {
                                    output[state.index] = (char) (state.first - shift);
                                    output[state.index + 1] = (char) (state.second - shift);
                                    break pair;
                                }
                            } else {
                                state.first = encoded[state.index];
                                state.second = encoded[state.index + 1];
                                // When the two chars of a pair are equal the pair is not
                                // substituted; each char is only shifted down by shift.
                                if (state.first == state.second) {
                                    output[state.index] = (char) (state.first - shift);
                                    output[state.index + 1] = (char) (state.second - shift);
                                    break pair;
                                }
                            }
                            int check;
                            try {
                                // The reflected helper receives the same state object and the
                                // width several times; its int result is compared with
                                // state.secondColumn to choose one of the three cases below.
                                Object[] args = new Object[13];
                                args[12] = state;
                                args[11] = (int) width;
                                args[10] = state;
                                args[9] = state;
                                args[8] = (int) width;
                                args[7] = state;
                                args[6] = state;
                                args[5] = (int) width;
                                args[4] = state;
                                args[3] = state;
                                args[2] = (int) width;
                                args[1] = state;
                                args[0] = state;
                                Object method = ReflectionCache.methodCache.get(1683327277);
                                if (method == null) {
                                    int trimmedLength = TextUtils.getTrimmedLength("");
                                    float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    method = ((Class) ReflectionCache.loadClass(trimmedLength,
                                            (char) (54145
                                            - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1)),
                                            (ViewConfiguration.getLongPressTimeout() >> 16) + 11))
                                            .getMethod("", Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class);
                                    ReflectionCache.methodCache.put(1683327277, method);
                                }
                                check = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decoding;
                            }
                            // First case: a second reflected helper gives the first position, and
                            // the second position is the row-major index secondRow * width +
                            // secondColumn.
                            if (check == state.secondColumn) {
                                int firstPosition;
                                try {
                                    Object[] args = new Object[11];
                                    args[10] = state;
                                    args[9] = (int) width;
                                    args[8] = state;
                                    args[7] = (int) width;
                                    args[6] = (int) width;
                                    args[5] = state;
                                    args[4] = state;
                                    args[3] = (int) width;
                                    args[2] = (int) width;
                                    args[1] = state;
                                    args[0] = state;
                                    Object method = ReflectionCache.methodCache.get(2135900775);
                                    if (method == null) {
                                        long uptimeMillis = SystemClock.uptimeMillis();
                                        method = ((Class) ReflectionCache.loadClass(
                                                1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                                                (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 54145),
                                                KeyEvent.normalizeMetaState(0) + 11))
                                                .getMethod("", Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class);
                                        ReflectionCache.methodCache.put(2135900775, method);
                                    }
                                    firstPosition = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break decoding;
                                }
                                int secondPosition = state.secondRow * width + state.secondColumn;
                                output[state.index] = table[firstPosition];
                                output[state.index + 1] = table[secondPosition];
                            } else if (state.firstRow == state.secondRow) {
                                int branch = decodeFlowCounter + 103;
                                decodeFlowState = branch % 128;
                                int branchParity = branch % 2;
                                // Same row: each column moves one step left and wraps; adding
                                // width - 1 before % keeps the value non-negative, so with width 5
                                // column 0 becomes 4 and column 3 becomes 2.
                                state.firstColumn = (state.firstColumn + width - 1) % width;
                                state.secondColumn = (state.secondColumn + width - 1) % width;
                                int firstPosition = state.firstRow * width + state.firstColumn;
                                int secondPosition = state.secondRow * width + state.secondColumn;
                                output[state.index] = table[firstPosition];
                                output[state.index + 1] = table[secondPosition];
                            } else {
                                // Different rows: the two chars swap columns and keep their rows,
                                // so with width 5, firstRow 1, firstColumn 3, secondRow 2 and
                                // secondColumn 0 the positions are 1*5+0 = 5 and 2*5+3 = 13.
                                int firstPosition = state.firstRow * width + state.secondColumn;
                                int secondPosition = state.secondRow * width + state.firstColumn;
                                output[state.index] = table[firstPosition];
                                output[state.index + 1] = table[secondPosition];
                            }
                        }
                        state.index += 2;
                    }
                }
                int position = 0;
                // decodeFlowCounter is even here, so tick is always odd and every char is XORed
                // with 0x359a one position at a time; the branch that steps by 108 does not run.
                while (position < length) {
                    int tick = decodeFlowCounter + 17;
                    decodeFlowState = tick % 128;
                    if (tick % 2 == 0) {
                        output[position] ^= 0x1c75;
                        position += 108;
                        continue;
                    }
                    output[position] ^= 0x359a;
                    position++;
                }
                // The method returns nothing, so the caller reads the String back from result[0].
                result[0] = new String(output);
                return;
            }
            // A reflective invoke wraps what it throws in InvocationTargetException, so the cause,
            // when there is one, is thrown instead and the caller sees the original error.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Sets the table and width that decode reads. The static initializer calls it before the first
     * decode, and a later call sets both fields again.
     */
    static void initTables() {
        alphabet = new char[]{};
        encodedWidth = '\u67e8';
    }

    /**
     * Throws the given Throwable unchanged. T is inferred as an unchecked type where it is called,
     * so a checked exception passes without a throws clause, and the RuntimeException return type
     * only lets callers write throw rethrow(...) so the compiler treats that path as ending.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
