/*
 * Stores Token rows in a Database and finds a Token's id by its label. register runs one insert
 * through an InsertAdapter inside a transaction. lookupId binds one parameter to a Query, runs it
 * through DbUtil.query and reads the first column of the first row. The SQL text for both paths is
 * built at run time by two static decoding routines. Those routines call helper methods found
 * through ReflectionCache and cached under fixed integer keys. Static counters, shared by every
 * instance, are stepped modulo 128 on most calls.
 */
package util.codec;

import android.database.Cursor;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;

/**
 * Both instance fields are final and set once in the constructor, so the inserter and lookupId
 * always work against the same Database.
 */
public final class LongStore implements TokenStore {
    private static int sequenceB;
    private static int sequenceA = 1;
    /**
     * The four char keys feed decodeString: the two mix keys go in as the last argument of each
     * half-round helper call, and the two add keys are XORed with a long constant and narrowed to
     * char before being added.
     */
    private static char secondMixKey = '\ud34d';
    private static char secondAddKey = '\u0d7e';
    private static char firstAddKey = '\u6afd';
    private static int callSeq = 1;
    private static int lastSeq;
    private static char firstMixKey = '\u92be';
    private final Database db;
    private final InsertAdapter<Token> inserter;

    /**
     * The anonymous InsertAdapter supplies the insert SQL through createQuery and fills its two
     * parameters through bind, sharing db with lookupId.
     */
    public LongStore(Database db) {
        this.db = db;
        this.inserter = new InsertAdapter<Token>(db) {
            private static int sequenceB;
            private static int sequenceA = 1;
            private static int bindSeq;
            // seed XORed with a constant seeds CharPermuter.permuteChars, and the raw seed is also
            // passed as the key argument of each per-char helper call.
            private static long seed = -127979659423146865L;
            private static int querySeq = 1;

            @Override
            public final void bind(Statement st, Token item) {
                // Only the counters depend on step; the statement parameters are filled entirely
                // by bindEntry.
                int step = querySeq + 99;
                bindSeq = step % 128;
                bindEntry(st, item);
                if (step % 2 != 0) {
                    int trap = 77 / 0;
                }
            }

            @Override
            public final String createQuery() {
                int step = querySeq + 57;
                bindSeq = step % 128;
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                // The sign of the zoom-controls timeout maps to -1, 0 or 1; for example, a timeout
                // of 3000 ms gives 1, which becomes the length argument of decodeTable.
                int length = zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1;
                Object[] result = new Object[1];
                decodeTable(new char[0], length, result);
                // Interning makes equal SQL text share one String instance across calls.
                String sql = ((String) result[0]).intern();
                int next = bindSeq + 71;
                querySeq = next % 128;
                return sql;
            }

            // Parameter 1 takes the label and parameter 2 takes the serial, and each is bound as
            // SQL NULL when the Token returns null for it.
            private static void bindEntry(Statement st, Token item) {
                if (item.getLabel() == null) {
                    st.bindNull(1);
                    int step = bindSeq + 103;
                    querySeq = step % 128;
                } else {
                    st.bindString(1, item.getLabel());
                }
                if (item.getSerial() == null) {
                    int step = bindSeq + 37;
                    querySeq = step % 128;
                    st.bindNull(2);
                    // Returning here keeps the longValue call below from unboxing a null serial,
                    // which would throw NullPointerException.
                    return;
                }
                st.bindLong(2, item.getSerial().longValue());
            }

            // Decodes an obfuscated string through reflectively resolved helpers.
            private static void decodeTable(char[] code, int length, Object[] result) {
                try {
                    CharPermuter permuter = new CharPermuter();
                    // The first four chars of the permuted array act as a header: the loop starts
                    // at index 4 and the final string leaves them out.
                    char[] chars = CharPermuter.permuteChars(seed ^ 0x47351cb05eac36feL, code, length);
                    permuter.endIndex = 4;
                    int start = sequenceB + 67;
                    sequenceA = start % 128;
                    while (permuter.endIndex < chars.length) {
                        int step = sequenceB + 53;
                        sequenceA = step % 128;
                        // startIndex trails endIndex by four, so endIndex 4 gives a key offset of
                        // 0 and endIndex 9 gives 5.
                        permuter.startIndex = permuter.endIndex - 4;
                        int position = permuter.endIndex;
                        // Each char is XORed with one of the four header chars picked by endIndex
                        // % 4; for example, endIndex 6 pairs chars[6] with chars[2].
                        long mixed = chars[permuter.endIndex] ^ chars[permuter.endIndex % 4];
                        long keyOffset = permuter.startIndex;
                        long key = seed;
                        char decoded;
                        try {
                            Object[] args = new Object[3];
                            args[2] = key;
                            args[1] = keyOffset;
                            args[0] = mixed;
                            // The Method is resolved once and stored under a fixed key, so later
                            // calls skip the reflective lookup.
                            Object method = ReflectionCache.cache.get(457956036);
                            if (method == null) {
                                method = ((Class) ReflectionCache.lookup(View.resolveSize(0, 0),
                                        (char) (54145 - KeyEvent.getDeadChar(0, 0)), Color.blue(0) + 11))
                                        .getMethod("", long.class, long.class, long.class);
                                ReflectionCache.cache.put(457956036, method);
                            }
                            decoded = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            // Unwrapping the cause rethrows the helper's own exception rather than
                            // the reflection wrapper around it.
                            Throwable cause = t.getCause();
                            throw cause != null ? cause : t;
                        }
                        // The decoded char overwrites its source slot in place, so later header
                        // lookups still see the four untouched header chars.
                        chars[position] = decoded;
                        try {
                            Object[] args = {permuter, permuter};
                            // Nothing else in the loop changes endIndex, so the loop ends only
                            // through this helper advancing the permuter it receives twice.
                            Object method = ReflectionCache.cache.get(-40014884);
                            if (method == null) {
                                method = ((Class) ReflectionCache.lookup(Drawable.resolveOpacity(0, 0),
                                        (char) (54145 - (ViewConfiguration.getScrollBarSize() >> 8)),
                                        View.MeasureSpec.getSize(0) + 11)).getMethod("", Object.class, Object.class);
                                ReflectionCache.cache.put(-40014884, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            Throwable cause = t.getCause();
                            throw cause != null ? cause : t;
                        }
                    }
                    result[0] = new String(chars, 4, chars.length - 4);
                } catch (Throwable thrown) {
                    // Every failure, checked or not, leaves as an unchecked throw through
                    // sneakyThrow.
                    throw sneakyThrow(thrown);
                }
            }
        };
    }

    @Override
    public final void register(Token serial) {
        // The order matters: the Database is dispatched first, then the transaction begins, the
        // insert runs, and it is marked successful only if insert returned.
        try {
            int step = lastSeq + 59;
            callSeq = step % 128;
            Database db = this.db;
            Database.dispatch(new Object[]{db}, 2107639285, -2107639283, System.identityHashCode(db));
            this.db.beginTransaction();
            try {
                this.inserter.insert(serial);
                this.db.setTransactionSuccessful();
            } finally {
                // Because it sits in finally, the transaction ends even when insert throws, and in
                // that case it is never marked successful.
                this.db.endTransaction();
            }
            if (step % 2 == 0) {
                throw null;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final Long lookupId(String label) {
        try {
            int step = callSeq + 47;
            lastSeq = step % 128;
            Object[] result = new Object[1];
            // The length argument is 47 minus the absolute gravity of 0, and it fixes how many
            // decoded chars make up the SQL text.
            decodeString(new char[0], 47 - Gravity.getAbsoluteGravity(0, 0), result);
            // The Query is created with one argument slot, which the label fills at index 1.
            Query query = Query.create(((String) result[0]).intern(), 1);
            if (label == null) {
                // A null label goes through Query.dispatch with index 1 instead of bindString.
                Query.dispatch(new Object[]{query, Integer.valueOf(1)}, 1672408391, -1672408391, 1);
            } else {
                query.bindString(1, label);
            }
            Database db = this.db;
            Database.dispatch(new Object[]{db}, 2107639285, -2107639283, System.identityHashCode(db));
            Long id = null;
            // The Database is dispatched with its identity hash just before the query runs,
            // matching the sequence in register.
            Cursor rcs = DbUtil.query(this.db, query, false, null);
            try {
                // Only the first row is read; with no rows, or a NULL first column, id stays null
                // and null is returned.
                if (rcs.moveToFirst()) {
                    int next = lastSeq + 119;
                    callSeq = next % 128;
                    if (!rcs.isNull(0)) {
                        id = rcs.getLong(0);
                    }
                }
            } finally {
                // The cursor is closed before the query, and both happen in finally so they run
                // even if reading fails.
                rcs.close();
                query.close();
            }
            return id;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Decodes an obfuscated string in two-char blocks, 16 rounds each, through reflectively resolved helpers.
    private static void decodeString(char[] stringChars, int length, Object[] result) {
        try {
            Counter counter = new Counter();
            // Output has the input's length and is filled two chars at a time, counter.count
            // pointing at the first char of the pair.
            char[] char1 = new char[stringChars.length];
            counter.count = 0;
            char[] chunk = new char[2];
            while (counter.count < stringChars.length) {
                int step = sequenceB + 87;
                sequenceA = step % 128;
                chunk[0] = stringChars[counter.count];
                chunk[1] = stringChars[counter.count + 1];
                int next = sequenceB + 45;
                sequenceA = next % 128;
                // offset starts at 58224 and drops by 40503 after each of the 16 rounds without
                // wrapping, giving 17721 after round one and -22782 after round two.
                int offset = 58224;
                for (int round = 0; round < 16; round++) {
                    char high = chunk[1];
                    char low = chunk[0];
                    // Since + binds tighter than ^, this is (low + offset) XOR ((low << 4) + key);
                    // together with low >>> 5 it goes to the helper, which derives the new high
                    // char.
                    int mixedLow = low + offset ^ (low << 4) + (char) (int) (firstAddKey ^ 0xccfbcf74fe61b22cL);
                    int shiftedLow = low >>> 5;
                    char firstKey = firstMixKey;
                    char newHigh;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) firstKey;
                        args[2] = shiftedLow;
                        args[1] = mixedLow;
                        args[0] = (int) high;
                        // Both half-rounds use the same cache key, so whichever lookup runs first
                        // stores the Method that both then use.
                        Object method = ReflectionCache.cache.get(-37219015);
                        if (method == null) {
                            long threadTime = SystemClock.currentThreadTimeMillis();
                            int modifier = 1 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1);
                            char marker = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 54146);
                            long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                            method = ((Class) ReflectionCache.lookup(modifier, marker,
                                    (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 11))
                                    .getMethod("", int.class, int.class, int.class, int.class);
                            ReflectionCache.cache.put(-37219015, method);
                        }
                        newHigh = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        throw cause != null ? cause : t;
                    }
                    chunk[1] = newHigh;
                    char oldLow = chunk[0];
                    // The second half-round mirrors the first, using the new high char to derive
                    // the new low char from the old one.
                    int mixedHigh = newHigh + offset ^ (newHigh << 4) + (char) (int) (secondAddKey ^ 0xccfbcf74fe61b22cL);
                    int shiftedHigh = newHigh >>> 5;
                    char secondKey = secondMixKey;
                    char newLow;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) secondKey;
                        args[2] = shiftedHigh;
                        args[1] = mixedHigh;
                        args[0] = (int) oldLow;
                        Object method = ReflectionCache.cache.get(-37219015);
                        if (method == null) {
                            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            int modifier = fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1;
                            char marker = (char) (54144 - TextUtils.lastIndexOf("", '0'));
                            float pointLength = PointF.length(0.0F, 0.0F);
                            method = ((Class) ReflectionCache.lookup(modifier, marker,
                                    (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 11))
                                    .getMethod("", int.class, int.class, int.class, int.class);
                            ReflectionCache.cache.put(-37219015, method);
                        }
                        newLow = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        throw cause != null ? cause : t;
                    }
                    chunk[0] = newLow;
                    offset -= 40503;
                }
                // After the 16 rounds the transformed pair is written to the same positions in the
                // output.
                char1[counter.count] = chunk[0];
                char1[counter.count + 1] = chunk[1];
                try {
                    // The loop stops only when this helper, passed counter twice, advances
                    // counter.count past the input length.
                    Object[] args = {counter, counter};
                    Object method = ReflectionCache.cache.get(1048351959);
                    if (method == null) {
                        method = ((Class) ReflectionCache.lookup(ViewConfiguration.getKeyRepeatTimeout() >> 16,
                                (char) (Color.blue(0) + 54145), Color.red(0) + 11))
                                .getMethod("", Object.class, Object.class);
                        ReflectionCache.cache.put(1048351959, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    throw cause != null ? cause : t;
                }
            }
            // Only the first length chars become the result; any decoded chars beyond that are
            // dropped.
            String decoded = new String(char1, 0, length);
            int last = sequenceB + 17;
            sequenceA = last % 128;
            if (last % 2 == 0) {
                throw null;
            }
            result[0] = decoded;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Collections.emptyList returns a shared immutable list, so callers cannot add to the result.
     */
    public static List<Class<?>> noClasses() {
        int step = callSeq + 85;
        lastSeq = step % 128;
        List<Class<?>> dependencies = Collections.emptyList();
        int next = callSeq + 79;
        lastSeq = next % 128;
        if (next % 2 != 0) {
            int trap = 4 / 0;
        }
        return dependencies;
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the throwable is rethrown unchanged and the
        // method never returns normally.
        throw (T) thrown;
    }
}
