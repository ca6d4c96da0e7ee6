/*
 * Provides the SQLite open helper for an owner of type zzes, which supplies the logger and the
 * Context that the open, create and failure paths use. If the first request for a writable
 * database fails with anything but a lock error, the helper logs the failure, gets a File from the
 * context through reflection, deletes it and tries once more, returning null if that also fails.
 * Every message, file name and reflective class or method name is built at run time by the static
 * decoders f and h, which read keys set by the static initializer. Checked throwables from
 * reflection leave through rethrow$ without being declared.
 */
package com.google.android.gms.measurement.internal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabaseLockedException;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Color;
import android.media.AudioTrack;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.io.File;
import java.lang.reflect.Method;

import util.codec.CharPermuter;
import util.codec.CharSlot;
import util.codec.ReflectionCache;

final class zzer extends SQLiteOpenHelper {
    /**
     * $10 receives ($11 + a constant) % 128 inside f, so it stays within 0..127; $11 is only read
     * in this class.
     */
    private static int $10;
    private static int $11 = 1;
    /**
     * b is the byte table that h reads backward; h works on decoded local copies and leaves the
     * field itself unchanged.
     */
    private static byte[] b;
    /**
     * c, d and e are keys set once by a(): c feeds h's count computations, d its table offsets and
     * e its first-character call.
     */
    private static int c;
    private static int d;
    private static int e;
    /**
     * g and j are stepped crosswise: most methods set one to (the other + a constant) % 128, which
     * keeps both within 0..127.
     */
    private static int g;
    /**
     * i is the short table h reads when no byte table exists; this class reads it by index and
     * never assigns it.
     */
    private static short[] i;
    private static int j = 1;
    /**
     * a is the long key that f passes, XORed, to permuteChars and, unchanged, to each
     * per-character call; it is assigned after a() in the static initializer.
     */
    private static long a;

    /**
     * Owner that supplies the logger through zzr() and the Context through zzn(); every callback
     * reaches its collaborators through it.
     */
    private final zzes zza;

    static {
        // a() sets only b, c, d and e, so its order relative to the assignment of a does not
        // matter; class initialization finishes both before f or h can run.
        a();
        a = 6689020819788644715L;
    }

    /**
     * Passes a null cursor factory and schema version 1 to SQLiteOpenHelper; the database is
     * opened lazily by the first get call, not here.
     */
    zzer(zzes owner, Context context, String name) {
        super(context, name, null, 1);
        this.zza = owner;
    }

    /**
     * Returns the writable database and recovers once from open failures: a lock error propagates
     * unchanged, while any other SQLiteException leads to logging, deletion of a reflectively
     * obtained File and a single retry, so callers must accept null when the retry also fails.
     */
    @Override // android.database.sqlite.SQLiteOpenHelper
    public final SQLiteDatabase getWritableDatabase() {
        try {
            int unused = 2 % 2;
            // Steps the shared counter; the parity is computed but does not change the path taken
            // here.
            int state = g + 93;
            j = state % 128;
            int parity = state % 2;
            try {
                return super.getWritableDatabase();
            } catch (SQLiteDatabaseLockedException lockedException) {
                // A locked database is rethrown before the recovery branch, so a lock error never
                // reaches the delete below.
                throw lockedException;
            } catch (SQLiteException openException) {
                // Logs through the owner's logger, zzr().zzf(), with a message decoded by f,
                // before any recovery step.
                zzey logger = zza.zzr().zzf();
                char[] encodedMessage = {};
                int messageSeed = -TextUtils.indexOf("", '0');
                Object[] message = new Object[1];
                f(encodedMessage, messageSeed, message);
                logger.zza(((String) message[0]).intern());
                Context context = zza.zzn();
                char[] encodedName = {};
                int nameSeed = View.resolveSizeAndState(0, 0, 0) + 1;
                Object[] name = new Object[1];
                f(encodedName, nameSeed, name);
                // The decoded name becomes the only String argument of the reflective call below.
                String databaseName = ((String) name[0]).intern();
                File file;
                try {
                    Object[] invokeArgs = {databaseName};
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    byte classMask = (byte) (1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
                    int classOffset = 1454190586 + Color.blue(0);
                    int classCountSeed = (ViewConfiguration.getScrollDefaultDelay() >> 16) - 113;
                    short classDelta = (short) (TextUtils.indexOf("", '0') + 1);
                    int classTableSeed = 121731697 - View.resolveSize(0, 0);
                    Object[] className = new Object[1];
                    // h decodes the class name; its five arguments come from platform calls with
                    // fixed inputs, not from literals.
                    h(classMask, classOffset, classCountSeed, classDelta, classTableSeed, className);
                    // The class and its one-String-parameter method are looked up by decoded names
                    // each time this branch runs; unlike in f and h, nothing is cached here.
                    Class<?> contextClass = Class.forName((String) className[0]);
                    byte methodMask = (byte) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                    int methodOffset = 1454190609 - (ViewConfiguration.getPressedStateDuration() >> 16);
                    int methodCountSeed = -113 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                    short methodDelta = (short) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    int methodTableSeed = 121731703
                            - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
                    Object[] methodName = new Object[1];
                    h(methodMask, methodOffset, methodCountSeed, methodDelta, methodTableSeed, methodName);
                    // Invokes the resolved method on the owner's context; the result must be a
                    // File, or the cast throws ClassCastException, which the catch below rethrows.
                    file = (File) contextClass.getMethod((String) methodName[0], String.class).invoke(context, invokeArgs);
                } catch (Throwable reflectionFailure) {
                    // Method.invoke wraps exceptions thrown by the target in
                    // InvocationTargetException; unwrapping rethrows the original, and a throwable
                    // with no cause is rethrown as it is.
                    Throwable cause = reflectionFailure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw reflectionFailure;
                }
                // A failed delete is only logged with two decoded strings; the retry still runs,
                // so a file that was not deleted may fail again and end in null.
                if (!file.delete()) {
                    int deleteState = g + 51;
                    j = deleteState % 128;
                    int deleteParity = deleteState % 2;
                    zzey deleteLogger = zza.zzr().zzf();
                    char[] encodedFailure = {};
                    int failureSeed = 1 - View.MeasureSpec.getMode(0);
                    Object[] failureMessage = new Object[1];
                    f(encodedFailure, failureSeed, failureMessage);
                    String failureText = ((String) failureMessage[0]).intern();
                    char[] encodedDetail = {};
                    int detailSeed = Color.red(0) + 1;
                    Object[] detail = new Object[1];
                    f(encodedDetail, detailSeed, detail);
                    deleteLogger.zza(failureText, ((String) detail[0]).intern());
                }
                // Single retry after the deletion; when no file exists, SQLiteOpenHelper creates
                // one and calls onCreate.
                try {
                    return super.getWritableDatabase();
                } catch (SQLiteException retryException) {
                    zzey retryLogger = zza.zzr().zzf();
                    char[] encodedRetry = {};
                    int retrySeed = 1 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                    Object[] retryMessage = new Object[1];
                    f(encodedRetry, retrySeed, retryMessage);
                    retryLogger.zza(((String) retryMessage[0]).intern(), retryException);
                    // Returning null instead of throwing lets callers treat the database as
                    // unavailable; the exception goes to the logger along with the message.
                    return null;
                }
            }
        } catch (Throwable thrown) {
            // Passes on every throwable unwrapped, including the checked ones rethrown from the
            // reflection catch.
            throw rethrow$(thrown);
        }
    }

    /**
     * Runs on every open and hands the logger from zza.zzr(), the database and three decoded
     * strings, held in locals named for a table, a create statement and a column list, to the
     * six-argument zzag.zza, with null as the last argument.
     */
    @Override // android.database.sqlite.SQLiteOpenHelper
    public final void onOpen(SQLiteDatabase database) {
        int unused = 2 % 2;
        int state = g + 39;
        j = state % 128;
        int parity = state % 2;
        zzew logger = zza.zzr();
        char[] encodedTable = {};
        int tableSeed = -TextUtils.lastIndexOf("", '0');
        Object[] table = new Object[1];
        f(encodedTable, tableSeed, table);
        String tableName = ((String) table[0]).intern();
        char[] encodedCreate = {};
        int createSeed = (ViewConfiguration.getPressedStateDuration() >> 16) + 1;
        Object[] create = new Object[1];
        f(encodedCreate, createSeed, create);
        String createSql = ((String) create[0]).intern();
        char[] encodedColumns = {};
        int columnsSeed = -(byte) KeyEvent.getModifierMetaStateMask();
        Object[] columns = new Object[1];
        f(encodedColumns, columnsSeed, columns);
        // f builds a new String on each call, so the three strings are decoded on every open;
        // intern() makes repeated results share one instance.
        zzag.zza(logger, database, tableName, createSql, ((String) columns[0]).intern(), null);
        int nextState = j + 19;
        g = nextState % 128;
        if (nextState % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * SQLiteOpenHelper calls this only when the database file is new; it delegates to the
     * two-argument zzag.zza overload with the owner's logger.
     */
    @Override // android.database.sqlite.SQLiteOpenHelper
    public final void onCreate(SQLiteDatabase database) {
        int unused = 2 % 2;
        int state = j + 17;
        g = state % 128;
        int parity = state % 2;
        zzew logger = zza.zzr();
        if (parity != 0) {
            zzag.zza(logger, database);
            int failing = 18 / 0;
        } else {
            zzag.zza(logger, database);
        }
    }

    // Decodes a protected string into out[0].
    private static void f(char[] encoded, int seed, Object[] out) {
        try {
            int unused = 2 % 2;
            // The permuter holds the cursor fields end and start, which the reflective calls read
            // and update across iterations.
            CharPermuter permuter = new CharPermuter();
            // permuteChars receives a derived key (a XORed with a fixed constant), the encoded
            // chars and the seed, and returns the working array that the loop rewrites in place.
            char[] chars = CharPermuter.permuteChars(zzer.a ^ 0x47351cb05eac36feL, encoded, seed);
            // The first four chars form a prefix: rewriting starts at index 4 and the final String
            // skips them, while each rewritten char at index k is mixed with chars[k % 4] from
            // that prefix.
            permuter.end = 4;
            int state = $11 + 67;
            $10 = state % 128;
            if (state % 2 != 0) {
                int unusedMod = 3 % 2;
            }
            // The loop itself never changes permuter.end, so it ends only when the second
            // reflective call advances it.
            while (permuter.end < chars.length) {
                int loopState = $11 + 87;
                $10 = loopState % 128;
                int loopParity = loopState % 2;
                // start trails end by four: with end at 6, the call receives start 2 together with
                // chars[6] ^ chars[2].
                permuter.start = permuter.end - 4;
                int index = permuter.end;
                long mixed = chars[permuter.end] ^ chars[permuter.end % 4];
                long start = permuter.start;
                long key = zzer.a;
                Throwable failure;
                failed: {
                    char charValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = key;
                        args[1] = start;
                        args[0] = mixed;
                        // Methods are cached in ReflectionCache.methods by integer key, so the
                        // class load and getMethod lookup happen once per key, and later
                        // iterations and calls reuse the Method.
                        Object method = ReflectionCache.methods.get(457956036);
                        if (method == null) {
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            method = ((Class) ReflectionCache.loadClass(
                                    1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                                    (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)
                                    + 54144), 10 - android.os.Process.getGidForName("")))
                                    .getMethod("", long.class, long.class, long.class);
                            ReflectionCache.methods.put(457956036, method);
                        }
                        // The static method receives (mixed, start, key) as boxed longs and must
                        // return a Character, which is unboxed into the rewritten slot.
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        failure = t;
                        break failed;
                    }
                    chars[index] = charValue;
                    try {
                        // Both arguments are the same permuter, which gives the helper the cursor
                        // to advance before continue starts the next iteration.
                        Object[] args = {permuter, permuter};
                        Object method = ReflectionCache.methods.get(-40014884);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getTouchSlop() >> 8,
                                    (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 54145),
                                    android.os.Process.getGidForName("") + 12))
                                    .getMethod("", Object.class, Object.class);
                            ReflectionCache.methods.put(-40014884, method);
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable t) {
                        failure = t;
                    }
                }
                // Reached only when a reflective call failed; the cause is unwrapped as in
                // getWritableDatabase.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            // Drops the four-char prefix: a working array of length 9 yields a 5-char String from
            // indices 4 to 8, and an array shorter than four makes the count negative, so the
            // String constructor throws.
            out[0] = new String(chars, 4, chars.length - 4);
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    // Decodes a protected string from the byte or short table into out[0].
    private static void h(byte mask, int offset, int countSeed, short delta, int tableSeed, Object[] out) {
        try {
            // slot holds the decoding state: length is the table cursor, diameter the current
            // char, width the previous char and counter the number of chars appended.
            CharSlot slot = new CharSlot();
            StringBuilder builder = new StringBuilder();
            // The char count comes from a cached two-int method applied to countSeed and key c; a
            // result of -1 means the count is read from a table instead.
            int countKey = zzer.c;
            Throwable failure;
            failed: {
                int count;
                try {
                    Object[] args = new Object[2];
                    args[1] = countKey;
                    args[0] = countSeed;
                    Object method = ReflectionCache.methods.get(2058506984);
                    if (method == null) {
                        int resolveSize = View.resolveSize(0, 0);
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        method = ((Class) ReflectionCache.loadClass(resolveSize,
                                (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 54144),
                                View.getDefaultSize(0, 0) + 11)).getMethod("", int.class, int.class);
                        ReflectionCache.methods.put(2058506984, method);
                    }
                    count = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    failure = t;
                    break failed;
                }
                int fromTable;
                // fromTable is 1 only in the table case, and it is later added to the starting
                // cursor.
                if (count == -1) {
                    fromTable = 1;
                } else {
                    fromTable = 0;
                }
                if (fromTable != 0) {
                    // Each byte of b passes through a cached int-to-byte method into a new array;
                    // only this local copy changes, and the code uses it just to decide which
                    // table supplies the count.
                    byte[] bytes = zzer.b;
                    if (bytes != null) {
                        int length = bytes.length;
                        byte[] decoded = new byte[length];
                        for (int index = 0; index < length; index++) {
                            byte value = bytes[index];
                            byte byteValue;
                            try {
                                Object[] args = {(int) value};
                                Object method = ReflectionCache.methods.get(-61551009);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getDoubleTapTimeout() >> 16,
                                            (char) (54145 - (ViewConfiguration.getTouchSlop() >> 8)),
                                            11 - TextUtils.indexOf("", "", 0))).getMethod("", int.class);
                                    ReflectionCache.methods.put(-61551009, method);
                                }
                                byteValue = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                failure = t;
                                break failed;
                            }
                            decoded[index] = byteValue;
                        }
                        bytes = decoded;
                    }
                    if (bytes != null) {
                        // The count is read from the field b itself, not the decoded copy, at a
                        // position from the same cached method (key 2058506984) that handled
                        // countSeed, here applied to offset and d.
                        byte[] table = zzer.b;
                        int offsetKey = zzer.d;
                        int position;
                        try {
                            Object[] args = new Object[2];
                            args[1] = offsetKey;
                            args[0] = offset;
                            Object method = ReflectionCache.methods.get(2058506984);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getScrollBarFadeDuration() >> 16,
                                        (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 54145),
                                        10 - MotionEvent.axisFromString(""))).getMethod("", int.class, int.class);
                                ReflectionCache.methods.put(2058506984, method);
                            }
                            position = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break failed;
                        }
                        // Both values are XORed with the same long constant and truncated, and the
                        // sum is cast back to byte, so the count ranges from -128 to 127.
                        count = (byte) ((byte) (int) (table[position] ^ 0xd9ea148632bc2c2eL)
                                + (int) (zzer.c ^ 0xd9ea148632bc2c2eL));
                    } else {
                        // Without a byte table, the count comes from the short table at offset
                        // plus the decoded d and is cast to short.
                        count = (short) ((short) (int) (zzer.i[offset + (int) (zzer.d ^ 0xd9ea148632bc2c2eL)]
                                ^ 0xd9ea148632bc2c2eL) + (int) (zzer.c ^ 0xd9ea148632bc2c2eL));
                    }
                }
                // A zero or negative count skips all decoding, and an empty String is stored.
                if (count > 0) {
                    // Starting cursor: with offset 10, count 3, a decoded d of 0 and fromTable 1
                    // it is 10 + 3 - 2 + 0 + 1 = 12, and the loop then reads indices 12 and 11.
                    slot.length = offset + count - 2 + (int) (zzer.d ^ 0xd9ea148632bc2c2eL) + fromTable;
                    int charKey = zzer.e;
                    Object appended;
                    try {
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = charKey;
                        args[1] = tableSeed;
                        args[0] = slot;
                        // The cached four-argument method receives the slot, tableSeed, key e and
                        // the builder and returns the object used as the StringBuilder;
                        // slot.diameter is then appended as the first char.
                        Object method = ReflectionCache.methods.get(-1195372153);
                        if (method == null) {
                            int capsMode = TextUtils.getCapsMode("", 0, 0);
                            float minVolume = AudioTrack.getMinVolume();
                            method = ((Class) ReflectionCache.loadClass(capsMode,
                                    (char) (54145 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)),
                                    10 - TextUtils.lastIndexOf("", '0', 0)))
                                    .getMethod("", Object.class, int.class, int.class, Object.class);
                            ReflectionCache.methods.put(-1195372153, method);
                        }
                        appended = ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        failure = t;
                        break failed;
                    }
                    ((StringBuilder) appended).append(slot.diameter);
                    // width keeps the previous char, because every later char is computed as an
                    // offset from it.
                    slot.width = slot.diameter;
                    // This XOR-decoded copy only sets useBytes; the loop reads b directly and
                    // applies the XOR to each element.
                    byte[] bytes = zzer.b;
                    if (bytes != null) {
                        int length = bytes.length;
                        byte[] decoded = new byte[length];
                        for (int index = 0; index < length; index++) {
                            decoded[index] = (byte) (int) (bytes[index] ^ 0xd9ea148632bc2c2eL);
                        }
                        bytes = decoded;
                    }
                    int useBytes = bytes != null ? 1 : 0;
                    // counter starts at 1 because the first char is already appended, so the loop
                    // adds count - 1 more and the String ends with count chars.
                    slot.counter = 1;
                    while (slot.counter < count) {
                        if (useBytes != 0) {
                            byte value = (byte) (int) (zzer.b[slot.length--] ^ 0xd9ea148632bc2c2eL);
                            // Delta step: the table value plus delta, XORed with mask, is added to
                            // the previous char, so a previous 'a' (97) and a step of 2 give 'c'
                            // (99); the char cast wraps the sum modulo 65536.
                            slot.diameter = (char) (slot.width + ((byte) (value + delta) ^ mask));
                        } else {
                            short value = (short) (int) (zzer.i[slot.length--] ^ 0xd9ea148632bc2c2eL);
                            slot.diameter = (char) (slot.width + ((short) (value + delta) ^ mask));
                        }
                        builder.append(slot.diameter);
                        slot.width = slot.diameter;
                        slot.counter++;
                    }
                }
                // Normal exit; the labeled block is left by break only after a reflective failure,
                // which skips this store.
                out[0] = builder.toString();
                return;
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Sets the table and keys that h reads; the static initializer calls it before a is assigned,
     * so nothing here may depend on a.
     */
    static void a() {
        d = -1678836696;
        c = 851192926;
        e = -905795106;
        b = new byte[]{};
    }

    /**
     * Contains no migration steps; the body only steps the shared counter.
     */
    @Override // android.database.sqlite.SQLiteOpenHelper
    public final void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        int unused = 2 % 2;
        int state = g + 73;
        j = state % 128;
        if (state % 2 == 0) {
            throw null;
        }
    }

    /**
     * Overriding this method stops SQLiteOpenHelper's default, which throws on a downgrade, from
     * running; the body only steps the shared counter.
     */
    @Override // android.database.sqlite.SQLiteOpenHelper
    public final void onDowngrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        int unused = 2 % 2;
        int state = g + 45;
        j = state % 128;
        if (state % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to the type parameter is unchecked and erased, so any throwable passes through
        // unchanged; the RuntimeException return type lets callers write throw rethrow$(t), which
        // ends the statement.
        throw (T) thrown;
    }
}
