/*
 * Finds a column's index in an android.database.Cursor or throws IllegalArgumentException naming
 * the column and listing the cursor's columns. getColumnIndexOrThrow asks findColumnIndex, which
 * tries the exact name, then an alias form built from a decoded prefix, then (on API level 25 or
 * lower) findColumnByScan and indexOfColumn, which walk getColumnNames(). The log tag, message
 * pieces and name prefixes are built at run time by decodePairs or decodeTable, which call helper
 * methods looked up by reflection and cached in ReflectionCache.cache. The lookup methods step the
 * shared static counters counter/stateIndex and phaseA/phaseB modulo 128, and send any Throwable
 * through rethrow.
 */
package util.codec;

import android.database.Cursor;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

/**
 * {@code ColumnLookup} provides helper methods to resolve the first column index for a given column.
 */
public final class ColumnLookup {

    /**
     * Highest API level on which the column names are scanned by hand.
     */
    private static final int LAST_SCANNING_API_LEVEL = 25;

    /**
     * Returns the column index of a column, or throws {@link IllegalArgumentException} if not found.
     */
    public static final int getColumnIndexOrThrow(final Cursor cursor, final String column) {
        // Any Throwable from the body, including the IllegalArgumentException built below, reaches
        // the outer catch and is thrown again unchanged by rethrow, so the signature needs no
        // throws clause.
        try {
            int ignored = 2 % 2;
            // Both arguments go through Preconditions2.checkNotNull before the cursor is touched.
            Preconditions2.checkNotNull(cursor, "");
            Preconditions2.checkNotNull(column, "");
            // A non-negative result is a hit and is returned directly; -1 after every fallback
            // leads to the exception path below.
            final int index = findColumnIndex(cursor, column);
            if (index >= 0) {
                // counter and stateIndex stay in 0..127 because every write takes % 128; for
                // example, counter 73 gives step 88, and stateIndex becomes 88.
                int step = counter + 15;
                stateIndex = step % 128;
                if (step % 2 != 0) {
                    throw null;
                }
                return index;
            }

            // names receives the text listing the cursor's columns for the error message; the
            // labelled block lets the catch assign a fallback and jump past the counter step at
            // the end of the block.
            String names;
            listed: {
                try {
                    final String[] columnNames = cursor.getColumnNames();
                    Preconditions2.checkNotNullValue(columnNames, "");
                    // The column-name array is handed to ArrayJoiner.join inside an argument array
                    // along with fixed control values, and the result is cast to String.
                    names = (String) ArrayJoiner.join(new Object[] { columnNames, null, null, null, 0, null, null, 63 }, -1384012254, 1384012254, 0);
                } catch (Exception e) {
                    int tagStart = TextUtils.indexOf("", "") - 1161265550;
                    int tagLength = -57 - android.os.Process.getGidForName("");
                    byte tagMask = (byte) Color.green(0);
                    // The decodeTable inputs are constants shifted by platform calls that return
                    // fixed values for these arguments; makeMeasureSpec(0, 0) is 0, so tagKey is
                    // 101762954.
                    int tagKey = View.MeasureSpec.makeMeasureSpec(0, 0) + 101762954;
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    short tagDelta = (short) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                    Object[] tagResult = new Object[1];
                    decodeTable(tagStart, tagLength, tagMask, tagKey, tagDelta, tagResult);
                    // intern() returns the canonical String instance for the decoded text.
                    final String tag = ((String) tagResult[0]).intern();
                    int messageStart = -1161265536 - (android.os.Process.myTid() >> 22);
                    int messageLength = (ViewConfiguration.getMaximumFlingVelocity() >> 16) - 56;
                    byte messageMask = (byte) TextUtils.indexOf("", "", 0);
                    int messageKey = 101762939 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    short messageDelta = (short) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1);
                    Object[] messageResult = new Object[1];
                    decodeTable(messageStart, messageLength, messageMask, messageKey, messageDelta, messageResult);
                    // Log.d attaches the caught exception as its throwable argument, so the stack
                    // trace is logged at debug level.
                    Log.d(tag, ((String) messageResult[0]).intern(), e);
                    float maxVolume = AudioTrack.getMaxVolume();
                    int fallbackStart = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1161265491;
                    int fallbackLength = -56 - KeyEvent.normalizeMetaState(0);
                    byte fallbackMask = (byte) TextUtils.getTrimmedLength("");
                    int fallbackKey = 101762988 - TextUtils.lastIndexOf("", '0', 0);
                    short fallbackDelta = (short) (-1 - ImageFormat.getBitsPerPixel(0));
                    Object[] fallbackResult = new Object[1];
                    decodeTable(fallbackStart, fallbackLength, fallbackMask, fallbackKey, fallbackDelta, fallbackResult);
                    names = ((String) fallbackResult[0]).intern();
                    break listed;
                }
                // Reached only when joining succeeded; the catch path breaks out before this
                // counter step.
                int step = stateIndex + 15;
                counter = step % 128;
                if (step % 2 == 0) {
                    int unused = 5 % 4;
                }
            }
            // The message is assembled as decoded prefix, the requested column, a decoded
            // separator, then the column list or its fallback.
            char[] encodedPrefix = {};
            int prefixLength = View.resolveSize(0, 0) + 8;
            Object[] decodedPrefix = new Object[1];
            decodePairs(encodedPrefix, prefixLength, decodedPrefix);
            final String prefix = ((String) decodedPrefix[0]).intern();
            StringBuilder text = new StringBuilder(prefix).append(column);
            char[] encodedSeparator = {};
            int separatorLength = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 37;
            Object[] decodedSeparator = new Object[1];
            decodePairs(encodedSeparator, separatorLength, decodedSeparator);
            final String message = text.append(((String) decodedSeparator[0]).intern()).append(names).toString();
            throw new IllegalArgumentException(message);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Tries the exact column name, then the alias form (decoded alias + column + backtick), then
     * the manual scan, returning -1 when none finds it. Which path runs depends on the parity of
     * stateIndex + 73: with stateIndex 0, next is 73 (odd), so the lookup branch runs and counter
     * becomes 73.
     */
    private static int findColumnIndex(Cursor cursor, String column) {
        int ignored = 2 % 2;
        int next = stateIndex + 73;
        counter = next % 128;
        if (next % 2 != 0) {
            Preconditions2.checkNotNull(cursor, "");
            Preconditions2.checkNotNull(column, "");

            // Cursor.getColumnIndex returns -1 for an absent name, which is what moves control on
            // to the alias and scan steps.
            final int index = cursor.getColumnIndex(column);
            if (index >= 0) {
                int step = counter + 17;
                stateIndex = step % 128;
                if (step % 2 != 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                return index;
            }

            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            // The comparison chains fold a long into -1, 0 or 1 before it offsets the constant, so
            // each decodeTable argument is an int within a narrow range.
            int aliasStart = -1161265550 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
            int aliasLength = TextUtils.indexOf("", '0', 0) - 55;
            byte aliasMask = (byte) Color.green(0);
            int aliasKey = KeyEvent.keyCodeFromString("") + 101762968;
            long threadTime = SystemClock.currentThreadTimeMillis();
            short aliasDelta = (short) (1 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1));
            Object[] aliasResult = new Object[1];
            decodeTable(aliasStart, aliasLength, aliasMask, aliasKey, aliasDelta, aliasResult);
            final String alias = ((String) aliasResult[0]).intern();
            // The alias form puts a backtick after the column, so only names ending in a backtick
            // can match at this step.
            int aliasIndex = cursor.getColumnIndex(new StringBuilder(alias).append(column).append('`').toString());
            // The scan runs only after both the exact name and the alias form have missed.
            if (aliasIndex < 0) {
                aliasIndex = findColumnByScan(cursor, column);
            }
            int step = stateIndex + 43;
            counter = step % 128;
            if (step % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return aliasIndex;
        }
        Preconditions2.checkNotNull(cursor, "");
        Preconditions2.checkNotNull(column, "");
        cursor.getColumnIndex(column);
        ((Object) null).hashCode();
        throw null;
    }

    /**
     * Fallback that walks getColumnNames() itself. Above API level 25 it returns -1 at once, and
     * an empty column name also ends here without reaching indexOfColumn.
     */
    private static final int findColumnByScan(Cursor cursor, String column) {
        int ignored = 2 % 2;
        if (Build.VERSION.SDK_INT > LAST_SCANNING_API_LEVEL) {
            return -1;
        }
        if (column.length() == 0) {
            int state = stateIndex;
            int step = state + 97;
            counter = step % 128;
            int parity = step % 2;
            int next = state + 53;
            counter = next % 128;
            if (next % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return -1;
        }

        // The array returned by the cursor passes through Preconditions2.checkNotNullValue before
        // it is scanned.
        final String[] columnNames = cursor.getColumnNames();
        Preconditions2.checkNotNullValue(columnNames, "");
        final int index = indexOfColumn(columnNames, column);
        // The search result is held while the counter step runs, then returned unchanged.
        int step = counter + 35;
        stateIndex = step % 128;
        int parity = step % 2;
        return index;
    }

    /**
     * Returns the position of the first name that matches the wanted column plus a decoded
     * lead-in, either as prefix + column or, for names opening with a backtick, as prefix + column
     * + backtick; returns -1 if no name matches.
     */
    private static int indexOfColumn(String[] columnsScanned, String wantedColumn) {
        int ignored = 2 % 2;
        Preconditions2.checkNotNull(columnsScanned, "");
        Preconditions2.checkNotNull(wantedColumn, "");
        // These two encoded chars form one pair for decodePairs. The requested length is the sign
        // of uptimeMillis, which is 1 once the clock has passed zero, so the decoded text is cut
        // to that length.
        char[] encodedTrimmed = { '\udb27', '\u1c05' };
        long uptimeMillis = SystemClock.uptimeMillis();
        int trimmedLength = uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1;
        Object[] decodedTrimmed = new Object[1];
        decodePairs(encodedTrimmed, trimmedLength, decodedTrimmed);
        final String trimmed = new StringBuilder(((String) decodedTrimmed[0]).intern()).append(wantedColumn).toString();
        char[] encodedPrefixed = { '\udb27', '\u1c05' };
        // Key codes below 65536 shift to 0 here, which makes this length 1 - 0 = 1.
        int prefixedLength = 1 - (KeyEvent.getMaxKeyCode() >> 16);
        Object[] decodedPrefixed = new Object[1];
        decodePairs(encodedPrefixed, prefixedLength, decodedPrefixed);
        final String prefixed = new StringBuilder(((String) decodedPrefixed[0]).intern()).append(wantedColumn).append('`').toString();

        int index = 0;
        for (String scannedColumn : columnsScanned) {
            // A name must be at least two characters longer than the column to be tested; with
            // wanted "id", only names of 4 or more characters are compared, and shorter ones are
            // just counted.
            if (scannedColumn.length() >= wantedColumn.length() + 2) {
                // Compares the name with trimmed through CharSequences.matchesAt, using offset 2
                // and the false flag.
                if (CharSequences.matchesAt(scannedColumn, trimmed, false, 2)) {
                    int step = counter + 113;
                    stateIndex = step % 128;
                    int parity = step % 2;
                    return index;
                }

                // Names opening with a backtick get a second test against prefixed, whose trailing
                // backtick pairs with that opening one.
                if (scannedColumn.charAt(0) == '`') {
                    int step = counter + 57;
                    stateIndex = step % 128;
                    // The parity of counter + 57 picks the flag and offset given to matchesAt;
                    // counter 0 gives 57 (odd), so true and 4 are used, while counter 1 gives 58
                    // and uses false and 2.
                    if (step % 2 != 0
                            ? CharSequences.matchesAt(scannedColumn, prefixed, true, 4)
                            : CharSequences.matchesAt(scannedColumn, prefixed, false, 2)) {
                        return index;
                    }
                }
            }
            // index advances for every entry, matched or not, so it equals the entry's position in
            // columnsScanned.
            index++;
        }
        return -1;
    }

    /**
     * Decodes a string from pairs of encoded chars, each pair run through 16 rounds.
     */
    private static void decodePairs(char[] encoded, int length, Object[] result) {
        // Each pair runs 16 rounds: the first char is mixed into the second, then the new second
        // into the first, through one reflected four-int method. sum starts at 58224 and drops by
        // 40503 per round, giving 17721 after round one. After the rounds the pair goes into
        // decoded, and the first length chars become the result.
        try {
            int ignored = 2 % 2;
            // position is a BlockDecodeState object so that the reflected call after each pair can
            // change position.index; nothing else in this method writes the index inside the loop.
            BlockDecodeState position = new BlockDecodeState();
            // decoded matches encoded in size; length can be smaller and trims the result at the
            // end.
            char[] decoded = new char[encoded.length];
            position.index = 0;
            char[] pair = new char[2];
            int step = phaseB + 61;
            phaseA = step % 128;
            if (step % 2 != 0) {
                int unused = 3 / 2;
            }
            while (position.index < encoded.length) {
                int loopStep = phaseA + 1;
                phaseB = loopStep % 128;
                int parity = loopStep % 2;
                int sum = 58224;
                if (parity == 0) {
                    pair[0] = encoded[position.index];
                    pair[0] = encoded[position.index];
                } else {
                    pair[0] = encoded[position.index];
                    pair[1] = encoded[position.index + 1];
                }
                int round = 0;
                while (true) {
                    Throwable failure;
                    failed: {
                        if (round < 16) {
                            char second = pair[1];
                            char first = pair[0];
                            // The mix adds sum to first and XORs that with first shifted left 4
                            // plus a key char recovered from keyA by XOR with a fixed long;
                            // shifted and keyE are the other two arguments.
                            int mixed = first + sum ^ (first << 4) + (char) (int) (keyA ^ 0xccfbcf74fe61b22cL);
                            int shifted = first >>> 5;
                            char secondKey = keyE;
                            char updatedSecond;
                            try {
                                Object[] arguments = new Object[4];
                                arguments[3] = (int) secondKey;
                                arguments[2] = shifted;
                                arguments[1] = mixed;
                                arguments[0] = (int) second;
                                // The Method is read from ReflectionCache.cache under a fixed int
                                // key. On a miss it is loaded through ReflectionCache.loadClass
                                // and stored, so later rounds and pairs reuse it; both lookups in
                                // a round share this key.
                                Object method = ReflectionCache.cache.get(-37219015);
                                if (method == null) {
                                    int fadingEdge = ViewConfiguration.getFadingEdgeLength() >> 16;
                                    char classKey = (char) (54144 - TextUtils.lastIndexOf("", '0'));
                                    long uptimeMillis = SystemClock.uptimeMillis();
                                    method = ((Class) ReflectionCache.loadClass(fadingEdge, classKey,
                                            (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 10))
                                            .getMethod("", int.class, int.class, int.class, int.class);
                                    ReflectionCache.cache.put(-37219015, method);
                                }
                                // The reflected method returns a Character, which is unboxed into
                                // the new second char.
                                updatedSecond = (Character) ((Method) method).invoke(null, arguments);
                            } catch (Throwable e) {
                                failure = e;
                                break failed;
                            }
                            pair[1] = updatedSecond;
                            char currentFirst = pair[0];
                            // Same mix as above, now driven by the updated second char and keyC,
                            // with keyD as the fourth argument.
                            int mixedSecond = updatedSecond + sum ^ (updatedSecond << 4) + (char) (int) (keyC ^ 0xccfbcf74fe61b22cL);
                            int shiftedSecond = updatedSecond >>> 5;
                            char firstKey = keyD;
                            char updatedFirst;
                            try {
                                Object[] arguments = new Object[4];
                                arguments[3] = (int) firstKey;
                                arguments[2] = shiftedSecond;
                                arguments[1] = mixedSecond;
                                arguments[0] = (int) currentFirst;
                                Object method = ReflectionCache.cache.get(-37219015);
                                if (method == null) {
                                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                    method = ((Class) ReflectionCache.loadClass(-1
                                            - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                                            (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 54145),
                                            11 - Color.red(0)))
                                            .getMethod("", int.class, int.class, int.class, int.class);
                                    ReflectionCache.cache.put(-37219015, method);
                                }
                                updatedFirst = (Character) ((Method) method).invoke(null, arguments);
                            } catch (Throwable e) {
                                failure = e;
                                break failed;
                            }
                            pair[0] = updatedFirst;
                            sum -= 40503;
                            round++;
                            continue;
                        }
                        // All 16 rounds are done, so the finished pair is written at the current
                        // index before the state object is handed to the next call.
                        decoded[position.index] = pair[0];
                        decoded[position.index + 1] = pair[1];
                        try {
                            Object[] arguments = { position, position };
                            Object method = ReflectionCache.cache.get(1048351959);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(TextUtils.getOffsetBefore("", 0),
                                        (char) (KeyEvent.keyCodeFromString("") + 54145),
                                        11 - (ViewConfiguration.getWindowTouchSlop() >> 8)))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.cache.put(1048351959, method);
                            }
                            ((Method) method).invoke(null, arguments);
                            // Leaves the round loop and returns to the outer while, which rechecks
                            // position.index against encoded.length.
                            break;
                        } catch (Throwable e) {
                            failure = e;
                        }
                    }
                    // Method.invoke wraps an exception thrown inside the target in
                    // InvocationTargetException, so the cause is rethrown when present, otherwise
                    // the wrapper itself.
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
            }
            // new String(decoded, 0, length) throws if length exceeds decoded.length or is
            // negative.
            result[0] = new String(decoded, 0, length);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Decodes a string from the byte or short table, starting at {@code start}.
     */
    private static void decodeTable(int start, int length, byte mask, int key, short delta, Object[] result) {
        // Builds a string one char at a time. A reflected four-argument call supplies the first
        // char, and each later char is the previous char plus ((table value + delta) ^ mask), with
        // table values read backwards from state.offset. The char count comes from a reflected
        // call on length and keyF or, when that returns -1, from the table entry at start. A count
        // of zero or less yields the empty string.
        try {
            int ignored = 2 % 2;
            DecodeState state = new DecodeState();
            StringBuilder builder = new StringBuilder();
            // keyF is copied once for the count call; the table arithmetic below reads the field
            // again.
            int lengthKey = keyF;
            Throwable failure;
            failed: {
                int count;
                try {
                    Object[] arguments = new Object[2];
                    arguments[1] = lengthKey;
                    arguments[0] = length;
                    Object method = ReflectionCache.cache.get(2058506984);
                    if (method == null) {
                        int drawingCacheShift = ViewConfiguration.getMaximumDrawingCacheSize() >> 24;
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        method = ((Class) ReflectionCache.loadClass(drawingCacheShift,
                                (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)
                                + 54144), 11 - Color.green(0))).getMethod("", int.class, int.class);
                        ReflectionCache.cache.put(2058506984, method);
                    }
                    // The reflected two-int call returns an Integer, which becomes the char count
                    // unless it is -1.
                    count = (Integer) ((Method) method).invoke(null, arguments);
                } catch (Throwable e) {
                    failure = e;
                    break failed;
                }
                int unset;
                // unset records that the count has to come from the table; it also adds 1 to
                // state.offset later.
                if (count == -1) {
                    unset = 1;
                } else {
                    unset = 0;
                }
                // (unset ^ 1) == 0 holds only when unset is 1, that is, when the reflected count
                // was -1.
                if ((unset ^ 1) == 0) {
                    int phase = phaseB;
                    int step = phase + 69;
                    phaseA = step % 128;
                    int parity = step % 2;
                    // byteTable is used when non-null; otherwise shortTable supplies the count
                    // here and the char deltas in the loop.
                    byte[] table = byteTable;
                    if (table != null) {
                        phase += 5;
                        phaseA = phase % 128;
                        int tableParity = phase % 2;
                        int tableLength = table.length;
                        byte[] converted = new byte[tableLength];
                        int position = 0;
                        while (position < tableLength) {
                            int loopStep = phaseB + 53;
                            phaseA = loopStep % 128;
                            if (loopStep % 2 != 0) {
                                byte value = table[position];
                                byte convertedValue;
                                try {
                                    Object[] arguments = { (int) value };
                                    Object method = ReflectionCache.cache.get(-61551009);
                                    if (method == null) {
                                        method = ((Class) ReflectionCache.loadClass(Color.green(0),
                                                (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 54145),
                                                TextUtils.lastIndexOf("", '0') + 12)).getMethod("", int.class);
                                        ReflectionCache.cache.put(-61551009, method);
                                    }
                                    convertedValue = (Byte) ((Method) method).invoke(null, arguments);
                                } catch (Throwable e) {
                                    failure = e;
                                    break failed;
                                }
                                converted[position] = convertedValue;
                                position >>= 1;
                            } else {
                                byte value = table[position];
                                byte convertedValue;
                                try {
                                    Object[] arguments = { (int) value };
                                    Object method = ReflectionCache.cache.get(-61551009);
                                    if (method == null) {
                                        float complexToFloat = TypedValue.complexToFloat(0);
                                        method = ((Class) ReflectionCache.loadClass(complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1,
                                                (char) (TextUtils.indexOf("", "", 0) + 54145),
                                                11 - TextUtils.getCapsMode("", 0, 0))).getMethod("", int.class);
                                        ReflectionCache.cache.put(-61551009, method);
                                    }
                                    convertedValue = (Byte) ((Method) method).invoke(null, arguments);
                                } catch (Throwable e) {
                                    failure = e;
                                    break failed;
                                }
                                converted[position] = convertedValue;
                                position++;
                            }
                            int endStep = phaseA + 69;
                            phaseB = endStep % 128;
                            int endParity = endStep % 2;
                        }
                        table = converted;
                    }
                    if (table != null) {
                        byte[] source = byteTable;
                        int indexKey = keyB;
                        int tableIndex;
                        try {
                            Object[] arguments = new Object[2];
                            arguments[1] = indexKey;
                            arguments[0] = start;
                            Object method = ReflectionCache.cache.get(2058506984);
                            if (method == null) {
                                int classIndex = -1 - TextUtils.indexOf("", '0', 0);
                                char classKey = (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 54145);
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                method = ((Class) ReflectionCache.loadClass(classIndex, classKey,
                                        11 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)))
                                        .getMethod("", int.class, int.class);
                                ReflectionCache.cache.put(2058506984, method);
                            }
                            // The reflected call turns start and keyB into the index of the count
                            // byte in source.
                            tableIndex = (Integer) ((Method) method).invoke(null, arguments);
                        } catch (Throwable e) {
                            failure = e;
                            break failed;
                        }
                        // The stored byte is unmasked with the fixed long and shifted by the keyF
                        // term; the byte cast keeps count in -128..127.
                        count = (byte) ((byte) (int) (source[tableIndex] ^ 0xd9ea148632bc2c2eL)
                                + (int) (keyF ^ 0xd9ea148632bc2c2eL));
                    } else {
                        // The short path reads shortTable at start offset by the keyB term, and
                        // the short cast keeps the result in short range.
                        count = (short) ((short) (int) (shortTable[start + (int) (keyB ^ 0xd9ea148632bc2c2eL)]
                                ^ 0xd9ea148632bc2c2eL) + (int) (keyF ^ 0xd9ea148632bc2c2eL));
                    }
                }
                // Only a positive count produces characters; otherwise builder stays empty and the
                // result is "".
                if (count > 0) {
                    // offset points at the last table entry for this string, because the loop
                    // reads with offset--; start 10, count 3 and unset 0 give 11 plus the keyB
                    // term.
                    state.offset = start + count - 2 + (int) (keyB ^ 0xd9ea148632bc2c2eL) + unset;
                    int appendKey = keyH;
                    Object appended;
                    try {
                        Object[] arguments = new Object[4];
                        arguments[3] = builder;
                        arguments[2] = appendKey;
                        arguments[1] = key;
                        arguments[0] = state;
                        Object method = ReflectionCache.cache.get(-1195372153);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(TextUtils.getTrimmedLength(""),
                                    (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 54145),
                                    TextUtils.indexOf("", "", 0) + 11))
                                    .getMethod("", Object.class, int.class, int.class, Object.class);
                            ReflectionCache.cache.put(-1195372153, method);
                        }
                        // The reflected call receives state, key, keyH and builder; state.current
                        // after the call is appended to the returned builder as the first char.
                        appended = ((Method) method).invoke(null, arguments);
                    } catch (Throwable e) {
                        failure = e;
                        break failed;
                    }
                    ((StringBuilder) appended).append(state.current);
                    // last carries the previous char into the running sum computed in the loop.
                    state.last = state.current;
                    byte[] table = byteTable;
                    if (table != null) {
                        int tableLength = table.length;
                        byte[] converted = new byte[tableLength];
                        for (int position = 0; position < tableLength; position++) {
                            converted[position] = (byte) (int) (table[position] ^ 0xd9ea148632bc2c2eL);
                        }
                        int step = phaseA + 63;
                        phaseB = step % 128;
                        int parity = step % 2;
                        table = converted;
                    }
                    int useShorts;
                    int next;
                    // useShorts is 1 only when byteTable is null, and that choice holds for the
                    // whole string.
                    if (table != null) {
                        useShorts = 0;
                        next = 1;
                    } else {
                        next = 1;
                        useShorts = 1;
                    }
                    while (true) {
                        // position runs from 1 to count - 1, which with the first char gives count
                        // chars; count 3 runs positions 1 and 2.
                        state.position = next;
                        if (state.position >= count) {
                            break;
                        }
                        if (useShorts != 0) {
                            short value = (short) (int) (shortTable[state.offset--] ^ 0xd9ea148632bc2c2eL);
                            // Each char is relative to the one before it: last plus the masked
                            // value, narrowed to char, so the sum wraps modulo 65536.
                            state.current = (char) (state.last + ((short) (value + delta) ^ mask));
                            int step = phaseB + 87;
                            phaseA = step % 128;
                            int parity = step % 2;
                        } else {
                            byte value = (byte) (int) (byteTable[state.offset--] ^ 0xd9ea148632bc2c2eL);
                            state.current = (char) (state.last + ((byte) (value + delta) ^ mask));
                        }
                        builder.append(state.current);
                        state.last = state.current;
                        next = state.position + 1;
                    }
                }
                result[0] = builder.toString();
                return;
            }
            // Same unwrapping as in decodePairs: the invocation cause when present, else the
            // failure itself.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Throws its argument as the inferred type T, so checked exceptions pass through callers that
     * declare none. Declaring a RuntimeException return lets callers write throw rethrow(...); the
     * method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T { throw (T) thrown; }

    /**
     * counter and stateIndex are stepped in turn by every lookup method, each write taking % 128,
     * and the parity of a step selects branches in several places.
     */
    private static int counter = 1;
    private static int stateIndex;

    /**
     * phaseA and phaseB play the same stepping role inside decodePairs and decodeTable.
     */
    private static int phaseB = 1;

    /**
     * keyA and keyC feed the pair mix after XOR with a fixed long, keyD and keyE are passed to the
     * reflected pair method, keyB and keyF set table positions and the count, and keyH goes to the
     * first-char call.
     */
    private static char keyA = '\u9b00';
    private static int keyB = 2005642657;
    private static char keyC = '\ua7a0';
    private static char keyD = '\u4ea5';
    private static char keyE = '\u9bb0';
    private static int keyF = 851192857;
    private static int keyH = -883747610;
    private static byte[] byteTable = {};
    private static short[] shortTable;
    private static int phaseA;
}
