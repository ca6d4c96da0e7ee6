/*
 * Keeps a table name and a derived database file name for one SQLite database, opens that database
 * through an inner SQLiteOpenHelper, runs schema and upgrade statements built from text decoded at
 * runtime, and closes the database again. A subclass constructs it with a table name and a
 * delimiter. It then calls openWritableDatabase or openReadableDatabase before getDatabase or
 * createSchema, and calls close when done. Text comes from three decoders, each of which calls
 * methods loaded by reflection and cached in ReflectionCache.cache. Many methods also step the
 * shared static counter pairs, which the modulo keeps in 0..127.
 */
package util.codec;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

abstract class BaseDatabase {

    // Instance variables
    private SQLiteDatabase database;
    /**
     * Stays null unless the constructor's validation path succeeds. getDbName and tableNameOf
     * return it as is, and onUpgrade splices it into SQL.
     */
    private String tableName = null;
    /**
     * Each open call replaces this helper. close does not touch it, only the database handle it
     * produced.
     */
    private DatabaseHelper helper;
    /**
     * The constructor builds this as the delimiter followed by a decoded suffix. run returns it,
     * and DatabaseHelper passes it to SQLiteOpenHelper as the database file name.
     */
    private String databaseName;

    /**
     * Many methods read one counter of this pair and write the next value into the other modulo
     * 128. opCounter starts at 1.
     */
    private static int opCounter = 1;
    private static int opIndex;
    /**
     * Only initConstants sets this. decodeString combines it with a fixed mask for the permutation
     * and also passes the raw value to the per-character transform, so it must be set before any
     * decode runs.
     */
    private static long xorKey;
    /**
     * Only decodeText reads these four characters. keyCharI and keyCharH are added into the
     * shifted terms, and keyCharG and keyCharF go straight to the reflective round function.
     */
    private static char keyCharI;
    private static char keyCharG;
    private static char keyCharF;
    private static char keyCharH;
    /**
     * decodeString and decodeText both use this counter. Its field initializer runs before the
     * static block, so it already holds 1 when the block's decodes run.
     */
    private static int seqPrev = 1;
    private static int seqNext;

    static {
        // This call must come first, because the decodes below read xorKey, which stays zero until
        // initConstants assigns it.
        initConstants();

        char[] d0 = {};
        long a = SystemClock.currentThreadTimeMillis();
        // currentThreadTimeMillis is not negative, so the comparison yields 1 and the key works
        // out to 0.
        int key0 = (a < -1L ? -1 : a == -1L ? 0 : 1) - 1;
        Object[] out = new Object[1];
        decodeString(d0, key0, out);
        String s0 = (String) out[0];

        char[] d1 = {};
        int key = KeyEvent.getDeadChar(0, 0);
        out = new Object[1];
        decodeString(d1, key, out);
        String s1 = (String) out[0];

        char[] d2 = {};
        int key2 = ViewConfiguration.getScrollBarSize() >> 8;
        out = new Object[1];
        decodeString(d2, key2, out);
        String s2 = (String) out[0];

        // Starting from opCounter's initial value of 1, this sets opIndex to 50.
        int t = opCounter + 49;
        opIndex = t % 128;
        int r = t % 2;
    }

    /**
     * Only args reaches run. The three int arguments do not affect the result, so the time value
     * that callers pass changes nothing.
     */
    public static Object dispatch(Object[] args, int a, int b, int c) {
        return run(args);
    }

    /**
     * This static accessor lets the inner helper read the private tableName of its owner. The
     * counter updates around the read leave the returned value untouched.
     */
    static String tableNameOf(BaseDatabase instance) {
        int index = opIndex;
        int t = index + 47;
        opCounter = t % 128;
        int parity = t % 2;
        String result = instance.tableName;
        int t2 = index + 121;
        opCounter = t2 % 128;
        int parity2 = t2 % 2;
        return result;
    }

    /**
     * Expects args[0] to be a BaseDatabase and returns that instance's databaseName. Any other
     * element type causes a ClassCastException.
     */
    private static Object run(Object[] args) {
        BaseDatabase instance = (BaseDatabase) args[0];

        int t = opIndex + 33;
        int next = t % 128;
        opCounter = next;
        int expr = t % 2;

        String result = instance.databaseName;

        if (expr == 0) {
            throw null;
        }
        next += 23;
        opIndex = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }

        return result;
    }

    /**
     * Both arguments must be non-null and non-empty, or the IllegalArgumentException built below
     * is thrown and no field is assigned. Example: ("notes", "x") stores "notes" as tableName and
     * "x" plus the decoded suffix as databaseName, while ("notes", "") throws.
     */
    BaseDatabase(String tableName, String delimiter) {
        try {
            if (tableName != null && tableName.length() != 0) {
                int base = opCounter;
                int t = base + 21;
                opIndex = t % 128;
                int parity = t % 2;
                if (delimiter != null) {
                    base += 43;
                    opIndex = base % 128;
                    int parity2 = base % 2;
                    if (delimiter.length() != 0) {
                        StringBuilder sb = new StringBuilder();
                        sb.append(delimiter);

                        char[] d = {};
                        // lastIndexOf finds nothing in an empty string and returns -1, so the key
                        // passed to decodeString is 0.
                        int key = TextUtils.lastIndexOf("", '0', 0) + 1;

                        Object[] out = new Object[1];
                        decodeString(d, key, out);

                        sb.append(((String) out[0]).intern());

                        // These fields are assigned only on the valid path, so a constructed
                        // instance always has both of them set.
                        this.databaseName = sb.toString();
                        this.tableName = tableName;
                        return;
                    }
                }
            }

            char[] d5 = {};
            // Color.rgb(0, 0, 0) is 0xFF000000, that is -16777216, so the key works out to 37.
            int key2 = -16777179 - Color.rgb(0, 0, 0);

            Object[] out2 = new Object[1];
            decodeText(d5, key2, out2);
            String s2 = ((String) out2[0]).intern();

            try {
                Object[] invokeArgs = {s2};
                // The exception is created by reflection with the decoded message and thrown at
                // once. The catch below rethrows it as is, because a message-only
                // IllegalArgumentException has no cause.
                throw (Throwable) IllegalArgumentException.class.getDeclaredConstructor(String.class).newInstance(invokeArgs);
            } catch (Throwable e) {
                // Unwraps reflective wrappers such as InvocationTargetException, so the caller
                // sees the underlying exception rather than the reflection layer.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable thrown) {
            // Rethrows any Throwable, checked or not, without declaring it, so the caller receives
            // the IllegalArgumentException directly.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Both branches below run the same decode with key 0 (normalizeMetaState(0) is 0), so the
     * counter parity does not affect the result. createSchema appends the returned text to its
     * statement.
     */
    protected static String getDelimiter() {
        int t = opIndex + 59;
        opCounter = t % 128;

        Object linkObj;

        if (t % 2 == 0) {
            char[] d8 = {};
            int key = KeyEvent.normalizeMetaState(0);
            Object[] out = new Object[1];
            decodeString(d8, key, out);
            linkObj = out[0];
        } else {
            char[] d8 = {};
            int key = KeyEvent.normalizeMetaState(0);
            Object[] out = new Object[1];
            decodeString(d8, key, out);
            linkObj = out[0];
        }

        return ((String) linkObj).intern();
    }

    // Decodes a permuted character block; the first four characters act as the running key
    private static void decodeString(char[] in, int textLength, Object[] out) {
        // The outer try sends every failure, including those from the reflective calls, out
        // through sneakyThrow as an unchecked throw.
        try {
            CharPermuter sp = new CharPermuter();
            char[] permuted = CharPermuter.permuteChars(xorKey ^ 0x47351cb05eac36feL, in, textLength);

            // Positions 0 to 3 are never rewritten. Each later position i is combined with
            // permuted[i % 4], so position 4 pairs with 0, position 5 with 1, and position 8 with
            // 0 again.
            sp.endIndex = 4;
            // Nothing in the loop body advances sp.endIndex directly. The loop relies on the
            // second reflective call, which receives sp, to move it forward.
            while (sp.endIndex < permuted.length) {
                int t = seqPrev + 5;
                seqNext = t % 128;
                int parity = t % 2;

                // startIndex trails endIndex by four, so the transform receives an offset of 0 for
                // position 4 and 1 for position 5.
                sp.startIndex = sp.endIndex - 4;

                int index = sp.endIndex;
                long mixed = permuted[sp.endIndex] ^ permuted[sp.endIndex % 4];
                long offset = sp.startIndex;
                long keyValue = xorKey;

                char decoded;
                try {
                    Object[] args = {mixed, offset, keyValue};
                    // The method is resolved once and stored under a fixed integer key, so later
                    // iterations and later decodes skip the class load and the method lookup.
                    Object m = ReflectionCache.cache.get(457956036);
                    if (m == null) {
                        m = ((Class<?>) ReflectionCache.loadClass(
                                ExpandableListView.getPackedPositionType(0L),
                                (char) (54145 - View.MeasureSpec.makeMeasureSpec(0, 0)),
                                11 - (ViewConfiguration.getEdgeSlop() >> 16)))
                                .getMethod("", long.class, long.class, long.class);
                        ReflectionCache.cache.put(457956036, m);
                    }
                    // invoke returns a boxed Character. Unboxing throws NullPointerException if
                    // the method returns null.
                    decoded = (Character) ((Method) m).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The decoded character replaces the permuted one in place. Partners come only
                // from positions 0 to 3, so decoded characters do not feed later positions.
                permuted[index] = decoded;

                try {
                    Object[] args = {sp, sp};
                    Object m = ReflectionCache.cache.get(-40014884);
                    if (m == null) {
                        long elapsed = SystemClock.elapsedRealtime();
                        int first = (elapsed < 0L ? -1 : elapsed == 0L ? 0 : 1) - 1;
                        char c = (char) (54145 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
                        long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                        m = ((Class<?>) ReflectionCache.loadClass(first, c,
                                12 - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1)))
                                .getMethod("", Object.class, Object.class);
                        ReflectionCache.cache.put(-40014884, m);
                    }
                    ((Method) m).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }

            // Drops the four leading characters. permuted must hold at least four characters, or
            // the String constructor throws StringIndexOutOfBoundsException.
            String res = new String(permuted, 4, permuted.length - 4);

            int t = seqNext + 43;
            seqPrev = t % 128;
            int parity = t % 2;

            // The method returns void, so out carries the result. Callers allocate a one-element
            // array and read out[0] after the call.
            out[0] = res;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * ImageFormat.getBitsPerPixel returns -1 for format 0, so the key below is 0. createSchema
     * appends the interned result to its statement.
     */
    protected static String getKeyword() {
        int t = opCounter + 5;
        opIndex = t % 128;
        int parity = t % 2;

        char[] d9 = {};
        int key = ImageFormat.getBitsPerPixel(0) + 1;

        Object[] out = new Object[1];
        decodeString(d9, key, out);

        String res = ((String) out[0]).intern();

        t = opCounter + 51;
        opIndex = t % 128;
        int parity2 = t % 2;
        return res;
    }

    /**
     * Calls ContextHolder.getInstance() before getContext() and discards its result. Each call
     * builds a fresh DatabaseHelper bound to this instance and stores a writable handle.
     * getWritableDatabase throws SQLiteException when the file cannot be opened for writing.
     */
    protected final void openWritableDatabase() {
        ContextHolder.getInstance();
        Context ctx = ContextHolder.getContext();

        this.helper = new DatabaseHelper(ctx);
        this.database = helper.getWritableDatabase();

        int t = opCounter + 57;
        opIndex = t % 128;
        int parity = t % 2;
    }

    /**
     * getReadableDatabase still returns a writable handle when it can, and falls back to read-only
     * only when the database cannot be opened for writing.
     */
    protected final void openReadableDatabase() {
        ContextHolder.getInstance();
        Context ctx = ContextHolder.getContext();

        this.helper = new DatabaseHelper(ctx);
        this.database = helper.getReadableDatabase();

        int t = opIndex + 67;
        opCounter = t % 128;
        int parity = t % 2;
    }

    /**
     * Inner SQLiteOpenHelper subclass used internally.
     */
    final class DatabaseHelper extends SQLiteOpenHelper {

        /**
         * Only decodeChars steps this counter pair. The lifecycle callbacks use the hr_guard pair
         * instead.
         */
        private static int innerSeqNext;
        private static int innerSeqPrev = 1;
        private static int hr_guardA;
        /**
         * decodeChars combines this with a fixed mask to form the XOR applied to every value that
         * comes back from the reflective transform.
         */
        private static long hr_longKey = -8661366703015483057L;
        private static int hr_guardC = 1;
        /**
         * Holds the outer instance so that onUpgrade can pass it to tableNameOf.
         */
        private BaseDatabase owner;

        // Decodes characters one at a time through the reflective transform
        private static void decodeChars(char[] in, int len, Object[] out) {
            try {
                SizePair sp = new SizePair();
                // len lands only in sp.second. The output length comes from in.length, not from
                // len.
                sp.second = len;

                int length = in.length;
                // The first pass fills tmp with one 64-bit value per input character, and the
                // second pass narrows each value to a char.
                long[] tmp = new long[length];

                sp.first = 0;
                int t = innerSeqPrev + 3;
                innerSeqNext = t % 128;
                if (t % 2 != 0) {
                    int unused = 3 / 3;
                }

                // As in decodeString, only the second reflective call in the body, which receives
                // sp, advances sp.first.
                while (sp.first < in.length) {
                    int t2 = innerSeqPrev + 99;
                    innerSeqNext = t2 % 128;
                    int parity = t2 % 2;

                    int idx = sp.first;
                    char charAt = in[sp.first];
                    long v;
                    try {
                        // Each character is passed as an int, together with sp twice, and the
                        // method returns a boxed Long.
                        Object[] args = {(int) charAt, sp, sp};
                        Object method = ReflectionCache.cache.get(1805159722);
                        if (method == null) {
                            method = ((Class<?>) ReflectionCache.loadClass(
                                    ViewConfiguration.getScrollBarSize() >> 8,
                                    (char) (54145 - TextUtils.getCapsMode("", 0, 0)),
                                    TextUtils.indexOf("", '0') + 12))
                                    .getMethod("", int.class, Object.class, Object.class);
                            ReflectionCache.cache.put(1805159722, method);
                        }
                        v = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // Only the low 16 bits survive the later (char) cast, so only the low half of
                    // this XOR affects the output.
                    tmp[idx] = v ^ (hr_longKey ^ 0x827af114ba35298fL);

                    try {
                        Object[] a2 = {sp, sp};
                        Object m2 = ReflectionCache.cache.get(-463661606);
                        if (m2 == null) {
                            m2 = ((Class<?>) ReflectionCache.loadClass(
                                    TextUtils.indexOf("", '0', 0, 0) + 1,
                                    (char) (54145 - Color.argb(0, 0, 0, 0)),
                                    (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 11))
                                    .getMethod("", Object.class, Object.class);
                            ReflectionCache.cache.put(-463661606, m2);
                        }
                        ((Method) m2).invoke(null, a2);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }

                // The second pass resets sp.first and copies each tmp entry into out2, truncated
                // to 16 bits, again relying on the reflective call to step the index.
                char[] out2 = new char[length];
                sp.first = 0;
                while (sp.first < in.length) {
                    int t3 = innerSeqPrev + 125;
                    innerSeqNext = t3 % 128;
                    if (t3 % 2 != 0) {
                        out2[sp.first] = (char) tmp[sp.first];
                        try {
                            Object[] a2 = {sp, sp};
                            Object m2 = ReflectionCache.cache.get(-463661606);
                            if (m2 == null) {
                                int green = Color.green(0);
                                char c1 = (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 54145);
                                float minVolume = AudioTrack.getMinVolume();
                                m2 = ((Class<?>) ReflectionCache.loadClass(green, c1,
                                        (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 11))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.cache.put(-463661606, m2);
                            }
                            ((Method) m2).invoke(null, a2);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        ((Object) null).hashCode();
                        throw null;
                    }
                    out2[sp.first] = (char) tmp[sp.first];
                    try {
                        Object[] a2 = {sp, sp};
                        Object m2 = ReflectionCache.cache.get(-463661606);
                        if (m2 == null) {
                            m2 = ((Class<?>) ReflectionCache.loadClass(
                                    Color.green(0),
                                    (char) (TextUtils.indexOf("", '0', 0, 0) + 54146),
                                    Drawable.resolveOpacity(0, 0) + 11))
                                    .getMethod("", Object.class, Object.class);
                            ReflectionCache.cache.put(-463661606, m2);
                        }
                        ((Method) m2).invoke(null, a2);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                // The result always has in.length characters, and none for an empty input.
                out[0] = new String(out2);
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        /**
         * The database name comes from run through dispatch, that is, this instance's
         * databaseName. The null factory selects the default cursor factory, and the schema
         * version is 1.
         */
        DatabaseHelper(Context context) {
            super(context,
                    (String) BaseDatabase.dispatch(new Object[]{BaseDatabase.this}, -842980958, 842980958,
                            (int) System.currentTimeMillis()),
                    null, 1);
            // Holds the same reference as BaseDatabase.this, kept in a field so the static
            // accessor can take it as an argument.
            this.owner = BaseDatabase.this;
        }

        @Override
        public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            int t0 = hr_guardA + 125;
            hr_guardC = t0 % 128;
            if (t0 % 2 == 0) {
                throw null;
            }

            // With a non-null db, executes one statement built from a decoded prefix, the owner's
            // table name and a decoded one-character tail, then runs onCreate on the same
            // connection.
            if (db != null) {
                char[] d12 = {};
                // myPid() >> 22 is 0 for any pid below 4194304, which gives 11027 as len.
                int key = (android.os.Process.myPid() >> 22) + 11027;

                Object[] out = new Object[1];
                decodeChars(d12, key, out);

                String sPrefix = ((String) out[0]).intern();

                StringBuilder sb = new StringBuilder(sPrefix);
                sb.append(BaseDatabase.tableNameOf(owner));

                char[] d13 = {'\u80e7'};
                int key2 = 36919 - TextUtils.indexOf("", "", 0, 0);

                out = new Object[1];
                decodeChars(d13, key2, out);

                String sUnder = ((String) out[0]).intern();
                sb.append(sUnder);

                // The statement text depends on the table name supplied to the constructor.
                // execSQL throws SQLException if the combined text is not valid SQL.
                db.execSQL(sb.toString());
                // onCreate in this helper only steps the counters, so it adds no further
                // statements here.
                onCreate(db);
            }
            int t = hr_guardC + 23;
            hr_guardA = t % 128;
            if (t % 2 != 0) {
                int unused = 4 / 0;
            }
        }

        @Override
        public final void onOpen(SQLiteDatabase db) {
            // Only advances the helper counters, so opening the database runs no SQL.
            int t = hr_guardC + 69;
            hr_guardA = t % 128;
            int expr = t % 2;
        }

        @Override
        public final void onCreate(SQLiteDatabase db) {
            // A newly created database file gets no tables from this helper. The schema statements
            // come from the outer createSchema.
            int t = hr_guardA + 69;
            hr_guardC = t % 128;
            int expr = t % 2;
        }
    }

    /**
     * Can be called before any open, because a null handle makes it return without touching
     * anything.
     */
    public void close() {
        int t = opCounter + 125;
        opIndex = t % 128;

        SQLiteDatabase db = this.database;
        if (t % 2 != 0) {
            int unused = 6 / 0;
        }
        if (db == null) {
            t = opCounter + 115;
            opIndex = t % 128;
            int last = t % 2;
            return;
        }

        try {
            // endTransaction without a prior setTransactionSuccessful rolls back the changes made
            // inside the transaction.
            if (db.inTransaction()) {
                this.database.endTransaction();
            }
        } catch (Exception e) {
            // ending the transaction is best effort, the database is closed below
        } finally {
            // Runs even when ending the transaction throws, so the handle is closed either way.
            // The isOpen check avoids closing an already closed handle.
            if (this.database.isOpen()) {
                this.database.close();
            }
        }

        t = opCounter + 115;
        opIndex = t % 128;
        int last = t % 2;
    }

    /**
     * Issues two statements in order: a standalone decoded statement, then one assembled from
     * decoded pieces around the table name, delimiter and keyword. If the first execSQL throws,
     * the second statement is never run.
     */
    protected final void createSchema(SQLiteDatabase db) {
        char[] d20 = {};
        int key = TextUtils.indexOf("", "", 0, 0) + 23;

        Object[] out = new Object[1];
        decodeText(d20, key, out);

        db.execSQL(((String) out[0]).intern());

        char[] dA = {};
        int key2 = ExpandableListView.getPackedPositionChild(0L) + 29;

        out = new Object[1];
        decodeText(dA, key2, out);
        String sA = ((String) out[0]).intern();

        StringBuilder schema = new StringBuilder(sA);
        // getDbName returns tableName, not databaseName, so the table name goes in here.
        schema.append(getDbName());

        char[] dB = {};
        int key3 = 42 - View.combineMeasuredStates(0, 0);

        out = new Object[1];
        decodeText(dB, key3, out);
        String sB = ((String) out[0]).intern();

        schema.append(sB);
        // getDelimiter and getKeyword are static and return decoded text. Neither returns the
        // delimiter given to the constructor.
        schema.append(getDelimiter());

        char[] dC = {};
        int key4 = Drawable.resolveOpacity(0, 0) + 16;

        out = new Object[1];
        decodeText(dC, key4, out);
        String sC = ((String) out[0]).intern();

        schema.append(sC);
        schema.append(getKeyword());

        char[] dD = {};
        int key5 = ViewConfiguration.getMaximumDrawingCacheSize() >> 24;

        out = new Object[1];
        // This last piece goes through decodeString, while the four pieces before it use
        // decodeText.
        decodeString(dD, key5, out);
        String sD = ((String) out[0]).intern();

        schema.append(sD);
        db.execSQL(schema.toString());

        int t = opCounter + 45;
        opIndex = t % 128;
        int last = t % 2;
    }

    protected final String getDbName() {
        int base = opCounter;
        int t = base + 5;
        opIndex = t % 128;
        if (t % 2 != 0) {
            throw null;
        }

        // Returns the table name from the constructor. databaseName is reachable only through run.
        String result = tableName;
        base += 111;
        opIndex = base % 128;
        if (base % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return result;
    }

    protected final SQLiteDatabase getDatabase() {
        int t = opCounter + 3;
        opIndex = t % 128;
        if (t % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        // Null until an open method has run, and it still refers to the closed handle after close.
        return database;
    }

    /**
     * The static initializer calls this first. It assigns the XOR key used by decodeString and the
     * four characters used by decodeText.
     */
    static void initConstants() {
        xorKey = 4271581763510354934L;

        keyCharH = '\uc578';
        keyCharF = '\ucae5';
        keyCharI = '\u325d';
        keyCharG = '\u2447';
    }

    static String databaseNameOf(BaseDatabase instance) {
        // Goes through dispatch and run, returning the same databaseName that DatabaseHelper uses
        // as the file name.
        return (String) dispatch(new Object[]{instance}, -842980958, 842980958, (int) System.currentTimeMillis());
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast is unchecked and the Throwable is rethrown as is, checked
        // exceptions included. The RuntimeException return type lets callers write throw
        // sneakyThrow(e), so the compiler treats the call as ending the path.
        throw (T) thrown;
    }

    // Block decoder: each pair of characters goes through 16 reflective mixing rounds
    private static void decodeText(char[] in, int length, Object[] out) {
        // Input is read in pairs, so in.length must be even or in[counter.count + 1] throws
        // ArrayIndexOutOfBoundsException. length must not exceed in.length for the final String.
        try {
            Counter counter = new Counter();
            char[] out2 = new char[in.length];

            counter.count = 0;
            char[] tmp = new char[2];

            int t0 = seqNext + 67;
            seqPrev = t0 % 128;
            int parity0 = t0 % 2;
            while (counter.count < in.length) {
                tmp[0] = in[counter.count];
                tmp[1] = in[counter.count + 1];

                // mix starts at 58224 and drops by 40503 each round as an int: 17721 after one
                // round and -22782 after two.
                int mix = 58224;
                int r = 0;

                while (r < 16) {
                    int t = seqPrev + 71;
                    seqNext = t % 128;
                    int parity = t % 2;

                    char a = tmp[1];
                    char first = tmp[0];
                    // Java binds + tighter than ^, so this is (first + mix) ^ ((first << 4) + k),
                    // where k is the low 16 bits of keyCharI XOR the mask after the (char) cast.
                    int c = first + mix ^ (first << 4) + (char) (keyCharI ^ 0xccfbcf74fe61b22cL);
                    // A char promotes to a non-negative int, so >>> 5 here gives the same value as
                    // >> 5.
                    int b = first >>> 5;
                    char g = keyCharG;

                    char result;
                    try {
                        // The round function receives the other half, the mixed term, the shifted
                        // term and keyCharG. Its char result replaces tmp[1].
                        Object[] args = {(int) a, c, b, (int) g};
                        Object m = ReflectionCache.cache.get(-37219015);
                        if (m == null) {
                            m = ((Class<?>) ReflectionCache.loadClass(
                                    KeyEvent.getMaxKeyCode() >> 16,
                                    (char) (TextUtils.indexOf("", "", 0) + 54145),
                                    11 - TextUtils.indexOf("", "", 0)))
                                    .getMethod("", int.class, int.class, int.class, int.class);
                            ReflectionCache.cache.put(-37219015, m);
                        }
                        result = (Character) ((Method) m).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    tmp[1] = result;

                    char b3 = tmp[0];
                    // The second half-round uses the freshly updated tmp[1] together with keyCharH
                    // and keyCharF, and its result replaces tmp[0]. The two halves therefore
                    // alternate through all 16 rounds.
                    int c3 = result + mix ^ (result << 4) + (char) (keyCharH ^ 0xccfbcf74fe61b22cL);
                    int b4 = result >>> 5;
                    char f = keyCharF;

                    char res4;
                    try {
                        Object[] args4 = {(int) b3, c3, b4, (int) f};
                        Object m4 = ReflectionCache.cache.get(-37219015);
                        if (m4 == null) {
                            m4 = ((Class<?>) ReflectionCache.loadClass(
                                    KeyEvent.normalizeMetaState(0),
                                    (char) ((KeyEvent.getMaxKeyCode() >> 16) + 54145),
                                    11 - TextUtils.getTrimmedLength("")))
                                    .getMethod("", int.class, int.class, int.class, int.class);
                            ReflectionCache.cache.put(-37219015, m4);
                        }
                        res4 = (Character) ((Method) m4).invoke(null, args4);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    tmp[0] = res4;
                    mix -= 40503;
                    r++;
                }

                // After the 16 rounds, the pair is written back to the same positions it was read
                // from.
                out2[counter.count] = tmp[0];
                out2[counter.count + 1] = tmp[1];

                try {
                    // counter.count moves to the next pair only through this call, which receives
                    // counter. No line in the loop increments it.
                    Object[] args = {counter, counter};
                    Object m0 = ReflectionCache.cache.get(1048351959);
                    if (m0 == null) {
                        int r0 = View.resolveSizeAndState(0, 0, 0);
                        char c0 = (char) (54145 - (ViewConfiguration.getPressedStateDuration() >> 16));
                        long r1 = SystemClock.elapsedRealtime();
                        m0 = ((Class<?>) ReflectionCache.loadClass(r0, c0,
                                12 - (r1 < 0L ? -1 : r1 == 0L ? 0 : 1)))
                                .getMethod("", Object.class, Object.class);
                        ReflectionCache.cache.put(1048351959, m0);
                    }
                    ((Method) m0).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // Keeps only the first length characters. Example: an input of six characters with
            // length 5 yields five characters.
            out[0] = new String(out2, 0, length);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

}
