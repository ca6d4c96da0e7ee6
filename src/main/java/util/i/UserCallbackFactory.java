/*
 * Hands out one stored callback only when the requested type's raw class is identical to one of
 * two classes given at construction, and returns null for every other type. toString builds a
 * description by turning four encoded character arrays into text with decode, reshaping each piece
 * with transform, and placing the pieces between the two class names and the callback. decode
 * works in two passes: character pairs are mapped through a key table laid out as a grid of width
 * columns, then every character is XORed with a constant. Several static int fields act as
 * counters that the methods rewrite modulo 128, and their parity picks between code paths. These
 * counters are shared by all instances.
 */
package util.i;

import util.codec.TypeToken;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.webkit.URLUtil;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import util.codec.ScanRegion;
import util.codec.ReflectionCache;

final class UserCallbackFactory implements CallbackFactory {
    /**
     * Rewritten inside decode as (step + constant) % 128; since step is only read, every value it
     * takes there is fixed.
     */
    private static int cursor;
    /**
     * Only ever read, so each branch test in decode is fixed. For example, step + 65 is 66, which
     * is even, so pair scanning starts at position 0.
     */
    private static int step = 1;
    /**
     * Key table for decode; it is read fresh on each call, so whatever initKeys stores changes
     * every later decode.
     */
    private static char[] table;
    /**
     * Passed through the reflective converter in decode to get the grid width used for row and
     * column arithmetic.
     */
    private static char mask;
    private static int nextSlot = 1;
    private static int failure;
    /**
     * Subtracted from each shifted character in transform; it is set to 61 in the static
     * initializer.
     */
    private static int modulus;
    private static int lastSlot;
    private static int phase;
    /**
     * The two raw classes that valueOf matches by identity, together with the callback it returns
     * on a match.
     */
    final Class firstClass;
    final Class secondClass;
    final CreateUserCallback callback;

    static {
        // phase and modulus are set before initKeys runs. With failure still at its default 0, i
        // is 39, which is odd, so phase ends up as 39.
        phase = 1;
        modulus = 61;
        initKeys();
        int i = failure + 39;
        phase = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    /**
     * Resets the key table and mask that decode reads. This must run before the first decode,
     * which is why it is called from the static initializer.
     */
    static void initKeys() {
        table = new char[]{};
        mask = '\u67e9';
    }

    // Decodes a string encoded as character pairs over the key table and stores it in result[0].
    private static void decode(char[] input, int size, byte shift, Object[] result) {
        // Every failure, including ones raised by reflective calls, reaches the outer catch and is
        // rethrown unchecked through sneakyThrow, so callers see no checked exceptions.
        try {
            int unused = 2 % 2;
            ScanRegion region = new ScanRegion();
            // When a table is present, each character is passed through the cached reflective
            // method into a new array. The shared table field itself is never altered.
            char[] key = table;
            Throwable error;
            decoding: {
                if (key != null) {
                    int keyLength = key.length;
                    char[] unpacked = new char[keyLength];
                    for (int k = 0; k < keyLength; k++) {
                        char packed = key[k];
                        char unpackedChar;
                        try {
                            Object[] args = {(int) packed};
                            // Methods are cached in ReflectionCache.methods under an int id. The
                            // first call loads the class and looks up the method, and later calls
                            // reuse the stored Method.
                            Object method = ReflectionCache.methods.get(-61759546);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getTapTimeout() >> 16,
                                        (char) (TextUtils.getOffsetBefore("", 0) + 54145),
                                        TextUtils.indexOf("", "", 0) + 11)).getMethod("", int.class);
                                ReflectionCache.methods.put(-61759546, method);
                            }
                            unpackedChar = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break decoding;
                        }
                        unpacked[k] = unpackedChar;
                    }
                    key = unpacked;
                }
                // Converted by the same cached method as the key characters; the resulting width
                // is the number of columns in the key grid.
                char maskChar = mask;
                char width;
                try {
                    Object[] args = {(int) maskChar};
                    Object method = ReflectionCache.methods.get(-61759546);
                    if (method == null) {
                        int classId = ViewConfiguration.getWindowTouchSlop() >> 8;
                        float maxVolume = AudioTrack.getMaxVolume();
                        method = ((Class) ReflectionCache.loadClass(classId,
                                (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 54144),
                                (ViewConfiguration.getScrollBarSize() >> 8) + 11)).getMethod("", int.class);
                        ReflectionCache.methods.put(-61759546, method);
                    }
                    width = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    error = thrown;
                    break decoding;
                }
                // input must hold at least size characters; otherwise the array access throws, and
                // the error is rethrown unchecked.
                char[] output = new char[size];
                int pairEnd;
                // An odd trailing character is only shifted.
                if (size % 2 != 0) {
                    // For example, size 5 gives pairEnd 4: output[4] is input[4] minus shift, and
                    // the pairs at 0–1 and 2–3 are mapped below.
                    pairEnd = size - 1;
                    output[pairEnd] = (char) (input[pairEnd] - shift);
                } else {
                    pairEnd = size;
                }
                // A size of 0 or 1 leaves no pair to map, so only the trailing shift and the final
                // XOR pass apply.
                if (pairEnd > 1) {
                    int branch = step + 65;
                    cursor = branch % 128;
                    if (branch % 2 != 0) {
                        region.position = 1;
                    } else {
                        region.position = 0;
                    }
                    // region carries the current position and the row and column of both
                    // characters. It is passed to the reflective calls, and the branches below
                    // read firstRow, secondRow, firstColumn and secondColumn from it.
                    while (region.position < pairEnd) {
                        // With step at 1 this is 42, which is even, so the else branch reads the
                        // adjacent pair at position and position + 1.
                        int pairBranch = step + 41;
                        cursor = pairBranch % 128;
                        pair: {
                            if (pairBranch % 2 != 0) {
                                region.first = input[region.position];
                                region.second = input[region.position >> 1];
                                if (region.first == region.second) {
                                    output[region.position] = (char) (region.first - shift);
                                    output[region.position + 1] = (char) (region.second - shift);
                                    break pair;
                                }
                            } else {
                                region.first = input[region.position];
                                region.second = input[region.position + 1];
                                // Two equal characters are not looked up in the grid; each is only
                                // reduced by shift.
                                if (region.first == region.second) {
                                    output[region.position] = (char) (region.first - shift);
                                    output[region.position + 1] = (char) (region.second - shift);
                                    break pair;
                                }
                            }
                            int lookup;
                            try {
                                Object[] args = new Object[13];
                                args[12] = region;
                                args[11] = (int) width;
                                args[10] = region;
                                args[9] = region;
                                args[8] = (int) width;
                                args[7] = region;
                                args[6] = region;
                                args[5] = (int) width;
                                args[4] = region;
                                args[3] = region;
                                args[2] = (int) width;
                                args[1] = region;
                                args[0] = region;
                                // Thirteen arguments alternate between the region and the width.
                                // The int result is compared with region.secondColumn to choose
                                // which of the three mapping cases applies.
                                Object method = ReflectionCache.methods.get(1683327277);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(Color.argb(0, 0, 0, 0),
                                            (char) (54144 - TextUtils.lastIndexOf("", '0', 0, 0)),
                                            11 - TextUtils.getCapsMode("", 0, 0)))
                                            .getMethod("", Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class);
                                    ReflectionCache.methods.put(1683327277, method);
                                }
                                lookup = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break decoding;
                            }
                            // Three cases follow. A match uses a second reflective call for the
                            // first index, a shared row steps both columns back, and anything else
                            // swaps the columns.
                            if (lookup == region.secondColumn) {
                                int firstIndex;
                                try {
                                    Object[] args = new Object[11];
                                    args[10] = region;
                                    args[9] = (int) width;
                                    args[8] = region;
                                    args[7] = (int) width;
                                    args[6] = (int) width;
                                    args[5] = region;
                                    args[4] = region;
                                    args[3] = (int) width;
                                    args[2] = (int) width;
                                    args[1] = region;
                                    args[0] = region;
                                    Object method = ReflectionCache.methods.get(2135900775);
                                    if (method == null) {
                                        int classId = TextUtils.indexOf("", '0', 0) + 1;
                                        float origin = PointF.length(0.0F, 0.0F);
                                        method = ((Class) ReflectionCache.loadClass(classId,
                                                (char) ((origin > 0.0F ? 1 : origin == 0.0F ? 0 : -1) + 54145),
                                                10 - TextUtils.lastIndexOf("", '0')))
                                                .getMethod("", Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class);
                                        ReflectionCache.methods.put(2135900775, method);
                                    }
                                    firstIndex = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    error = thrown;
                                    break decoding;
                                }
                                // A grid index is row * width + column; for example, width 5, row
                                // 2 and column 3 give index 13 in the unpacked key.
                                int secondIndex = region.secondRow * width + region.secondColumn;
                                output[region.position] = key[firstIndex];
                                output[region.position + 1] = key[secondIndex];
                            } else if (region.firstRow == region.secondRow) {
                                // Same row: step both columns back by one.
                                region.firstColumn = (region.firstColumn + width - 1) % width;
                                region.secondColumn = (region.secondColumn + width - 1) % width;
                                int firstIndex = region.firstRow * width + region.firstColumn;
                                int secondIndex = region.secondRow * width + region.secondColumn;
                                output[region.position] = key[firstIndex];
                                output[region.position + 1] = key[secondIndex];
                                int rowBranch = step + 53;
                                cursor = rowBranch % 128;
                                int parity = rowBranch % 2;
                            } else {
                                // Rectangle: swap the columns of the pair.
                                int firstIndex = region.firstRow * width + region.secondColumn;
                                int secondIndex = region.secondRow * width + region.firstColumn;
                                output[region.position] = key[firstIndex];
                                output[region.position + 1] = key[secondIndex];
                            }
                        }
                        // Pairs never overlap; each pass consumes two input characters.
                        region.position += 2;
                        int nextBranch = step + 15;
                        cursor = nextBranch % 128;
                        int parity = nextBranch % 2;
                    }
                }
                // The XOR runs after the pair mapping and covers every output character, including
                // identical pairs and the odd trailing one.
                for (int k = 0; k < size; k++) {
                    int branch = step + 37;
                    cursor = branch % 128;
                    int parity = branch % 2;
                    output[k] ^= 0x359a;
                }
                // The result is returned through the one-element array the caller supplies.
                result[0] = new String(output);
                return;
            }
            // Method.invoke wraps an exception thrown by the target in InvocationTargetException,
            // so the cause is rethrown when present to surface the real failure.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Shifts each character by key, rotates the result by rotation and optionally reverses it.
    private static String transform(int key, int length, boolean reverse, String text, int rotation) {
        // If text is null, source is null and any length above 0 throws NullPointerException at
        // the first read. A length of 0 yields an empty string. Otherwise text must have at least
        // length characters.
        Object data = text;
        int unused = 2 % 2;
        int i2 = failure + 77;
        phase = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        if (text != null) {
            data = text.toCharArray();
            nextSlot = (lastSlot + 97) % 128;
        }
        char[] source = (char[]) data;
        char[] shifted = new char[length];
        int index = 0;
        int position = 0;
        while (position < length) {
            int branch = failure + 107;
            phase = branch % 128;
            if (branch % 2 == 0) {
                shifted[position] = (char) (source[position] * key);
                shifted[position] = (char) (shifted[position] % modulus);
                position += 121;
                continue;
            }
            // The arithmetic is done in int and then cut to char, so results wrap modulo 65536.
            // For example, 'A' (65) with key 104 and modulus 61 gives 108.
            shifted[position] = (char) (source[position] + key);
            shifted[position] = (char) (shifted[position] - modulus);
            position++;
        }
        // Rotates left by rotation and requires rotation ≤ length. For example, "abcde" with
        // rotation 2 becomes "cdeab": copy[2..4] moves to the front and copy[0..1] to the tail.
        if (rotation > 0) {
            char[] copy = new char[length];
            System.arraycopy(shifted, 0, copy, 0, length);
            int tail = length - rotation;
            System.arraycopy(copy, 0, shifted, tail, rotation);
            System.arraycopy(copy, rotation, shifted, 0, tail);
            lastSlot = (nextSlot + 37) % 128;
        }
        if (reverse) {
            int branch = phase + 23;
            failure = branch % 128;
            int parity = branch % 2;
            // Fills a new array from the end of shifted, so reversed[i] is shifted[length − i − 1]
            // and shifted itself is not modified in place.
            char[] reversed = new char[length];
            lastSlot = (nextSlot + 79) % 128;
            while (index < length) {
                int loopBranch = failure + 47;
                int next = loopBranch % 128;
                phase = next;
                if (loopBranch % 2 == 0) {
                    reversed[index] = shifted[(length >>> index) + 1];
                    index += 75;
                } else {
                    reversed[index] = shifted[(length - index) - 1];
                    index++;
                }
                next += 71;
                failure = next % 128;
                int nextParity = next % 2;
            }
            // Rotation happens before reversal, so for "abcde" with rotation 2 and reverse set,
            // the result is "baedc".
            shifted = reversed;
        }
        return new String(shifted);
    }

    /**
     * Stores the arguments without checks; a null class never equals a real raw type in valueOf,
     * and a null callback is simply returned as null.
     */
    UserCallbackFactory(Class cls, Class cls2, CreateUserCallback createUserCallback) {
        this.firstClass = cls;
        this.secondClass = cls2;
        this.callback = createUserCallback;
    }

    /**
     * context is not used. The match compares Class objects with !=, so a subclass or a boxed or
     * primitive counterpart of either class does not match.
     */
    @Override // util.i.CallbackFactory
    public final <T> CreateUserCallback<T> valueOf(CallbackContext context, TypeToken<T> type) {
        int unused = 2 % 2;
        nextSlot = (lastSlot + 121) % 128;
        // Only the raw class is compared, so every parameterization of a matching generic type
        // receives the same callback.
        Class<? super T> c = type.getRawType();
        if (c != this.firstClass) {
            int current = phase;
            int branch = current + 41;
            failure = branch % 128;
            if (branch % 2 != 0) {
                lastSlot = nextSlot % 95 / 25715;
                // Both parity branches end the same way: a type other than the two classes yields
                // null. Only the counter updates differ between them.
                if (c != this.secondClass) {
                    current += 21;
                    failure = current % 128;
                    int parity = current % 2;
                    return null;
                }
            } else {
                lastSlot = (nextSlot + 41) % 128;
                if (c != this.secondClass) {
                    current += 21;
                    failure = current % 128;
                    int parity = current % 2;
                    return null;
                }
            }
        }
        // Reached when the raw type is identical to firstClass or secondClass.
        return this.callback;
    }

    /**
     * Each of the four pieces is built the same way: decode fills a one-element array, the
     * interned string goes through transform with a key, length, reverse flag and rotation
     * computed from platform calls on constant arguments, and the interned result is appended.
     */
    @Override // java.lang.Object
    public final String toString() {
        int unused = 2 % 2;
        StringBuilder builder = new StringBuilder();
        float origin = PointF.length(0.0F, 0.0F);
        int firstKey = 163 - (origin > 0.0F ? 1 : origin == 0.0F ? 0 : -1);
        int firstLength = ExpandableListView.getPackedPositionGroup(0L) + 13;
        boolean firstReversed = !Gravity.isHorizontal(0);
        char[] firstChars = {};
        int firstSize = 12 - MotionEvent.axisFromString("");
        byte firstShift = (byte) (ExpandableListView.getPackedPositionType(0L) + 120);
        Object[] firstResult = new Object[1];
        // decode writes its string into firstResult[0], which is read and cast right after.
        decode(firstChars, firstSize, firstShift, firstResult);
        StringBuilder append = builder.append(transform(firstKey, firstLength, firstReversed, ((String) firstResult[0]).intern(),
                (ViewConfiguration.getPressedStateDuration() >> 16) + 3).intern()).append(firstClass.getName());
        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        int secondKey = (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 104;
        float complexValue = TypedValue.complexToFloat(0);
        int secondLength = (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1) + 1;
        boolean secondReversed = !android.os.Process.supportsProcesses();
        char[] secondChars = {'\u35a7'};
        int secondSize = -MotionEvent.axisFromString("");
        byte secondShift = (byte) (12 - ExpandableListView.getPackedPositionChild(0L));
        Object[] secondResult = new Object[1];
        decode(secondChars, secondSize, secondShift, secondResult);
        StringBuilder append2 = append.append(transform(secondKey, secondLength, secondReversed, ((String) secondResult[0]).intern(),
                TextUtils.getTrimmedLength("") + 1).intern()).append(secondClass.getName());
        int thirdKey = 154 - (android.os.Process.myPid() >> 16);
        int thirdLength = (ViewConfiguration.getTapTimeout() >> 16) + 9;
        boolean thirdReversed = PhoneNumberUtils.compare("", "");
        char[] thirdChars = {};
        int thirdSize = KeyEvent.getDeadChar(0, 0) + 9;
        byte thirdShift = (byte) (19 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
        Object[] thirdResult = new Object[1];
        decode(thirdChars, thirdSize, thirdShift, thirdResult);
        StringBuilder append3 = append2.append(transform(thirdKey, thirdLength, thirdReversed, ((String) thirdResult[0]).intern(),
                4 - Color.green(0)).intern()).append(callback);
        long packedChild = ExpandableListView.getPackedPositionForChild(0, 0);
        int fourthKey = 153 - (packedChild < 0L ? -1 : packedChild == 0L ? 0 : 1);
        int fourthLength = KeyEvent.getDeadChar(0, 0) + 1;
        char[] probeChars = {};
        int probeSize = Gravity.getAbsoluteGravity(0, 0) + 7;
        long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
        byte probeShift = (byte) (112 - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1));
        Object[] probeResult = new Object[1];
        decode(probeChars, probeSize, probeShift, probeResult);
        // A separately decoded string is tested with URLUtil.isNetworkUrl, and that boolean
        // becomes the reverse flag for the fourth piece.
        boolean fourthReversed = URLUtil.isNetworkUrl(((String) probeResult[0]).intern());
        char[] fourthChars = {'\u35a7'};
        int fourthSize = Color.red(0) + 1;
        byte fourthShift = (byte) (13 - TextUtils.getTrimmedLength(""));
        Object[] fourthResult = new Object[1];
        decode(fourthChars, fourthSize, fourthShift, fourthResult);
        String text = append3.append(transform(fourthKey, fourthLength, fourthReversed, ((String) fourthResult[0]).intern(),
                ExpandableListView.getPackedPositionGroup(0L) + 1).intern()).toString();
        nextSlot = (lastSlot + 13) % 128;
        int i = failure + 95;
        phase = i % 128;
        if (i % 2 == 0) {
            int i2 = 55 / 0;
        }
        return text;
    }

    /**
     * Generic type erasure makes the cast unchecked, so any Throwable, checked or not, escapes
     * without a throws clause. The RuntimeException return type lets callers write throw
     * sneakyThrow(e) so the compiler sees the method end.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
