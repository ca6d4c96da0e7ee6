/*
 * Stores and reads NamedRange rows (a nullable name plus start and end) in a Database, keyed by a
 * host string and an integer port. Writes go through an InsertAdapter or one of two SqlTemplate
 * statements, and each runs inside beginTransaction, setTransactionSuccessful and endTransaction.
 * Reads build a Query, walk a Cursor, and close both in finally blocks. SQL text and column names
 * are not written as literals: four decodeString routines rebuild them on each call from
 * character, byte or short tables, using helper methods looked up reflectively and memoized in
 * ReflectionCache.methodCache. Most public entry points also step static counters that stay
 * between 0 and 127, and find reaches open only through the static dispatch and invokeFind pair.
 */
package util.codec;

import android.database.Cursor;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements EndpointRegistry over one Database. The three statement objects are created once in
 * the constructor and reused on every call, while the static counters below are shared by all
 * instances.
 */
public final class RecordDao implements EndpointRegistry {
    /**
     * flipSeedA and flipSeedB are stepped alternately by the outer decodeString. Each is set to
     * the other plus a constant modulo 128, so both stay between 0 and 127.
     */
    private static int flipSeedA;
    private static int flipSeedB = 1;
    /**
     * txState and opCounter are stepped by the DAO methods in the same way, one computed from the
     * other plus a constant and reduced modulo 128. For example, with opCounter 1, remove computes
     * next as 54, so txState becomes 54 and the parity is 0.
     */
    private static int txState;
    private static int opCounter = 1;

    /**
     * Static entry used by find. It forwards the array to invokeFind, which expects the layout
     * {RecordDao, Endpoint}; the three int arguments are not read.
     */
    public static Object dispatch(Object[] args, int arg1, int arg2, int arg3) {
        return invokeFind(args);
    }
    /**
     * Key table for the outer decodeString. Each call decodes it character by character into a
     * local copy, so this array itself is never written.
     */
    private static char[] encodedKeys = {};
    /**
     * Passed through the same one-int helper as the key characters. The result becomes gridSize,
     * the side of the square grid that pair indexes are computed in.
     */
    private static char sentinelChar = '\u67eb';

    /**
     * Connection used by every transaction, statement and query below. It is also handed to
     * Database.dispatch before each use.
     */
    private final Database database;
    /**
     * Writes one NamedRange per insert call, binding name, start and end as its three parameters;
     * used by remove.
     */
    private final InsertAdapter<NamedRange> insertAdapter;
    /**
     * Statement template executed by close with the host as its only parameter. Each use is
     * bracketed by acquire and release.
     */
    private final SqlTemplate deleteTemplate;
    /**
     * Statement template executed by register, with host at index 1 and port at index 2.
     */
    private final SqlTemplate selectTemplate;

    /**
     * Builds the three statement objects against the same database. Each anonymous class keeps its
     * own static counters and its own table-driven decodeString, so the three query texts are
     * rebuilt independently of each other.
     */
    public RecordDao(Database database) {
        this.database = database;
        this.insertAdapter = new InsertAdapter(database) {
            // stateF and stateH are stepped as each other plus a constant modulo 128. Of the char
            // keys, keyD and keyC enter the mixing terms of the pair decoder, and keyE and keyB
            // are the per-round helper arguments.
            private static int stateF = 1;
            private static char keyB = '\u6243';
            private static int flipSeedA;
            private static int flipSeedB = 1;
            private static char keyC = '\u9444';
            private static int stateH;
            private static char keyD = '\u3c60';
            private static char keyE = '\u2802';

            @Override
            public final String createQuery() {
                int i = 2 % 2;
                int next = stateH + 29;
                stateF = next % 128;
                int parity = next % 2;
                char[] encoded = {};
                // Color.alpha(0) is 0, so the requested decoded length here is 94 characters.
                // decodeString uses it as the count in new String(decoded, 0, length).
                int length = Color.alpha(0) + 94;
                Object[] result = new Object[1];
                decodeString(encoded, length, result);
                String query = ((String) result[0]).intern();
                int next2 = stateF + 5;
                stateH = next2 % 128;
                if (next2 % 2 != 0) {
                    int i5 = 38 / 0;
                }
                return query;
            }

            @Override
            public final void bind(Statement statement, Object entity) {
                // Bridges the adapter's untyped bind to the typed overload below. The cast throws
                // ClassCastException if anything other than a NamedRange is passed.
                int i = 2 % 2;
                int next = stateH + 13;
                stateF = next % 128;
                int parity = next % 2;
                bind(statement, (NamedRange) entity);
                if (parity == 0) {
                    int i3 = 7 / 0;
                }
            }

            private static void bind(Statement statement, NamedRange namedRange) {
                // Binds the three insert parameters in column order: index 1 gets the name, or a
                // null binding when name is null; index 2 gets getStart(); index 3 gets the end
                // field.
                int i = 2 % 2;
                int next = stateF + 19;
                stateH = next % 128;
                int parity = next % 2;
                if (namedRange.name == null) {
                    int next2 = stateH + 65;
                    stateF = next2 % 128;
                    if (next2 % 2 == 0) {
                        statement.bindNull(0);
                    } else {
                        statement.bindNull(1);
                    }
                } else {
                    statement.bindString(1, namedRange.name);
                }
                // start is read through getStart(), while end is read directly from the field.
                // Both go through bindLong.
                statement.bindLong(2, namedRange.getStart());
                statement.bindLong(3, namedRange.end);
            }

            // Decodes the encoded characters pairwise in 16 rounds through reflectively resolved helpers.
            private static void decodeString(char[] encoded, int length, Object[] result) {
                try {
                    int i = 2 % 2;
                    // counter.count is the index of the current pair. Within this method it
                    // changes only inside the reflective helper that receives counter after each
                    // pair is stored.
                    Counter counter = new Counter();
                    // decoded is as long as encoded, but only the first length characters become
                    // the result.
                    char[] decoded = new char[encoded.length];
                    counter.count = 0;
                    char[] pair = new char[2];
                    while (counter.count < encoded.length) {
                        int next = flipSeedB + 87;
                        flipSeedA = next % 128;
                        int parity = next % 2;
                        // sum starts at 58224 and drops by 40503 per round. After the 16 rounds of
                        // one pair it has reached 58224 minus 648048, which is -589824. It is
                        // reset to 58224 for every pair.
                        int sum = 58224;
                        if (parity != 0) {
                            pair[1] = encoded[counter.count];
                            pair[1] = encoded[counter.count];
                        } else {
                            pair[0] = encoded[counter.count];
                            pair[1] = encoded[counter.count + 1];
                        }
                        // There are sixteen rounds per pair. Each round rewrites pair[1] from
                        // pair[0], then rewrites pair[0] from the new pair[1].
                        int round = 0;
                        while (true) {
                            Throwable failure;
                            // A helper failure leaves this block through break decode with failure
                            // set. This skips the normal exit, so the code after the block can
                            // rethrow it.
                            decode: {
                                if (round < 16) {
                                    int next2 = flipSeedA + 107;
                                    flipSeedB = next2 % 128;
                                    int parity2 = next2 % 2;
                                    char right = pair[1];
                                    char left = pair[0];
                                    // Java precedence groups this as (left + sum) XOR ((left << 4)
                                    // + k). Here k is the low 16 bits of keyD XORed with the long
                                    // constant, because the char cast drops the upper bits.
                                    int mixed = left + sum ^ (left << 4) + (char) (int) (keyD ^ 0xccfbcf74fe61b22cL);
                                    int shifted = left >>> 5;
                                    char roundKey = keyE;
                                    char decodedChar;
                                    try {
                                        Object[] args = new Object[4];
                                        args[3] = (int) roundKey;
                                        args[2] = shifted;
                                        args[1] = mixed;
                                        args[0] = (int) right;
                                        // The helper is memoized under this key. On a miss it is
                                        // resolved with ReflectionCache.loadClass and getMethod,
                                        // then stored, so later rounds skip the lookup. The second
                                        // half-round uses the same key, so whichever call runs
                                        // first fills the cache for both.
                                        Object method = ReflectionCache.methodCache.get(-37219015);
                                        if (method == null) {
                                            long threadTime = SystemClock.currentThreadTimeMillis();
                                            method = ((Class) ReflectionCache.loadClass(1 - (threadTime < -1L ? -1
                                                    : threadTime == -1L ? 0 : 1),
                                                    (char) (54144 - ImageFormat.getBitsPerPixel(0)),
                                                    11 - View.combineMeasuredStates(0, 0)))
                                                    .getMethod("", int.class, int.class, int.class, int.class);
                                            ReflectionCache.methodCache.put(-37219015, method);
                                        }
                                        // Method.invoke is given a null receiver, so the helper
                                        // must be static. It takes the four boxed ints and returns
                                        // a boxed Character, which is unboxed here; a helper
                                        // exception arrives wrapped and is caught below.
                                        decodedChar = (Character) ((Method) method).invoke(null, args);
                                    } catch (Throwable thrown) {
                                        failure = thrown;
                                        break decode;
                                    }
                                    // The right half is replaced before the left half is
                                    // recomputed, so the second mixing term below uses the new
                                    // right value.
                                    pair[1] = decodedChar;
                                    char first = pair[0];
                                    // Same grouping as the first term, with decodedChar in place
                                    // of left and keyC in place of keyD.
                                    int mixed2 = decodedChar + sum ^ (decodedChar << 4) + (char) (int) (keyC ^ 0xccfbcf74fe61b22cL);
                                    int shifted2 = decodedChar >>> 5;
                                    char roundKey2 = keyB;
                                    char decodedChar2;
                                    try {
                                        Object[] args = new Object[4];
                                        args[3] = (int) roundKey2;
                                        args[2] = shifted2;
                                        args[1] = mixed2;
                                        args[0] = (int) first;
                                        Object method = ReflectionCache.methodCache.get(-37219015);
                                        if (method == null) {
                                            int capsMode = TextUtils.getCapsMode("", 0, 0);
                                            char classKey = (char) (54145 - Color.green(0));
                                            long threadTime = SystemClock.currentThreadTimeMillis();
                                            method = ((Class) ReflectionCache.loadClass(capsMode, classKey,
                                                    12 - (threadTime < -1L ? -1
                                                    : threadTime == -1L ? 0 : 1)))
                                                    .getMethod("", int.class, int.class, int.class, int.class);
                                            ReflectionCache.methodCache.put(-37219015, method);
                                        }
                                        decodedChar2 = (Character) ((Method) method).invoke(null, args);
                                    } catch (Throwable thrown) {
                                        failure = thrown;
                                        break decode;
                                    }
                                    pair[0] = decodedChar2;
                                    sum -= 40503;
                                    round++;
                                    continue;
                                }
                                // After round 16 the pair is written back at count and count + 1,
                                // so encoded is consumed two characters at a time.
                                decoded[counter.count] = pair[0];
                                decoded[counter.count + 1] = pair[1];
                                try {
                                    Object[] args = {counter, counter};
                                    // This helper receives the counter twice and is the only step
                                    // that can move counter.count, so the outer loop ends through
                                    // it. The break then leaves the round loop and moves on to the
                                    // next pair.
                                    Object method = ReflectionCache.methodCache.get(1048351959);
                                    if (method == null) {
                                        method = ((Class) ReflectionCache.loadClass(ExpandableListView.getPackedPositionChild(0L) + 1,
                                                (char) (54145 - (ViewConfiguration.getDoubleTapTimeout() >> 16)),
                                                ExpandableListView.getPackedPositionType(0L) + 11))
                                                .getMethod("", Object.class, Object.class);
                                        ReflectionCache.methodCache.put(1048351959, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                    break;
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                }
                            }
                            // Reflective failures arrive as InvocationTargetException. Throwing
                            // getCause rethrows what the helper itself threw; a failure without a
                            // cause is rethrown unchanged.
                            Throwable cause = failure.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw failure;
                        }
                    }
                    // Only the first length characters are kept. new String throws
                    // IndexOutOfBoundsException if length exceeds decoded.length.
                    result[0] = new String(decoded, 0, length);
                } catch (Throwable thrown) {
                    // rethrow lets checked Throwables from reflection pass out of a method that
                    // declares no throws clause.
                    throw rethrow(thrown);
                }
            }
        };
        this.selectTemplate = new SqlTemplate(database) {
            // keyA, keyC and keyE are int keys given to the helpers or XORed with a long constant.
            // keyF and stateIndex are counters stepped modulo 128. byteTable, or shortTable when
            // byteTable is null, is the source that decodeString reads backwards.
            private static int keyC = 377151135;
            private static int keyE = 851192891;
            private static int keyF;
            private static int flipSeedA;
            private static int flipSeedB = 1;
            private static byte[] byteTable = {};
            private static int stateIndex = 1;
            private static short[] shortTable = null;
            private static int keyA = 1187550102;

            @Override
            public final String createQuery() {
                int i = 2 % 2;
                int next = keyF + 9;
                stateIndex = next % 128;
                int parity = next % 2;
                int tableOffset = View.resolveSize(0, 0) - 1953808312;
                long realtimeNanos = SystemClock.elapsedRealtimeNanos();
                // The nanosecond clock is mapped to -1, 0 or 1 by its sign, then offset by 40.
                int checkValue = (realtimeNanos < 0L ? -1 : realtimeNanos == 0L ? 0 : 1) + 40;
                byte mask = (byte) (48 - AndroidCharacter.getMirror('0'));
                long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                int builderKey = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) - 617017965;
                short shift = (short) (103 - (ViewConfiguration.getTouchSlop() >> 8));
                Object[] result = new Object[1];
                decodeString(tableOffset, checkValue, mask, builderKey, shift, result);
                String query = ((String) result[0]).intern();
                int next2 = stateIndex + 39;
                keyF = next2 % 128;
                int parity2 = next2 % 2;
                return query;
            }

            // Builds the string backwards from the byte or short table, each character relative to the previous one.
            private static void decodeString(int tableOffset, int checkValue, byte mask, int builderKey, short shift, Object[] result) {
                try {
                    int i = 2 % 2;
                    // walker carries state between this method and its helpers. weight is the
                    // table read index, marker the newest character, sortKey the previous
                    // character, and position the loop count.
                    CharSlot walker = new CharSlot();
                    StringBuilder stringBuilder = new StringBuilder();
                    int keyEValue = keyE;
                    Throwable failure;
                    decode: {
                        int count;
                        try {
                            Object[] args = new Object[2];
                            args[1] = keyEValue;
                            args[0] = checkValue;
                            // The first helper call combines checkValue with keyE into count. A
                            // result of -1 switches to reading the length from the tables
                            // themselves.
                            Object method = ReflectionCache.methodCache.get(2058506984);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(KeyEvent.normalizeMetaState(0),
                                        (char) (TextUtils.indexOf("", '0') + 54146),
                                        11 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)))
                                        .getMethod("", int.class, int.class);
                                ReflectionCache.methodCache.put(2058506984, method);
                            }
                            count = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                        int adjust;
                        // adjust records that branch as 1. It is later added to the start index,
                        // which moves the starting point of the backward read by one.
                        if (count == -1) {
                            adjust = 1;
                        } else {
                            adjust = 0;
                        }
                        if (adjust != 0) {
                            int next = flipSeedB + 37;
                            flipSeedA = next % 128;
                            int parity = next % 2;
                            // The byte table is decoded element by element through a one-int
                            // helper into a fresh array. byteTable itself is left as is.
                            byte[] table = byteTable;
                            if (table != null) {
                                int length = table.length;
                                byte[] decodedTable = new byte[length];
                                for (int index = 0; index < length; index++) {
                                    int next2 = flipSeedB + 67;
                                    flipSeedA = next2 % 128;
                                    int parity2 = next2 % 2;
                                    byte value = table[index];
                                    byte decodedByte;
                                    try {
                                        Object[] args = {(int) value};
                                        Object method = ReflectionCache.methodCache.get(-61551009);
                                        if (method == null) {
                                            long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                                            method = ((Class) ReflectionCache.loadClass(1
                                                    - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1),
                                                    (char) (54144 - TextUtils.lastIndexOf("", '0', 0, 0)),
                                                    11 - KeyEvent.keyCodeFromString(""))).getMethod("", int.class);
                                            ReflectionCache.methodCache.put(-61551009, method);
                                        }
                                        decodedByte = (Byte) ((Method) method).invoke(null, args);
                                    } catch (Throwable thrown) {
                                        failure = thrown;
                                        break decode;
                                    }
                                    decodedTable[index] = decodedByte;
                                }
                                table = decodedTable;
                            }
                            // With a byte table, the length comes from the raw byte at the
                            // position the helper computes; otherwise shortTable supplies it. In
                            // both cases only the low bits of the XOR with the long constant
                            // survive, keyE's low bits are added, and the sum is cast back to byte
                            // or short, so it wraps into that range.
                            if (table != null) {
                                byte[] rawTable = byteTable;
                                int keyAValue = keyA;
                                int position;
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = keyAValue;
                                    args[0] = tableOffset;
                                    Object method = ReflectionCache.methodCache.get(2058506984);
                                    if (method == null) {
                                        method = ((Class) ReflectionCache.loadClass(ExpandableListView.getPackedPositionChild(0L) + 1,
                                                (char) (54145 - TextUtils.getTrimmedLength("")),
                                                11 - (ViewConfiguration.getWindowTouchSlop() >> 8)))
                                                .getMethod("", int.class, int.class);
                                        ReflectionCache.methodCache.put(2058506984, method);
                                    }
                                    position = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break decode;
                                }
                                count = (byte) ((byte) (int) (rawTable[position] ^ 0xd9ea148632bc2c2eL)
                                        + (int) (keyE ^ 0xd9ea148632bc2c2eL));
                            } else {
                                count = (short) ((short) (int) (shortTable[tableOffset + (int) (keyA ^ 0xd9ea148632bc2c2eL)]
                                        ^ 0xd9ea148632bc2c2eL) + (int) (keyE ^ 0xd9ea148632bc2c2eL));
                            }
                        }
                        // A count of zero or less skips this block, so the method returns an empty
                        // string.
                        if (count > 0) {
                            int next = flipSeedB + 45;
                            flipSeedA = next % 128;
                            int parity = next % 2;
                            // Computes the first read index. With tableOffset 10, count 4, a zero
                            // key term and adjust 0, this is 10 + 4 - 2, which is 12.
                            walker.weight = tableOffset + count - 2 + (int) (keyA ^ 0xd9ea148632bc2c2eL) + adjust;
                            int keyCValue = keyC;
                            Object appended;
                            try {
                                Object[] args = new Object[4];
                                args[3] = stringBuilder;
                                args[2] = keyCValue;
                                args[1] = builderKey;
                                args[0] = walker;
                                // This helper receives walker, both int keys and the builder, and
                                // returns a StringBuilder. walker.marker is then appended to it as
                                // the first character.
                                Object method = ReflectionCache.methodCache.get(-1195372153);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(-1 - (byte) KeyEvent.getModifierMetaStateMask(),
                                            (char) (54145 - (ViewConfiguration.getScrollBarSize() >> 8)),
                                            11 - (android.os.Process.myPid() >> 22)))
                                            .getMethod("", Object.class, int.class, int.class, Object.class);
                                    ReflectionCache.methodCache.put(-1195372153, method);
                                }
                                appended = ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                            ((StringBuilder) appended).append(walker.marker);
                            // sortKey holds the previously produced character. Every later
                            // character is defined relative to it.
                            walker.sortKey = walker.marker;
                            byte[] table = byteTable;
                            if (table != null) {
                                int next2 = flipSeedB + 121;
                                flipSeedA = next2 % 128;
                                int length;
                                byte[] decodedTable;
                                if (next2 % 2 != 0) {
                                    length = table.length;
                                    decodedTable = new byte[length];
                                } else {
                                    length = table.length;
                                    decodedTable = new byte[length];
                                }
                                for (int index = 0; index < length; index++) {
                                    decodedTable[index] = (byte) (int) (table[index] ^ 0xd9ea148632bc2c2eL);
                                }
                                table = decodedTable;
                            }
                            // useBytes selects which table the loop reads; shortTable is read only
                            // when byteTable is null.
                            int useBytes = table != null ? 1 : 0;
                            walker.position = 1;
                            // Produces characters 1 to count - 1, reading one table entry per
                            // character with weight--, which moves toward lower indexes. Each
                            // character is the previous one plus ((value + shift) cast to byte or
                            // short, XOR mask). For example, previous 'a' (97), value + shift of 3
                            // and mask 0 give 100, which is 'd'.
                            while (walker.position < count) {
                                if (useBytes != 0) {
                                    byte value = (byte) (int) (byteTable[walker.weight--] ^ 0xd9ea148632bc2c2eL);
                                    walker.marker = (char) (walker.sortKey + ((byte) (value + shift) ^ mask));
                                } else {
                                    short value = (short) (int) (shortTable[walker.weight--] ^ 0xd9ea148632bc2c2eL);
                                    walker.marker = (char) (walker.sortKey + ((short) (value + shift) ^ mask));
                                }
                                stringBuilder.append(walker.marker);
                                walker.sortKey = walker.marker;
                                walker.position++;
                            }
                        }
                        result[0] = stringBuilder.toString();
                        return;
                    }
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            }
        };
        this.deleteTemplate = new SqlTemplate(database) {
            // flipSeedA, flipSeedB, keyB and keyD are counters stepped modulo 128. charTable is
            // the character source that decodeString decodes and slices.
            private static int flipSeedA;
            private static int keyD;
            private static int keyB = 1;
            private static int flipSeedB = 1;
            private static char[] charTable = {};

            @Override
            public final String createQuery() {
                int i = 2 % 2;
                int next = keyD + 103;
                keyB = next % 128;
                Object decoded;
                if (next % 2 == 0) {
                    int[] params = {};
                    byte[] flags = {};
                    Object[] result = new Object[1];
                    decodeString(params, flags, false, result);
                    decoded = result[0];
                } else {
                    int[] params = {};
                    byte[] flags = {};
                    Object[] result = new Object[1];
                    decodeString(params, flags, false, result);
                    decoded = result[0];
                }
                String query = ((String) decoded).intern();
                int next2 = keyD + 3;
                keyB = next2 % 128;
                if (next2 % 2 == 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                return query;
            }

            // params holds offset, length, subtracted shift and rotation of the slice taken from the char table.
            private static void decodeString(int[] params, byte[] flags, boolean reverse, Object[] result) {
                try {
                    int i = 2 % 2;
                    // frame.frameId is the position index for the mixing and reversal loops.
                    CharCursor frame = new CharCursor();
                    int offset = params[0];
                    int length = params[1];
                    int shiftAmount = params[2];
                    int rotation = params[3];
                    // charTable is decoded through a one-int helper into a new array on each call;
                    // the static table is never written.
                    char[] table = charTable;
                    Throwable failure;
                    decode: {
                        if (table != null) {
                            int next = flipSeedB + 35;
                            flipSeedA = next % 128;
                            int tableLength;
                            char[] decodedTable;
                            if (next % 2 != 0) {
                                tableLength = table.length;
                                decodedTable = new char[tableLength];
                            } else {
                                tableLength = table.length;
                                decodedTable = new char[tableLength];
                            }
                            for (int index = 0; index < tableLength; index++) {
                                char value = table[index];
                                char decodedChar;
                                try {
                                    Object[] args = {(int) value};
                                    Object method = ReflectionCache.methodCache.get(-61461636);
                                    if (method == null) {
                                        long elapsedRealtime = SystemClock.elapsedRealtime();
                                        int classIndex = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1;
                                        char classKey = (char) (Gravity.getAbsoluteGravity(0, 0) + 54145);
                                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                        method = ((Class) ReflectionCache.loadClass(classIndex, classKey,
                                                (degrees > 0.0 ? 1
                                                : degrees == 0.0 ? 0 : -1) + 11))
                                                .getMethod("", int.class);
                                        ReflectionCache.methodCache.put(-61461636, method);
                                    }
                                    decodedChar = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break decode;
                                }
                                decodedTable[index] = decodedChar;
                            }
                            table = decodedTable;
                        }
                        // Takes characters offset to offset + length - 1 of the decoded table.
                        // System.arraycopy throws IndexOutOfBoundsException if that range runs
                        // past the table.
                        char[] chars = new char[length];
                        System.arraycopy(table, offset, chars, 0, length);
                        // When flags is present, each character is rewritten by one of two
                        // helpers, chosen by whether flags[i] is 1. Both helpers receive the
                        // current character and the previously rewritten one, so position i
                        // depends on every earlier result; previous starts at '\0'.
                        if (flags != null) {
                            int next = flipSeedB + 23;
                            flipSeedA = next % 128;
                            char[] mixed;
                            if (next % 2 != 0) {
                                mixed = new char[length];
                                frame.frameId = 1;
                            } else {
                                mixed = new char[length];
                                frame.frameId = 0;
                            }
                            char previous = '\0';
                            while (true) {
                                if (frame.frameId >= length) {
                                    chars = mixed;
                                    break;
                                }
                                int next2 = flipSeedB + 97;
                                flipSeedA = next2 % 128;
                                int parity2 = next2 % 2;
                                if (flags[frame.frameId] == 1) {
                                    int next3 = flipSeedA + 89;
                                    flipSeedB = next3 % 128;
                                    int parity3 = next3 % 2;
                                    int position = frame.frameId;
                                    char current = chars[frame.frameId];
                                    char decodedChar;
                                    try {
                                        Object[] args = new Object[2];
                                        args[1] = (int) previous;
                                        args[0] = (int) current;
                                        Object method = ReflectionCache.methodCache.get(-1142011468);
                                        if (method == null) {
                                            int classIndex = ViewConfiguration.getJumpTapTimeout() >> 16;
                                            char classKey = (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 54145);
                                            float complexToFloat = TypedValue.complexToFloat(0);
                                            method = ((Class) ReflectionCache.loadClass(classIndex, classKey,
                                                    (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 11))
                                                    .getMethod("", int.class, int.class);
                                            ReflectionCache.methodCache.put(-1142011468, method);
                                        }
                                        decodedChar = (Character) ((Method) method).invoke(null, args);
                                    } catch (Throwable thrown) {
                                        // In this branch a failure is unwrapped and thrown at once
                                        // instead of being routed through failure. The outer catch
                                        // still passes it to rethrow.
                                        Throwable cause = thrown.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw thrown;
                                    }
                                    mixed[position] = decodedChar;
                                } else {
                                    int position = frame.frameId;
                                    char current = chars[frame.frameId];
                                    char decodedChar;
                                    try {
                                        Object[] args = new Object[2];
                                        args[1] = (int) previous;
                                        args[0] = (int) current;
                                        Object method = ReflectionCache.methodCache.get(1377948466);
                                        if (method == null) {
                                            long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                                            int classIndex = packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1;
                                            char classKey = (char) (54145 - View.resolveSizeAndState(0, 0, 0));
                                            float complexToFloat = TypedValue.complexToFloat(0);
                                            method = ((Class) ReflectionCache.loadClass(classIndex, classKey,
                                                    11 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)))
                                                    .getMethod("", int.class, int.class);
                                            ReflectionCache.methodCache.put(1377948466, method);
                                        }
                                        decodedChar = (Character) ((Method) method).invoke(null, args);
                                    } catch (Throwable thrown) {
                                        failure = thrown;
                                        break decode;
                                    }
                                    mixed[position] = decodedChar;
                                }
                                // previous is taken from the rewritten array, not from chars,
                                // which chains each position to the one before it.
                                previous = mixed[frame.frameId];
                                try {
                                    // This helper receives frame twice and is the only step in the
                                    // loop that can move frame.frameId, so the loop ends through
                                    // it.
                                    Object[] args = {frame, frame};
                                    Object method = ReflectionCache.methodCache.get(2012645555);
                                    if (method == null) {
                                        method = ((Class) ReflectionCache.loadClass(ExpandableListView.getPackedPositionGroup(0L),
                                                (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 54145),
                                                11 - Color.alpha(0))).getMethod("", Object.class, Object.class);
                                        ReflectionCache.methodCache.put(2012645555, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break decode;
                                }
                            }
                        }
                        // Rotates left by rotation places. With length 5 and rotation 2, 'abcde'
                        // becomes 'cdeab': copy[0..1] moves to the end and copy[2..4] to the
                        // front. rotation must not exceed length, or split goes negative and
                        // arraycopy throws.
                        if (rotation > 0) {
                            char[] copy = new char[length];
                            System.arraycopy(chars, 0, copy, 0, length);
                            int split = length - rotation;
                            System.arraycopy(copy, 0, chars, split, rotation);
                            System.arraycopy(copy, rotation, chars, 0, split);
                        }
                        // Reversal runs after rotation, and the order matters. 'abcde' rotated by
                        // 2 then reversed is 'baedc', while reversed then rotated it is 'cbaed'.
                        if (reverse) {
                            int next = flipSeedA + 85;
                            flipSeedB = next % 128;
                            char[] reversed;
                            if (next % 2 == 0) {
                                reversed = new char[length];
                                frame.frameId = 1;
                            } else {
                                reversed = new char[length];
                                frame.frameId = 0;
                            }
                            while (frame.frameId < length) {
                                int next2 = flipSeedA + 109;
                                flipSeedB = next2 % 128;
                                int parity2 = next2 % 2;
                                reversed[frame.frameId] = chars[length - frame.frameId - 1];
                                frame.frameId++;
                            }
                            chars = reversed;
                        }
                        // Subtracts params[2] from every character, wrapping within char range.
                        // For example, 'd' (100) minus 3 is 'a' (97). A shift of zero or less
                        // leaves the text unchanged.
                        if (shiftAmount > 0) {
                            frame.frameId = 0;
                            while (frame.frameId < length) {
                                chars[frame.frameId] = (char) (chars[frame.frameId] - params[2]);
                                frame.frameId++;
                            }
                        }
                        result[0] = new String(chars);
                        return;
                    }
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            }
        };
    }

    @Override
    public final void remove(NamedRange namedRange) {
        int i = 2 % 2;
        int next = opCounter + 53;
        txState = next % 128;
        int parity = next % 2;
        Database database = this.database;
        // Database.dispatch is called with the database before the transaction opens. The same
        // call precedes the database work in every other method of this class.
        Database.dispatch(new Object[]{database}, 2107639285, -2107639283, System.identityHashCode(database));
        this.database.beginTransaction();
        try {
            this.insertAdapter.insert(namedRange);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
        int next2 = txState + 71;
        opCounter = next2 % 128;
        if (next2 % 2 == 0) {
            throw null;
        }
    }

    @Override
    public final NamedRange find(Endpoint endpoint) {
        return (NamedRange) dispatch(new Object[]{this, endpoint}, -665504622, 665504622, System.identityHashCode(this));
    }

    @Override
    public final void register(String host, int port) {
        int i = 2 % 2;
        int next = opCounter + 107;
        txState = next % 128;
        int parity = next % 2;
        Database database = this.database;
        Database.dispatch(new Object[]{database}, 2107639285, -2107639283, System.identityHashCode(database));
        Statement statement = this.selectTemplate.acquire();
        int next2;
        if (host == null) {
            int next3 = txState + 73;
            opCounter = next3 % 128;
            int parity3 = next3 % 2;
            statement.bindNull(1);
            next2 = opCounter + 1;
            txState = next2 % 128;
        } else {
            statement.bindString(1, host);
            next2 = txState + 99;
            opCounter = next2 % 128;
        }
        int parity2 = next2 % 2;
        statement.bindLong(2, port);
        this.database.beginTransaction();
        try {
            statement.execute();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.selectTemplate.release(statement);
        }
    }

    @Override
    public final void close(String host) {
        int i = 2 % 2;
        int next = opCounter + 105;
        txState = next % 128;
        if (next % 2 != 0) {
            Database database = this.database;
            Database.dispatch(new Object[]{database}, 2107639285, -2107639283, System.identityHashCode(database));
            this.deleteTemplate.acquire();
            throw null;
        }
        Database database = this.database;
        Database.dispatch(new Object[]{database}, 2107639285, -2107639283, System.identityHashCode(database));
        Statement statement = this.deleteTemplate.acquire();
        if (host == null) {
            statement.bindNull(1);
            int next2 = opCounter + 25;
            txState = next2 % 128;
            if (next2 % 2 != 0) {
                int i3 = 5 % 5;
            }
        } else {
            statement.bindString(1, host);
        }
        this.database.beginTransaction();
        try {
            statement.execute();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteTemplate.release(statement);
        }
    }

    @Override
    public final NamedRange open(String host, int port) {
        int i = 2 % 2;
        int next = txState + 79;
        opCounter = next % 128;
        int parity = next % 2;
        char[] encoded = {};
        int length = (ViewConfiguration.getWindowTouchSlop() >> 8) + 64;
        long cpuTime = android.os.Process.getElapsedCpuTime();
        byte mask = (byte) (95 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1));
        Object[] result = new Object[1];
        decodeString(encoded, length, mask, result);
        // Query.create is given the argument count 2, matching the two bindings below.
        Query query = Query.create(((String) result[0]).intern(), 2);
        // A null host goes through Query.dispatch instead of bindString.
        if (host == null) {
            int next2 = txState + 69;
            opCounter = next2 % 128;
            if (next2 % 2 == 0) {
                Query.dispatch(new Object[]{query, Integer.valueOf(0)}, 1672408391, -1672408391, 0);
            } else {
                Query.dispatch(new Object[]{query, Integer.valueOf(1)}, 1672408391, -1672408391, 1);
            }
        } else {
            query.bindString(1, host);
        }
        query.bindLong(2, port);
        Database database = this.database;
        Database.dispatch(new Object[]{database}, 2107639285, -2107639283, System.identityHashCode(database));
        // DbUtil.query is given false and null. The cursor is closed together with the query in
        // the finally below.
        Cursor cursor = DbUtil.query(this.database, query, false, null);
        NamedRange namedRange;
        try {
            char[] encoded1 = {};
            int length1 = TextUtils.getOffsetBefore("", 0) + 12;
            byte mask1 = (byte) (2 - TextUtils.indexOf("", '0'));
            Object[] result1 = new Object[1];
            decodeString(encoded1, length1, mask1, result1);
            // ColumnLookup.getColumnIndexOrThrow maps each decoded column name to an index before
            // any row is read. If a lookup throws, the finally still closes the cursor and the
            // query.
            int nameColumn = ColumnLookup.getColumnIndexOrThrow(cursor, ((String) result1[0]).intern());
            char[] encoded2 = {};
            long cpuTime1 = android.os.Process.getElapsedCpuTime();
            int length2 = 11 - (cpuTime1 < 0L ? -1 : cpuTime1 == 0L ? 0 : 1);
            long realtimeNanos = SystemClock.elapsedRealtimeNanos();
            byte mask2 = (byte) ((realtimeNanos < 0L ? -1 : realtimeNanos == 0L ? 0 : 1) + 40);
            Object[] result2 = new Object[1];
            decodeString(encoded2, length2, mask2, result2);
            int startColumn = ColumnLookup.getColumnIndexOrThrow(cursor, ((String) result2[0]).intern());
            char[] encoded3 = {};
            int length3 = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 9;
            byte mask3 = (byte) (23 - Color.argb(0, 0, 0, 0));
            Object[] result3 = new Object[1];
            decodeString(encoded3, length3, mask3, result3);
            int endColumn = ColumnLookup.getColumnIndexOrThrow(cursor, ((String) result3[0]).intern());
            // Only the first row is read and any further rows are ignored. A NULL name column
            // stays null, and start and end come from getInt.
            if (cursor.moveToFirst()) {
                String name = !cursor.isNull(nameColumn) ? cursor.getString(nameColumn) : null;
                int start = cursor.getInt(startColumn);
                int end = cursor.getInt(endColumn);
                namedRange = new NamedRange(name, start, end);
            } else {
                namedRange = null;
            }
        } finally {
            cursor.close();
            query.close();
        }
        int next2 = opCounter + 73;
        txState = next2 % 128;
        int parity2 = next2 % 2;
        return namedRange;
    }

    /**
     * Returns Collections.emptyList(), a shared immutable list. Calling add on it throws
     * UnsupportedOperationException.
     */
    public static List<Class<?>> emptyClasses() {
        int i = 2 % 2;
        int next = txState + 71;
        opCounter = next % 128;
        int parity = next % 2;
        List<Class<?>> emptyList = Collections.emptyList();
        int next2 = txState + 3;
        opCounter = next2 % 128;
        int parity2 = next2 % 2;
        return emptyList;
    }

    @Override
    public final List<String> list() {
        try {
            int i = 2 % 2;
            char[] encoded = {};
            int length = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 46;
            float pointLength = PointF.length(0.0F, 0.0F);
            byte mask = (byte) (85 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1));
            Object[] result = new Object[1];
            decodeString(encoded, length, mask, result);
            // The argument count is 0, since this query binds nothing.
            Query query = Query.create(((String) result[0]).intern(), 0);
            Database database = this.database;
            Database.dispatch(new Object[]{database}, 2107639285, -2107639283, System.identityHashCode(database));
            Cursor cursor = DbUtil.query(this.database, query, false, null);
            List<String> list;
            Throwable failure;
            try {
                // The list is presized to the cursor's row count. If getCount throws, both
                // resources are closed before the rethrow.
                list = new ArrayList<>(cursor.getCount());
            } catch (Throwable thrown) {
                failure = thrown;
                cursor.close();
                query.close();
                throw failure;
            }
            // moveToNext drives the loop, and a false result is the only normal exit. A throw from
            // moveToNext or from reading a row breaks out to the close-and-rethrow path after the
            // loop.
            while (true) {
                boolean hasNext;
                try {
                    hasNext = cursor.moveToNext();
                } catch (Throwable thrown) {
                    failure = thrown;
                    break;
                }
                if (!hasNext) {
                    cursor.close();
                    query.close();
                    int next = opCounter + 17;
                    txState = next % 128;
                    int parity = next % 2;
                    return list;
                }
                int next = opCounter + 65;
                txState = next % 128;
                int parity = next % 2;
                try {
                    // Both arms of the parity test evaluate cursor.isNull(0), so a NULL value adds
                    // null and any other value adds getString(0).
                    list.add((parity != 0 ? !!cursor.isNull(0) : cursor.isNull(0)) ? null : cursor.getString(0));
                } catch (Throwable thrown) {
                    failure = thrown;
                    break;
                }
            }
            cursor.close();
            query.close();
            throw failure;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Decodes character pairs through a square key grid whose side length comes from the sentinel character.
    private static void decodeString(char[] encoded, int length, byte mask, Object[] result) {
        try {
            int i = 2 % 2;
            // region holds the pair index in left, the two encoded characters in leftEdge and
            // topEdge, and the row and column values (right, top, depth, bottom) that the grid
            // steps read.
            ScanRegion region = new ScanRegion();
            char[] keys = encodedKeys;
            Throwable failure;
            decode: {
                // keys is decoded through a one-int helper into a local array on each call.
                if (keys != null) {
                    int keyCount = keys.length;
                    char[] decodedKeys = new char[keyCount];
                    int index = 0;
                    while (index < keyCount) {
                        char value = keys[index];
                        char decodedChar;
                        try {
                            Object[] args = {(int) value};
                            // The key decode and the sentinel decode share cache key -61759546, so
                            // whichever lookup runs first supplies the method for both.
                            Object method = ReflectionCache.methodCache.get(-61759546);
                            if (method == null) {
                                int alpha = Color.alpha(0);
                                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                method = ((Class) ReflectionCache.loadClass(alpha,
                                        (char) ((fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1)
                                        + 54145), -16777205 - Color.rgb(0, 0, 0))).getMethod("", int.class);
                                ReflectionCache.methodCache.put(-61759546, method);
                            }
                            decodedChar = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                        decodedKeys[index] = decodedChar;
                        index++;
                        int next = flipSeedA + 15;
                        flipSeedB = next % 128;
                        int parity = next % 2;
                    }
                    keys = decodedKeys;
                }
                char sentinel = sentinelChar;
                char gridSize;
                try {
                    Object[] args = {(int) sentinel};
                    Object method = ReflectionCache.methodCache.get(-61759546);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(ExpandableListView.getPackedPositionType(0L),
                                (char) (AndroidCharacter.getMirror('0') + 54097),
                                11 - (ViewConfiguration.getScrollDefaultDelay() >> 16))).getMethod("", int.class);
                        ReflectionCache.methodCache.put(-61759546, method);
                    }
                    // gridSize is the side of the square grid: row r and column c select keys[r *
                    // gridSize + c].
                    gridSize = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break decode;
                }
                char[] decoded = new char[length];
                int pairLimit;
                // An odd length leaves the last character outside the pairs, and it is decoded
                // alone by subtracting mask. For length 5, pairLimit is 4, index 4 is decoded
                // here, and pairs 0-1 and 2-3 go through the grid.
                if (length % 2 != 0) {
                    pairLimit = length - 1;
                    decoded[pairLimit] = (char) (encoded[pairLimit] - mask);
                } else {
                    pairLimit = length;
                }
                // Pairs are processed only when at least two characters remain; a length of 0 or 1
                // skips the grid entirely.
                if (pairLimit > 1) {
                    region.left = 0;
                    while (region.left < pairLimit) {
                        int next = flipSeedB + 105;
                        flipSeedA = next % 128;
                        int parity = next % 2;
                        region.leftEdge = encoded[region.left];
                        region.topEdge = encoded[region.left + 1];
                        // Two equal encoded characters bypass the grid, and each is decoded by
                        // subtracting mask alone.
                        if (region.leftEdge == region.topEdge) {
                            decoded[region.left] = (char) (region.leftEdge - mask);
                            decoded[region.left + 1] = (char) (region.topEdge - mask);
                        } else {
                            int firstIndex;
                            try {
                                Object[] args = new Object[13];
                                args[12] = region;
                                args[11] = (int) gridSize;
                                args[10] = region;
                                args[9] = region;
                                args[8] = (int) gridSize;
                                args[7] = region;
                                args[6] = region;
                                args[5] = (int) gridSize;
                                args[4] = region;
                                args[3] = region;
                                args[2] = (int) gridSize;
                                args[1] = region;
                                args[0] = region;
                                // This helper receives region and gridSize in alternating slots.
                                // Its result is compared with region.bottom to pick one of the
                                // three grid cases below.
                                Object method = ReflectionCache.methodCache.get(1683327277);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getEdgeSlop() >> 16,
                                            (char) (54144 - ExpandableListView.getPackedPositionChild(0L)),
                                            10 - TextUtils.lastIndexOf("", '0', 0)))
                                            .getMethod("", Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class);
                                    ReflectionCache.methodCache.put(1683327277, method);
                                }
                                firstIndex = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                Throwable cause = thrown.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw thrown;
                            }
                            // In this case a second helper computes the first key index, and the
                            // second index comes straight from row top and column bottom. With
                            // gridSize 8, top 2 and bottom 3, that is keys[19].
                            if (firstIndex == region.bottom) {
                                int keyIndex;
                                try {
                                    Object[] args = new Object[11];
                                    args[10] = region;
                                    args[9] = (int) gridSize;
                                    args[8] = region;
                                    args[7] = (int) gridSize;
                                    args[6] = (int) gridSize;
                                    args[5] = region;
                                    args[4] = region;
                                    args[3] = (int) gridSize;
                                    args[2] = (int) gridSize;
                                    args[1] = region;
                                    args[0] = region;
                                    Object method = ReflectionCache.methodCache.get(2135900775);
                                    if (method == null) {
                                        int measureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
                                        char classKey = (char) (KeyEvent.normalizeMetaState(0) + 54145);
                                        float complexToFloat = TypedValue.complexToFloat(0);
                                        method = ((Class) ReflectionCache.loadClass(measureSpec, classKey,
                                                (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 11))
                                                .getMethod("", Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class);
                                        ReflectionCache.methodCache.put(2135900775, method);
                                    }
                                    keyIndex = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break decode;
                                }
                                int secondIndex = region.top * gridSize + region.bottom;
                                decoded[region.left] = keys[keyIndex];
                                decoded[region.left + 1] = keys[secondIndex];
                            } else if (region.right == region.top) {
                                region.depth = (region.depth + gridSize - 1) % gridSize;
                                region.bottom = (region.bottom + gridSize - 1) % gridSize;
                                int first = region.right * gridSize + region.depth;
                                int second = region.top * gridSize + region.bottom;
                                decoded[region.left] = keys[first];
                                decoded[region.left + 1] = keys[second];
                            } else {
                                int first = region.right * gridSize + region.bottom;
                                int second = region.top * gridSize + region.depth;
                                decoded[region.left] = keys[first];
                                decoded[region.left + 1] = keys[second];
                            }
                        }
                        // left advances by two, so the next pair starts at the following even
                        // index.
                        region.left += 2;
                    }
                }
                // Every character, including the odd tail and equal pairs, is XORed with the same
                // constant as the last step, so the values produced above are masked forms of the
                // result.
                for (int index = 0; index < length; index++) {
                    int next = flipSeedA + 27;
                    flipSeedB = next % 128;
                    int parity = next % 2;
                    decoded[index] ^= 0x359a;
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
            throw rethrow(thrown);
        }
    }

    @Override
    public final void unregister(Endpoint endpoint) {
        int i = 2 % 2;
        int next = txState + 23;
        opCounter = next % 128;
        int parity = next % 2;
        Preconditions2.checkNotNull(endpoint, "");
        if (parity == 0) {
            Preconditions2.checkNotNull(endpoint, "");
            register(endpoint.getHost(), endpoint.getPort());
            throw null;
        }
        Preconditions2.checkNotNull(endpoint, "");
        register(endpoint.getHost(), endpoint.getPort());
    }

    /**
     * Expects args[0] to be a RecordDao and args[1] an Endpoint; any other layout fails the casts
     * with ClassCastException. It steps the shared counters and returns open's result for the
     * endpoint's host and port.
     */
    private static Object invokeFind(Object[] args) {
        EndpointRegistry recordDao = (RecordDao) args[0];
        Endpoint endpoint = (Endpoint) args[1];
        int i = 2 % 2;
        int next = opCounter + 15;
        txState = next % 128;
        int parity = next % 2;
        Preconditions2.checkNotNull(endpoint, "");
        Preconditions2.checkNotNull(endpoint, "");
        NamedRange open = recordDao.open(endpoint.getHost(), endpoint.getPort());
        int next2 = txState + 21;
        opCounter = next2 % 128;
        if (next2 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return open;
    }

    /**
     * The cast to the type variable T is unchecked and erased, so it does nothing at run time and
     * the original Throwable is thrown as is. The RuntimeException return type lets call sites
     * write throw rethrow(t) to end a method.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
