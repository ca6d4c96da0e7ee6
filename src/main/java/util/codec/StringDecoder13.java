/*
 * Turns short char arrays into strings by a pair-substitution pass over a small lookup grid, and
 * also offers whitespace tests on char sequences. The static initializer first fills table and
 * mask through initTable, then runs decrypt three times. decrypt maps every table cell and the
 * mask char through a static method n, found by reflection and cached in ReflectCache.cache. It
 * then walks the input two chars at a time, picks output chars from the mapped grid by row and
 * column arithmetic, and XORs every output char with one constant. Four static counters are
 * rewritten by most methods here, and the parity of their sums picks between branches.
 */
package util.codec;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

/**
 * Holds only static state; decrypt reads table and mask, so initTable must have run first, which
 * the static initializer ensures.
 */
public final class StringDecoder13 {
    /**
     * counterA and counterB are read and rewritten inside decrypt; each new value is a sum taken %
     * 128, so it stays in 0..127.
     */
    private static int counterA;
    private static int counterB = 1;
    /**
     * Mapped through n inside decrypt to give the grid width; set by initTable.
     */
    private static char mask;
    /**
     * counterC is written by isNotBlank and read by isBlank; counterD is written by isBlank and
     * the static initializer and read by isNotBlank.
     */
    private static int counterC;
    /**
     * Raw grid cells; decrypt maps them into a fresh array on each call, so this array itself is
     * never overwritten.
     */
    private static char[] table;
    private static int counterD;

    static {
        counterD = 1;
        // Must come before the decrypt calls below, because decrypt reads table and mask.
        initTable();
        char[] firstChars = {'\u35c5'};
        // For any tap timeout below 65536 the shift yields 0, so the length is 1, matching
        // firstChars.
        int firstLength = (ViewConfiguration.getTapTimeout() >> 16) + 1;
        byte firstOffset = (byte) (11 - TextUtils.getCapsMode("", 0, 0));
        Object[] firstOut = new Object[1];
        // decrypt hands its result back through firstOut[0], not as a return value.
        decrypt(firstChars, firstLength, firstOffset, firstOut);
        String firstValue = (String) firstOut[0];
        char[] secondChars = {'\u35d2'};
        int secondLength = 1 - (android.os.Process.myPid() >> 22);
        byte secondOffset = (byte) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 66);
        Object[] secondOut = new Object[1];
        decrypt(secondChars, secondLength, secondOffset, secondOut);
        String secondValue = (String) secondOut[0];
        char[] thirdChars = {'\u35a8'};
        int thirdLength = 1 - ExpandableListView.getPackedPositionGroup(0L);
        byte thirdOffset = (byte) (17 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
        Object[] thirdOut = new Object[1];
        decrypt(thirdChars, thirdLength, thirdOffset, thirdOut);
        String thirdValue = (String) thirdOut[0];
        // Leaves counterD in 0..127 for the next isNotBlank call.
        int step = counterC + 109;
        counterD = step % 128;
        int parity = step % 2;
    }

    /*
     * Decodes dim1 characters of input pairwise against the decoded table.
     * Output: scratch[0] holds the decoded string.
     */
    private static void decrypt(char[] input, int dim1, byte magicNum, Object[] scratch) {
        // Every throwable from inside, checked or not, leaves through sneakyThrow without being
        // wrapped.
        try {
            int i = 2 % 2;
            decodePlaceholder region = new decodePlaceholder();
            char[] table_local = StringDecoder13.table;
            Throwable failure;
            // A reflection failure breaks out of this block to the code after it, which rethrows
            // the failure's cause if it has one, so callers see the invoked method's own exception
            // rather than its reflective wrapper.
            decode: {
                if (table_local != null) {
                    int length = table_local.length;
                    char[] decodedTable = new char[length];
                    int index = 0;
                    while (index < length) {
                        // counterB is rewritten from counterA before each table entry is mapped.
                        int step = counterA + 9;
                        counterB = step % 128;
                        if (step % 2 == 0) {
                            char entry = table_local[index];
                            char decodedEntry;
                            try {
                                Object[] args = {(int) entry};
                                // The Method is looked up once and cached under a fixed key; the
                                // mask mapping below and KeyRegistry use the same key, so every
                                // one of these call sites reuses whichever Method was stored
                                // first.
                                Object method = ReflectCache.cache.get(-61759546);
                                if (method == null) {
                                    method = ((Class) ReflectCache.lookupClass(TextUtils.getOffsetAfter("", 0),
                                            (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 54145),
                                            11 - (ViewConfiguration.getScrollDefaultDelay() >> 16)))
                                            .getMethod("n", int.class);
                                    ReflectCache.cache.put(-61759546, method);
                                }
                                // Invoked with a null receiver, so n is called as a static method.
                                decodedEntry = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                            decodedTable[index] = decodedEntry;
                            index %= 0;
                            continue;
                        }
                        char entry = table_local[index];
                        char decodedEntry;
                        try {
                            Object[] args = {(int) entry};
                            Object method = ReflectCache.cache.get(-61759546);
                            if (method == null) {
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                float minVolume = AudioTrack.getMinVolume();
                                // With a positive zoom timeout, a non-negative thread time and a
                                // zero minimum volume, this gives (1 - 1, 54146 - 1, 0 + 11) = (0,
                                // 54145, 11), the same arguments the other lookup sites in this
                                // method reach.
                                method = ((Class) ReflectCache.lookupClass((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)
                                        - 1,
                                        (char) (54146
                                        - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)),
                                        (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 11))
                                        .getMethod("n", int.class);
                                ReflectCache.cache.put(-61759546, method);
                            }
                            decodedEntry = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                        decodedTable[index] = decodedEntry;
                        index++;
                    }
                    // From here on the mapped copy is used for every grid lookup.
                    table_local = decodedTable;
                }
                char maskChar = StringDecoder13.mask;
                char magic_lock_local;
                try {
                    Object[] args = {(int) maskChar};
                    Object method = ReflectCache.cache.get(-61759546);
                    if (method == null) {
                        int offsetAfter = TextUtils.getOffsetAfter("", 0);
                        char classKey = (char) (54145 - Drawable.resolveOpacity(0, 0));
                        float minVolume = AudioTrack.getMinVolume();
                        method = ((Class) ReflectCache.lookupClass(offsetAfter, classKey, (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 11))
                                .getMethod("n", int.class);
                        ReflectCache.cache.put(-61759546, method);
                    }
                    // The mapped mask is the grid width: the cell at (row, col) sits at index row
                    // * width + col in table_local.
                    magic_lock_local = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break decode;
                }
                // Output is sized exactly dim1, so input must hold at least dim1 chars.
                char[] output = new char[dim1];
                int chars_to_process_limit;
                // an odd trailing character is decoded on its own
                if (dim1 % 2 != 0) {
                    // For dim1 = 3, input[2] - magicNum fills output[2] here and chars 0 and 1 go
                    // to the pair loop; for dim1 = 1 the limit is 0 and the pair loop is skipped.
                    chars_to_process_limit = dim1 - 1;
                    output[chars_to_process_limit] = (char) (input[chars_to_process_limit] - magicNum);
                } else {
                    chars_to_process_limit = dim1;
                }
                // The limit is even at this point, so reading neighbor + 1 inside the loop stays
                // below dim1.
                if (chars_to_process_limit > 1) {
                    region.neighbor = 0;
                    while (region.neighbor < chars_to_process_limit) {
                        // region carries the current pair into l and m, which receive it in many
                        // argument slots; the row and column fields read below are never assigned
                        // in this method before l is called, so they hold whatever region contains
                        // after that call.
                        region.left_pos = input[region.neighbor];
                        region.right_pos = input[region.neighbor + 1];
                        if (region.left_pos == region.right_pos) {
                            int pairStep = counterB + 117;
                            counterA = pairStep % 128;
                            if (pairStep % 2 != 0) {
                                output[region.neighbor] = (char) (region.left_pos / magicNum);
                                output[region.neighbor - 1] = (char) (region.right_pos * magicNum);
                            } else {
                                // A pair of identical chars skips the grid and is shifted by
                                // magicNum, the same way the odd trailing char is.
                                output[region.neighbor] = (char) (region.left_pos - magicNum);
                                output[region.neighbor + 1] = (char) (region.right_pos - magicNum);
                            }
                        } else {
                            int column;
                            try {
                                Object[] args = new Object[13];
                                args[12] = region;
                                args[11] = (int) magic_lock_local;
                                args[10] = region;
                                args[9] = region;
                                args[8] = (int) magic_lock_local;
                                args[7] = region;
                                args[6] = region;
                                args[5] = (int) magic_lock_local;
                                args[4] = region;
                                args[3] = region;
                                args[2] = (int) magic_lock_local;
                                args[1] = region;
                                args[0] = region;
                                Object method = ReflectCache.cache.get(1683327277);
                                if (method == null) {
                                    int keyCodeFromString = KeyEvent.keyCodeFromString("");
                                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                    method = ((Class) ReflectCache.lookupClass(keyCodeFromString,
                                            (char) ((packedPositionForChild < 0L ? -1
                                            : packedPositionForChild == 0L ? 0 : 1) + 54146),
                                            10 - TextUtils.lastIndexOf("", '0')))
                                            .getMethod("l", Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class);
                                    ReflectCache.cache.put(1683327277, method);
                                }
                                // The column returned by l is compared with second_column to
                                // choose among the three pair cases.
                                column = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                            if (column == region.second_column) {
                                int firstIndex;
                                try {
                                    Object[] args = new Object[11];
                                    args[10] = region;
                                    args[9] = (int) magic_lock_local;
                                    args[8] = region;
                                    args[7] = (int) magic_lock_local;
                                    args[6] = (int) magic_lock_local;
                                    args[5] = region;
                                    args[4] = region;
                                    args[3] = (int) magic_lock_local;
                                    args[2] = (int) magic_lock_local;
                                    args[1] = region;
                                    args[0] = region;
                                    Object method = ReflectCache.cache.get(2135900775);
                                    if (method == null) {
                                        method = ((Class) ReflectCache.lookupClass(ViewConfiguration.getKeyRepeatDelay() >> 16,
                                                (char) (Color.green(0) + 54145), -16777205 - Color.rgb(0, 0, 0)))
                                                .getMethod("m", Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class);
                                        ReflectCache.cache.put(2135900775, method);
                                    }
                                    // When the columns match, the first index comes from m and the
                                    // second is computed directly from the second cell's row and
                                    // column.
                                    firstIndex = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break decode;
                                }
                                int secondIndex = region.second_row * magic_lock_local + region.second_column;
                                output[region.neighbor] = table_local[firstIndex];
                                output[region.neighbor + 1] = table_local[secondIndex];
                            } else if (region.first_row == region.second_row) {
                                // Same row: both columns move one step left, wrapping at the edge;
                                // adding the width before % keeps the value non-negative. With
                                // width 3, column 0 becomes (0 + 3 - 1) % 3 = 2 and column 2
                                // becomes 1.
                                region.first_column = (region.first_column + magic_lock_local - 1) % magic_lock_local;
                                region.second_column = (region.second_column + magic_lock_local - 1) % magic_lock_local;
                                int firstIndex = region.first_row * magic_lock_local + region.first_column;
                                int secondIndex = region.second_row * magic_lock_local + region.second_column;
                                output[region.neighbor] = table_local[firstIndex];
                                output[region.neighbor + 1] = table_local[secondIndex];
                            } else {
                                // Different rows and columns: each char takes the other's column
                                // on its own row. With width 3, cells (0, 1) and (2, 0) give
                                // indices 0 * 3 + 0 = 0 and 2 * 3 + 1 = 7.
                                int firstIndex = region.first_row * magic_lock_local + region.second_column;
                                int secondIndex = region.second_row * magic_lock_local + region.first_column;
                                output[region.neighbor] = table_local[firstIndex];
                                output[region.neighbor + 1] = table_local[secondIndex];
                            }
                        }
                        // Steps over the pair just written.
                        region.neighbor += 2;
                    }
                }
                // Runs last over all dim1 chars, including the odd trailing char and the identical
                // pairs.
                for (int index = 0; index < dim1; index++) {
                    output[index] ^= 0x359a;
                }
                scratch[0] = new String(output);
                return;
            }
            // Unwraps one level, so an exception thrown inside n, l or m reaches the caller as
            // itself.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns true for null, for an empty sequence, or when every char passes
     * Character.isWhitespace; " \t" gives true, while " a" returns false as soon as index 1 is
     * checked.
     */
    public static boolean isBlank(CharSequence sequence) {
        int i = 2 % 2;
        int counter = StringDecoder13.counterC;
        int step = counter + 41;
        counterD = step % 128;
        int parity = step % 2;
        // A null sequence skips all checks and counts as blank.
        if (sequence != null) {
            counter += 101;
            counterD = counter % 128;
            if (counter % 2 == 0) {
                sequence.length();
                ((Object) null).hashCode();
                throw null;
            }
            int length = sequence.length();
            // An empty sequence skips the loop and reaches the final return true.
            if (length != 0) {
                for (int index = 0; index < length; index++) {
                    if (!Character.isWhitespace(sequence.charAt(index))) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Delegates to isBlank after rewriting counterC from counterD.
     */
    public static boolean isNotBlank(CharSequence chars) {
        int i = 2 % 2;
        int step = counterD + 99;
        counterC = step % 128;
        int parity = step % 2;
        boolean blank = isBlank(chars);
        // The parity of counterD + 99 decides whether isBlank's answer is negated; for counterD =
        // 1 the sum 100 is even, so the negated value is returned.
        return parity == 0 ? !blank : blank;
    }

    /**
     * Called from the static initializer; calling it again only sets the same four cells and mask
     * once more.
     */
    static void initTable() {
        table = new char[]{'\u527b', '\u5274', '\u527c', '\u5256'};
        mask = '\u67ee';
    }

    /**
     * T is inferred as RuntimeException at each call site, so checked throwables pass through
     * without being declared; it always throws, and the return type lets callers write throw
     * sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
