/*
 * Queues serialized parcelable entries as typed blob rows in a local SQLite table and hands them
 * back in batches. Each of the three entry-taking store methods turns its entry into bytes,
 * refuses anything over 131072 bytes, and passes a type code (0, 1 or 2) to the private insert.
 * That insert trims the table once it holds 100000 rows. The batch reader rebuilds entries by that
 * type code and deletes what it read in the same transaction. Each database operation retries up
 * to five times with growing sleeps while the database is locked, and the instance flag zzb, once
 * set, makes the insert, read and type-3 delete methods return at once. Table, column, query and
 * log texts are rebuilt on every use by decodeString from the shared static character table.
 */
package com.google.android.gms.measurement.internal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabaseLockedException;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteFullException;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Parcel;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.util.Clock;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import util.codec.PointState;
import util.codec.ReflectionCache;
import util.codec.ScanOptions;

/**
 * Stores serialized parcelables in a local SQLite table, retrying while the database is locked.
 */
public final class zzes extends zze {
    // Flow counters; they only feed the parity checks in the methods below.
    private static int rotationIndexHigh;
    private static int rotationIndexLow = 1;
    private static int rotationCounterA;
    /**
     * Set by initSeed from the static initializer and passed as the second argument of the
     * per-character mapping call in decodeChars, so it has to be assigned before any decodeChars
     * call.
     */
    private static int seedKey;
    private static int rotationCounterB = 1;
    /**
     * Shared source for every decodeString call: a call with offset o and length n reads indices o
     * through o+n-1, so every call site's offset plus length has to stay within the 1101 entries
     * the static initializer fills.
     */
    private static char[] charTable;
    /**
     * Passed unchanged as the third argument of the second reflected call in decodeString, for
     * every character of every decoded text, so changing it changes every text at once.
     */
    private static long cipherKey;
    /**
     * Disable flag for this instance. It is set on a null database, a full disk or any other
     * SQLite error, and no code here ever sets it back to false, so once true the store stays off
     * for the life of the instance.
     */
    private boolean zzb;
    /**
     * Built once in the constructor from the decoded database name; zzae asks it for the writable
     * database at the start of every attempt.
     */
    private final zzer zza;

    static {
        try {
            // Runs before the table is filled, so seedKey already holds its value by the time any
            // decodeChars call reads it.
            initSeed();
            char[] chars = new char[1101];
            // ByteBuffer.asCharBuffer forms each char from two consecutive bytes in the buffer's
            // default big-endian order, and get copies 1101 of them into the array that becomes
            // charTable.
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(chars, 0, 1101);
            charTable = chars;
            cipherKey = -7193368232624537962L;
        } catch (Throwable undeclared) {
            // Any failure here leaves the class unusable; rethrow sends the original throwable on
            // unchanged instead of wrapping it in this block.
            throw rethrow(undeclared);
        }
    }

    zzes(zzga parent) {
        super(parent);
        // The context comes from the zzn override, the same source zzaf uses when it resolves the
        // database file.
        Context context = zzn();
        // Color.rgb(0, 0, 0) is 0xFF000000, that is -16777216, so the offset is 0. indexOf of '0'
        // in an empty string is -1, giving key 26122 + 1 = 26123. makeMeasureSpec(0, 0) is 0,
        // giving length 31. zzaf decodes with these same three values, which keeps its existence
        // check on the name given to the helper here.
        int nameOffset = -16777216 - Color.rgb(0, 0, 0);
        char nameKey = (char) (26122 - TextUtils.indexOf("", '0', 0));
        int nameLength = 31 - View.MeasureSpec.makeMeasureSpec(0, 0);
        Object[] name = new Object[1];
        // decodeString writes its text into slot 0 of the one-element array; the String cast below
        // relies on that slot being filled.
        decodeString(nameOffset, nameKey, nameLength, name);
        String databaseName = ((String) name[0]).intern();
        // The helper receives this instance, the context and the interned name, and zzae later
        // obtains the writable database from it.
        zza = new zzer(this, context, databaseName);
    }

    /**
     * Deletes every row of the backing table and logs how many were removed.
     */
    public final void zzab() {
        rotationCounterA = (rotationCounterB + 9) % 128;
        zzb();
        zzd();
        try {
            SQLiteDatabase database = zzae();
            float maxVolume = AudioTrack.getMaxVolume();
            // AudioTrack.getMaxVolume() is 1.0, so the sign term is 1 and the offset 37. A child
            // packed position has its top bit set and is negative, so the key is 30122 + 1 =
            // 30123. The tap timeout shifted right by 16 is 0, giving length 8. The same slice
            // (37, 30123, 8) names the table in every method of this class.
            int tableOffset = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 36;
            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
            char tableKey = (char) (30122 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1));
            int tableLength = 8 - (ViewConfiguration.getTapTimeout() >> 16);
            Object[] table = new Object[1];
            decodeString(tableOffset, tableKey, tableLength, table);
            // A null where clause and null arguments delete every row; SQLiteDatabase.delete
            // returns how many rows it removed.
            int deleted = database.delete(((String) table[0]).intern(), null, null);
            // An already empty table produces no log line; otherwise the count goes to the logger
            // from zzr().zzx() as the message argument.
            if (deleted > 0) {
                rotationCounterB = (rotationCounterA + 73) % 128;
                zzey logger = zzr().zzx();
                int messageOffset = 893 - Drawable.resolveOpacity(0, 0);
                char messageKey = (char) (31624 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
                long childPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                int messageLength = 34 - (childPosition < 0L ? -1 : childPosition == 0L ? 0 : 1);
                Object[] message = new Object[1];
                decodeString(messageOffset, messageKey, messageLength, message);
                logger.zza(((String) message[0]).intern(), Integer.valueOf(deleted));
                rotationCounterB = (rotationCounterA + 37) % 128;
            }
        } catch (SQLiteException e) {
            // Any SQLite failure here, a locked database included, is only logged with the
            // exception; this method neither retries nor sets zzb.
            zzey logger = zzr().zzf();
            long threadTime = SystemClock.currentThreadTimeMillis();
            int messageOffset = 929 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1);
            long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            char messageKey = (char) (1 - (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1));
            int messageLength = 43 - TextUtils.indexOf("", "", 0, 0);
            Object[] message = new Object[1];
            decodeString(messageOffset, messageKey, messageLength, message);
            logger.zza(((String) message[0]).intern(), e);
        }
    }

    /**
     * Inserts a row of the given type, retrying up to five times.
     *
     * @return false when the store is unavailable or every attempt failed
     */
    private final boolean zza(int type, byte[] data) {
        // Shared insert behind the three store methods and zzac; the type code tells zza(int) how
        // to rebuild the payload later.
        zzb();
        zzd();
        // A disabled store refuses at once, before any values are built or the database is
        // touched.
        if (zzb) {
            rotationCounterB = (rotationCounterA + 57) % 128;
            return false;
        }
        // Two columns are filled, a type and a payload. The type column slice is offset 62, key 0,
        // length 4. The payload column slice is offset 66, key 0, length 5. These are the same
        // slices zza(int) selects, so rows written here are found by the reader.
        ContentValues values = new ContentValues();
        int typeOffset = 62 - View.resolveSizeAndState(0, 0, 0);
        char typeKey = (char) Gravity.getAbsoluteGravity(0, 0);
        int typeLength = 4 - TextUtils.getOffsetAfter("", 0);
        Object[] typeColumn = new Object[1];
        decodeString(typeOffset, typeKey, typeLength, typeColumn);
        values.put(((String) typeColumn[0]).intern(), Integer.valueOf(type));
        int entryOffset = ExpandableListView.getPackedPositionType(0L) + 66;
        char entryKey = (char) View.MeasureSpec.makeMeasureSpec(0, 0);
        int entryLength = TextUtils.lastIndexOf("", '0', 0, 0) + 6;
        Object[] entryColumn = new Object[1];
        decodeString(entryOffset, entryKey, entryLength, entryColumn);
        values.put(((String) entryColumn[0]).intern(), data);
        // Sleep before retrying after a locked database, growing by 20 ms each time: 5, 25, 45, 65
        // and 85 ms, at most 225 ms over the five attempts.
        int sleepMs = 5;
        for (int attempt = 0; attempt < 5; attempt++) {
            // Declared fresh for each attempt so the finally block closes only what this attempt
            // opened.
            Cursor cursor = null;
            SQLiteDatabase database = null;
            try {
                // A null database disables the store and ends the insert without a retry, since
                // zzae would keep returning null.
                database = zzae();
                if (database == null) {
                    zzb = true;
                    return false;
                }
                // The row count, the trim and the insert share one transaction, so on success the
                // trim and the new row commit together.
                database.beginTransaction();
                int countOffset = 71 - KeyEvent.normalizeMetaState(0);
                float scrollFriction = ViewConfiguration.getScrollFriction();
                char countKey = (char) (31621 - (scrollFriction > 0.0F ? 1
                        : scrollFriction == 0.0F ? 0 : -1));
                int countLength = 29 - Gravity.getAbsoluteGravity(0, 0);
                Object[] countQuery = new Object[1];
                decodeString(countOffset, countKey, countLength, countQuery);
                // The count is read from column 0 of the first row. A null cursor or an empty
                // result leaves rowCount at 0, so nothing is trimmed.
                cursor = database.rawQuery(((String) countQuery[0]).intern(), null);
                long rowCount = 0L;
                if (cursor != null) {
                    int next = rotationCounterA + 85;
                    rotationCounterB = next % 128;
                    if (next % 2 == 0) {
                        cursor.moveToFirst();
                        throw null;
                    }
                    if (cursor.moveToFirst()) {
                        rowCount = cursor.getLong(0);
                        rotationCounterB = (rotationCounterA + 45) % 128;
                    }
                }
                // Trimming starts only at 100000 rows or more. The number to remove is 100001
                // minus the row count, so at exactly 100000 rows the excess is 1. That value is
                // the single bound argument of the decoded where clause, and the delete result is
                // compared against it.
                if (rowCount >= 100000L) {
                    zzey logger = zzr().zzf();
                    int messageOffset = View.MeasureSpec.getSize(0) + 100;
                    char messageKey = (char) TextUtils.getOffsetAfter("", 0);
                    int messageLength = 24 - View.MeasureSpec.makeMeasureSpec(0, 0);
                    Object[] message = new Object[1];
                    decodeString(messageOffset, messageKey, messageLength, message);
                    logger.zza(((String) message[0]).intern());
                    String[] whereArgs = new String[1];
                    long excess = 100001L - rowCount;
                    whereArgs[0] = Long.toString(excess);
                    int tableOffset = 37 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                    char tableKey = (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 30123);
                    int tableLength = 7 - TextUtils.indexOf("", '0', 0, 0);
                    Object[] table = new Object[1];
                    decodeString(tableOffset, tableKey, tableLength, table);
                    String tableName = ((String) table[0]).intern();
                    int whereOffset = 124 - (ViewConfiguration.getPressedStateDuration() >> 16);
                    char whereKey = (char) (Drawable.resolveOpacity(0, 0) + 39460);
                    int whereLength = TextUtils.indexOf("", '0') + 65;
                    Object[] where = new Object[1];
                    decodeString(whereOffset, whereKey, whereLength, where);
                    long deleted = database.delete(tableName, ((String) where[0]).intern(), whereArgs);
                    // A mismatch is only logged, with the expected count, the deleted count and
                    // their difference, for example 1, 0 and 1; the insert still goes ahead.
                    if (deleted != excess) {
                        zzey mismatchLogger = zzr().zzf();
                        int mismatchOffset = TextUtils.indexOf("", "", 0) + 188;
                        char mismatchKey = (char) (12864 - View.MeasureSpec.makeMeasureSpec(0, 0));
                        int mismatchLength = TextUtils.lastIndexOf("", '0', 0, 0) + 81;
                        Object[] mismatch = new Object[1];
                        decodeString(mismatchOffset, mismatchKey, mismatchLength, mismatch);
                        mismatchLogger.zza(((String) mismatch[0]).intern(), Long.valueOf(excess),
                                Long.valueOf(deleted), Long.valueOf(excess - deleted));
                    }
                }
                float minVolume = AudioTrack.getMinVolume();
                // getMinVolume() is 0.0, so the offset is 37. A positive elapsedRealtimeNanos
                // gives key 30123. keyCodeFromString of an empty string is 0, giving length 8.
                // This is the same table slice as every other site.
                int insertOffset = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 37;
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                char insertKey = (char) ((elapsedRealtimeNanos < 0L ? -1
                        : elapsedRealtimeNanos == 0L ? 0 : 1) + 30122);
                int insertLength = KeyEvent.keyCodeFromString("") + 8;
                Object[] insertTable = new Object[1];
                decodeString(insertOffset, insertKey, insertLength, insertTable);
                // insertOrThrow raises an SQLiteException on failure rather than returning -1, so
                // a failed insert reaches the catch blocks below instead of passing as success.
                database.insertOrThrow(((String) insertTable[0]).intern(), null, values);
                // Marking the transaction successful before ending it commits the trim and the
                // row; returning true skips the remaining attempts.
                database.setTransactionSuccessful();
                database.endTransaction();
                rotationCounterB = (rotationCounterA + 15) % 128;
                return true;
            } catch (SQLiteFullException e) {
                zzey logger = zzr().zzf();
                int messageOffset = 268 - View.resolveSizeAndState(0, 0, 0);
                char messageKey = (char) (ViewConfiguration.getTouchSlop() >> 8);
                long threadTime = SystemClock.currentThreadTimeMillis();
                int messageLength = 38 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1);
                Object[] message = new Object[1];
                decodeString(messageOffset, messageKey, messageLength, message);
                logger.zza(((String) message[0]).intern(), e);
                zzb = true;
                if (database != null) {
                    rotationCounterB = (rotationCounterA + 111) % 128;
                }
            } catch (SQLiteDatabaseLockedException e) {
                // A locked database is the only failure that leaves zzb unset, so only it leads to
                // another real attempt after the sleep.
                SystemClock.sleep(sleepMs);
                sleepMs += 20;
                if (database != null) {
                    rotationCounterB = (rotationCounterA + 111) % 128;
                }
            } catch (SQLiteException e) {
                if (database != null) {
                    rotationCounterB = (rotationCounterA + 117) % 128;
                    // An open transaction is ended without being marked successful, which rolls
                    // back any trim made in this attempt before the error is logged.
                    if (database.inTransaction()) {
                        rotationCounterA = (rotationCounterB + 51) % 128;
                        database.endTransaction();
                    }
                }
                zzey logger = zzr().zzf();
                int messageOffset = View.getDefaultSize(0, 0) + 268;
                float maxVolume = AudioTrack.getMaxVolume();
                char messageKey = (char) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
                long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                int messageLength = (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1) + 36;
                Object[] message = new Object[1];
                decodeString(messageOffset, messageKey, messageLength, message);
                logger.zza(((String) message[0]).intern(), e);
                // Any other SQLite error disables the store; the next pass of the loop returns
                // false through the null-database branch.
                zzb = true;
            } finally {
                // Runs on every exit, returns included, so each attempt closes its own cursor and
                // database, and the next attempt opens them again through zzae.
                if (cursor != null) {
                    cursor.close();
                }
                if (database != null) {
                    database.close();
                }
            }
        }
        // Reached when the five attempts run out, as after five locked attempts or a full disk or
        // other error on the last one; logged through zzr().zzi() and reported as failure.
        zzey logger = zzr().zzi();
        int messageOffset = 305 - (ViewConfiguration.getScrollBarSize() >> 8);
        char messageKey = (char) (ViewConfiguration.getFadingEdgeLength() >> 16);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        int messageLength = 40 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
        Object[] message = new Object[1];
        decodeString(messageOffset, messageKey, messageLength, message);
        logger.zza(((String) message[0]).intern());
        return false;
    }

    /**
     * Decodes {@code length} characters of the shared table starting at {@code offset}; the text is
     * stored in {@code result[0]}.
     */
    private static void decodeString(int offset, char key, int length, Object[] result) {
        try {
            // Here ScanOptions serves as a mutable holder whose timeoutMs field is the loop index
            // of both passes.
            ScanOptions state = new ScanOptions();
            long[] decoded = new long[length];
            state.timeoutMs = 0;
            // First pass: each character of the table slice goes through two reflected static
            // calls, and the long result is stored in decoded at the same index.
            while (state.timeoutMs < length) {
                int index = state.timeoutMs;
                // Reads at offset plus index, so a slice running past the 1101 table entries
                // throws ArrayIndexOutOfBoundsException, which reaches the caller unchecked
                // through rethrow.
                char encoded = zzes.charTable[offset + state.timeoutMs];
                long mixed;
                try {
                    Object[] args = {(int) encoded};
                    // Each method is resolved once and kept in ReflectionCache.methodCache under a
                    // fixed int key; later characters and later calls reuse it, so the class
                    // lookup below runs only on a cache miss.
                    Object method = ReflectionCache.methodCache.get(-61670173);
                    if (method == null) {
                        method = ((Class) ReflectionCache.resolveClass(ViewConfiguration.getLongPressTimeout() >> 16,
                                (char) (54145 - KeyEvent.getDeadChar(0, 0)),
                                11 - (ViewConfiguration.getMaximumFlingVelocity() >> 16))).getMethod("", int.class);
                        ReflectionCache.methodCache.put(-61670173, method);
                    }
                    // Invoked with a null receiver, so the method is static; its boxed result is
                    // unboxed to a long.
                    mixed = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // Method.invoke wraps an exception thrown by the callee in
                    // InvocationTargetException. Throwing the cause, when there is one, lets the
                    // callee's own exception propagate to rethrow below.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                long position = state.timeoutMs;
                long seed = zzes.cipherKey;
                long value;
                try {
                    Object[] args = new Object[4];
                    args[3] = (int) key;
                    // The second call receives the first call's result, the character's position,
                    // cipherKey and the per-site key, in that order, so its result depends on all
                    // four.
                    args[2] = seed;
                    args[1] = position;
                    args[0] = mixed;
                    Object method = ReflectionCache.methodCache.get(1857306722);
                    if (method == null) {
                        float pointLength = PointF.length(0.0F, 0.0F);
                        method = ((Class) ReflectionCache.resolveClass(pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1,
                                (char) (54145 - View.MeasureSpec.getMode(0)),
                                (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 11))
                                .getMethod("", long.class, long.class, long.class, int.class);
                        ReflectionCache.methodCache.put(1857306722, method);
                    }
                    value = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                decoded[index] = value;
                try {
                    // Nothing else in the loop changes state.timeoutMs, so this call, given the
                    // state object twice, has to move the index on; otherwise the loop would never
                    // end.
                    Object[] args = {state, state};
                    Object method = ReflectionCache.methodCache.get(-281088283);
                    if (method == null) {
                        int classOffset = MotionEvent.axisFromString("") + 1;
                        long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                        method = ((Class) ReflectionCache.resolveClass(classOffset,
                                (char) (54146 - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1)),
                                11 - (ViewConfiguration.getPressedStateDuration() >> 16)))
                                .getMethod("", Object.class, Object.class);
                        ReflectionCache.methodCache.put(-281088283, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // Second pass: each long keeps only its low 16 bits when cast to char, and the same
            // advancing call moves the shared index forward.
            char[] chars = new char[length];
            state.timeoutMs = 0;
            rotationIndexHigh = (rotationIndexLow + 83) % 128;
            while (state.timeoutMs < length) {
                rotationIndexLow = (rotationIndexHigh + 95) % 128;
                chars[state.timeoutMs] = (char) (int) decoded[state.timeoutMs];
                try {
                    Object[] args = {state, state};
                    Object method = ReflectionCache.methodCache.get(-281088283);
                    if (method == null) {
                        method = ((Class) ReflectionCache.resolveClass(TextUtils.indexOf("", ""),
                                (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 54145),
                                11 - (ViewConfiguration.getScrollDefaultDelay() >> 16)))
                                .getMethod("", Object.class, Object.class);
                        ReflectionCache.methodCache.put(-281088283, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // A zero length skips both loops and every reflected call, leaving an empty string in
            // result[0].
            result[0] = new String(chars);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public final boolean zza(zzan entry) {
        rotationCounterA = (rotationCounterB + 5) % 128;
        // The entry is written into a pooled Parcel and marshalled to bytes. The bytes are taken
        // before recycle hands the parcel back to the pool.
        Parcel parcel = Parcel.obtain();
        entry.writeToParcel(parcel, 0);
        byte[] data = parcel.marshall();
        parcel.recycle();
        // 131072 bytes is 128 KiB. A payload of exactly 131072 bytes is still stored; one byte
        // more is logged and refused without touching the database.
        if (data.length > 131072) {
            zzey logger = zzr().zzi();
            int messageOffset = 670 - TextUtils.getTrimmedLength("");
            char messageKey = (char) (23904 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
            int messageLength = 71 - (ViewConfiguration.getWindowTouchSlop() >> 8);
            Object[] message = new Object[1];
            decodeString(messageOffset, messageKey, messageLength, message);
            logger.zza(((String) message[0]).intern());
            int next = rotationCounterA + 11;
            rotationCounterB = next % 128;
            if (next % 2 == 0) {
                int trap = 68 / 0;
            }
            return false;
        }
        // Type code 0 marks rows that zza(int) rebuilds with zzan.CREATOR.
        boolean stored = zza(0, data);
        rotationCounterB = (rotationCounterA + 75) % 128;
        return stored;
    }

    /**
     * Decodes the given characters, optionally rotating and reversing them; the text is stored in
     * {@code result[0]}.
     */
    private static void decodeChars(int rotation, char[] source, int shift, int length, boolean reverse, Object[] result) {
        try {
            // Here PointState fields serve as scratch: offset is the loop index, height the
            // current source char, and width the rotation amount.
            PointState state = new PointState();
            char[] chars = new char[length];
            state.offset = 0;
            while (state.offset < length) {
                state.height = source[state.offset];
                // Each output char starts as the source char plus shift, truncated to 16 bits. It
                // is then replaced by the reflected mapping of that value and seedKey.
                chars[state.offset] = (char) (shift + state.height);
                int index = state.offset;
                char current = chars[index];
                int seed = zzes.seedKey;
                char mapped;
                try {
                    Object[] args = new Object[2];
                    args[1] = seed;
                    args[0] = (int) current;
                    Object method = ReflectionCache.methodCache.get(1488302548);
                    if (method == null) {
                        method = ((Class) ReflectionCache.resolveClass(Color.green(0),
                                (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 54145),
                                11 - TextUtils.getCapsMode("", 0, 0))).getMethod("", int.class, int.class);
                        ReflectionCache.methodCache.put(1488302548, method);
                    }
                    mapped = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                chars[index] = mapped;
                try {
                    // As in decodeString, only this reflected call can move state.offset forward,
                    // so the loop depends on it to end.
                    Object[] args = {state, state};
                    Object method = ReflectionCache.methodCache.get(-887308328);
                    if (method == null) {
                        method = ((Class) ReflectionCache.resolveClass(Color.rgb(0, 0, 0) + 16777216,
                                (char) (54144 - TextUtils.lastIndexOf("", '0', 0)),
                                11 - View.MeasureSpec.makeMeasureSpec(0, 0))).getMethod("", Object.class, Object.class);
                        ReflectionCache.methodCache.put(-887308328, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // A positive rotation moves the chars left through a copy. With text abcde and
            // rotation 2, the first arraycopy puts ab at positions 3 and 4, and the second puts
            // cde at positions 0 to 2, giving cdeab. A rotation larger than length makes arraycopy
            // throw.
            if (rotation > 0) {
                state.width = rotation;
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                System.arraycopy(copy, 0, chars, length - state.width, state.width);
                System.arraycopy(copy, state.width, chars, 0, length - state.width);
            }
            // Reversal runs after rotation, so cdeab from the example above would come out as
            // baedc.
            if (reverse) {
                char[] reversed = new char[length];
                state.offset = 0;
                while (state.offset < length) {
                    reversed[state.offset] = chars[length - state.offset - 1];
                    try {
                        Object[] args = {state, state};
                        Object method = ReflectionCache.methodCache.get(-887308328);
                        if (method == null) {
                            int classOffset = ViewConfiguration.getTapTimeout() >> 16;
                            char classKey = (char) (Color.rgb(0, 0, 0) + 16831361);
                            float complexToFloat = TypedValue.complexToFloat(0);
                            method = ((Class) ReflectionCache.resolveClass(classOffset, classKey,
                                    11 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)))
                                    .getMethod("", Object.class, Object.class);
                            ReflectionCache.methodCache.put(-887308328, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                chars = reversed;
            }
            // A zero length leaves both loops and any rotation with nothing to do, giving an empty
            // string.
            result[0] = new String(chars);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public final boolean zza(zzkl entry) {
        // Same marshalling and parcel handling as the zzan method, but rows get type code 1 and
        // are rebuilt with zzkl.CREATOR.
        Parcel parcel = Parcel.obtain();
        entry.writeToParcel(parcel, 0);
        byte[] data = parcel.marshall();
        parcel.recycle();
        // Payloads over 131072 bytes are logged through zzr().zzi() and refused before any
        // database work.
        if (data.length > 131072) {
            int next = rotationCounterA + 85;
            rotationCounterB = next % 128;
            zzey logger;
            Object message;
            if (next % 2 == 0) {
                logger = zzr().zzi();
                int messageOffset = Gravity.getAbsoluteGravity(0, 1) * 26053;
                char messageKey = (char) (31706 - Gravity.getAbsoluteGravity(1, 1));
                int messageLength = 117 % android.os.Process.getGidForName("");
                Object[] decoded = new Object[1];
                decodeString(messageOffset, messageKey, messageLength, decoded);
                message = decoded[0];
            } else {
                logger = zzr().zzi();
                int messageOffset = 741 - Gravity.getAbsoluteGravity(0, 0);
                char messageKey = (char) (10362 - Gravity.getAbsoluteGravity(0, 0));
                int messageLength = 69 - android.os.Process.getGidForName("");
                Object[] decoded = new Object[1];
                decodeString(messageOffset, messageKey, messageLength, decoded);
                message = decoded[0];
            }
            logger.zza(((String) message).intern());
            rotationCounterB = (rotationCounterA + 69) % 128;
            return false;
        }
        // Type code 1 routes the row to the zzkl branch when zza(int) reads it back.
        return zza(1, data);
    }

    public final boolean zza(zzv entry) {
        int next = rotationCounterB + 117;
        rotationCounterA = next % 128;
        if (next % 2 != 0) {
            zzp();
            int size = zzkm.zza(entry).length;
            ((Object) null).hashCode();
            throw null;
        }
        // Unlike the other two store methods, the bytes come from zzkm.zza rather than from
        // writeToParcel.
        zzp();
        byte[] data = zzkm.zza(entry);
        // Same 131072-byte limit as the other store methods; larger payloads are logged and
        // refused.
        if (data.length > 131072) {
            zzey logger = zzr().zzi();
            int messageOffset = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 811;
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            char messageKey = (char) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 31170);
            int messageLength = KeyEvent.getDeadChar(0, 0) + 82;
            Object[] message = new Object[1];
            decodeString(messageOffset, messageKey, messageLength, message);
            logger.zza(((String) message[0]).intern());
            int after = rotationCounterB + 69;
            rotationCounterA = after % 128;
            if (after % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return false;
        }
        // Type code 2 routes the row to the zzv branch when zza(int) reads it back.
        return zza(2, data);
    }

    /**
     * Reads up to 100 stored rows, deletes them and returns the parcelables that could be parsed.
     *
     * @return null when the store is unavailable or every attempt failed
     */
    public final List<AbstractSafeParcelable> zza(int limit) {
        zzd();
        zzb();
        // Null means the store is disabled, the database is unavailable or the attempts ran out.
        // The empty list returned just below means the database file does not exist yet. This lets
        // callers tell a failure from an empty store.
        if (zzb) {
            int next = rotationCounterA + 73;
            rotationCounterB = next % 128;
            if (next % 2 == 0) {
                throw null;
            }
            return null;
        }
        List<AbstractSafeParcelable> list = new ArrayList<>();
        // zzaf checks for the database file first, so a read before anything was stored returns an
        // empty list without asking the helper for a database.
        if (!zzaf()) {
            return list;
        }
        // Same backoff as the insert: 5, 25, 45, 65 and 85 ms after each locked attempt.
        int sleepMs = 5;
        for (int attempt = 0; attempt < 5; attempt++) {
            Cursor cursor = null;
            SQLiteDatabase database = null;
            try {
                database = zzae();
                if (database == null) {
                    zzb = true;
                    return null;
                }
                // Reading, parsing and deleting run in one transaction, so the delete commits only
                // together with the batch this call returns.
                database.beginTransaction();
                // A flag from zzt() decides whether the query is limited by the value that
                // zza(SQLiteDatabase) returns. When that lookup finds no row it returns -1, and
                // the query then runs with no selection, as in the other branch.
                boolean filterByBoundary = zzt().zza(zzap.zzbv);
                // Holds the id of the last row the loop reads, whether or not it parsed. It stays
                // -1 when the query returns no rows, and that value is still passed to the delete.
                long rowId = -1L;
                if (filterByBoundary) {
                    long boundary = zza(database);
                    String selection;
                    String[] selectionArgs;
                    if (boundary != -1L) {
                        rotationCounterA = (rotationCounterB + 9) % 128;
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        int selectionOffset = 345 - (elapsedRealtimeNanos < 0L ? -1
                                : elapsedRealtimeNanos == 0L ? 0 : 1);
                        char selectionKey = (char) TextUtils.indexOf("", "");
                        int selectionLength = TextUtils.indexOf("", "", 0, 0) + 7;
                        Object[] decodedSelection = new Object[1];
                        decodeString(selectionOffset, selectionKey, selectionLength, decodedSelection);
                        selection = ((String) decodedSelection[0]).intern();
                        // The boundary travels as a bound argument, turned into its decimal
                        // string.
                        selectionArgs = new String[]{String.valueOf(boundary)};
                    } else {
                        selection = null;
                        selectionArgs = null;
                    }
                    // Both branches select the same three columns, in the same order, from the
                    // same table: id (offset 31, key 0, length 5), type (62, 0, 4) and payload
                    // (66, 0, 5). Both use the same decoded order clause (351, 0, 9) and the same
                    // 100-row limit.
                    String[] columns = new String[3];
                    int idOffset = TextUtils.lastIndexOf("", '0', 0) + 32;
                    char idKey = (char) TextUtils.getTrimmedLength("");
                    int idLength = 5 - TextUtils.indexOf("", "", 0);
                    Object[] idColumn = new Object[1];
                    decodeString(idOffset, idKey, idLength, idColumn);
                    columns[0] = ((String) idColumn[0]).intern();
                    int typeOffset = 61 - android.os.Process.getGidForName("");
                    char typeKey = (char) ExpandableListView.getPackedPositionGroup(0L);
                    int typeLength = 4 - TextUtils.getOffsetBefore("", 0);
                    Object[] typeColumn = new Object[1];
                    decodeString(typeOffset, typeKey, typeLength, typeColumn);
                    columns[1] = ((String) typeColumn[0]).intern();
                    double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    int entryOffset = 66 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
                    long threadTime = SystemClock.currentThreadTimeMillis();
                    char entryKey = (char) (1 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1));
                    int entryLength = 5 - Drawable.resolveOpacity(0, 0);
                    Object[] entryColumn = new Object[1];
                    decodeString(entryOffset, entryKey, entryLength, entryColumn);
                    columns[2] = ((String) entryColumn[0]).intern();
                    // LIMIT is passed as the string 100, so one call returns at most 100 rows and
                    // a larger backlog needs further calls.
                    String rowLimit = Integer.toString(100);
                    int tableOffset = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 37;
                    char tableKey = (char) (android.os.Process.getGidForName("") + 30124);
                    int tableLength = 8 - (ViewConfiguration.getTouchSlop() >> 8);
                    Object[] table = new Object[1];
                    decodeString(tableOffset, tableKey, tableLength, table);
                    String tableName = ((String) table[0]).intern();
                    int orderOffset = 351 - ExpandableListView.getPackedPositionType(0L);
                    char orderKey = (char) TextUtils.indexOf("", "", 0);
                    int orderLength = TextUtils.getCapsMode("", 0, 0) + 9;
                    Object[] orderBy = new Object[1];
                    decodeString(orderOffset, orderKey, orderLength, orderBy);
                    cursor = database.query(tableName, columns, selection, selectionArgs, null, null,
                            ((String) orderBy[0]).intern(), rowLimit);
                } else {
                    String[] columns = new String[3];
                    int idOffset = ExpandableListView.getPackedPositionChild(0L) + 32;
                    char idKey = (char) TextUtils.getCapsMode("", 0, 0);
                    int idLength = 5 - View.MeasureSpec.getMode(0);
                    Object[] idColumn = new Object[1];
                    decodeString(idOffset, idKey, idLength, idColumn);
                    columns[0] = ((String) idColumn[0]).intern();
                    int typeOffset = (ViewConfiguration.getEdgeSlop() >> 16) + 62;
                    char typeKey = (char) KeyEvent.keyCodeFromString("");
                    int typeLength = KeyEvent.getDeadChar(0, 0) + 4;
                    Object[] typeColumn = new Object[1];
                    decodeString(typeOffset, typeKey, typeLength, typeColumn);
                    columns[1] = ((String) typeColumn[0]).intern();
                    int entryOffset = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 66;
                    char entryKey = (char) Color.red(0);
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    int entryLength = 6 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                    Object[] entryColumn = new Object[1];
                    decodeString(entryOffset, entryKey, entryLength, entryColumn);
                    columns[2] = ((String) entryColumn[0]).intern();
                    String rowLimit = Integer.toString(100);
                    int tableOffset = (ViewConfiguration.getJumpTapTimeout() >> 16) + 37;
                    char tableKey = (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 30123);
                    int tableLength = -16777208 - Color.rgb(0, 0, 0);
                    Object[] table = new Object[1];
                    decodeString(tableOffset, tableKey, tableLength, table);
                    String tableName = ((String) table[0]).intern();
                    int orderOffset = 351 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                    long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
                    char orderKey = (char) (groupPosition < 0L ? -1 : groupPosition == 0L ? 0 : 1);
                    int orderLength = 9 - Color.green(0);
                    Object[] orderBy = new Object[1];
                    decodeString(orderOffset, orderKey, orderLength, orderBy);
                    cursor = database.query(tableName, columns, null, null, null, null,
                            ((String) orderBy[0]).intern(), rowLimit);
                }
                // Columns are read by position, so the column arrays above have to keep id, type
                // and payload at 0, 1 and 2.
                while (cursor.moveToNext()) {
                    // Updated before the type is checked, so every row read, including skipped
                    // ones, moves the bound used by the delete below.
                    rowId = cursor.getLong(0);
                    int type = cursor.getInt(1);
                    byte[] blob = cursor.getBlob(2);
                    // The blob is unmarshalled into a fresh parcel, and setDataPosition(0) rewinds
                    // it so the creator reads from the start.
                    if (type == 0) {
                        rotationCounterA = (rotationCounterB + 29) % 128;
                        Parcel parcel = Parcel.obtain();
                        zzan entry;
                        try {
                            parcel.unmarshall(blob, 0, blob.length);
                            parcel.setDataPosition(0);
                            entry = zzan.CREATOR.createFromParcel(parcel);
                        } catch (SafeParcelReader.ParseException e) {
                            zzey logger = zzr().zzf();
                            int messageOffset = android.os.Process.getGidForName("") + 361;
                            char messageKey = (char) (42366 - TextUtils.indexOf("", '0', 0, 0));
                            int messageLength = TextUtils.getTrimmedLength("") + 40;
                            Object[] message = new Object[1];
                            decodeString(messageOffset, messageKey, messageLength, message);
                            logger.zza(((String) message[0]).intern());
                            entry = null;
                        } finally {
                            // recycle in finally returns the parcel to the pool after success and
                            // after a parse failure alike.
                            parcel.recycle();
                        }
                        if (entry != null) {
                            list.add(entry);
                        }
                    } else if (type == 1) {
                        rotationCounterB = (rotationCounterA + 5) % 128;
                        Parcel parcel = Parcel.obtain();
                        zzkl entry;
                        try {
                            parcel.unmarshall(blob, 0, blob.length);
                            parcel.setDataPosition(0);
                            // Type 1 rows go through the same unmarshal, rewind and create steps
                            // with zzkl.CREATOR.
                            entry = zzkl.CREATOR.createFromParcel(parcel);
                        } catch (SafeParcelReader.ParseException e) {
                            zzey logger = zzr().zzf();
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            int messageOffset = (complexToFraction > 0.0F ? 1
                                    : complexToFraction == 0.0F ? 0 : -1) + 400;
                            char messageKey = (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 21614);
                            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            int messageLength = (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 48;
                            Object[] message = new Object[1];
                            decodeString(messageOffset, messageKey, messageLength, message);
                            logger.zza(((String) message[0]).intern());
                            entry = null;
                        } finally {
                            parcel.recycle();
                        }
                        if (entry != null) {
                            list.add(entry);
                        }
                    } else if (type == 2) {
                        int next = rotationCounterB + 45;
                        rotationCounterA = next % 128;
                        Parcel parcel = Parcel.obtain();
                        zzv entry;
                        try {
                            parcel.unmarshall(blob, 0, blob.length);
                            if (next % 2 != 0) {
                                parcel.setDataPosition(1);
                            } else {
                                parcel.setDataPosition(0);
                            }
                            // Type 2 rows are rebuilt with zzv.CREATOR; a parse failure is logged
                            // and the row is left out, as for the other types.
                            entry = zzv.CREATOR.createFromParcel(parcel);
                        } catch (SafeParcelReader.ParseException e) {
                            zzey logger = zzr().zzf();
                            int messageOffset = (KeyEvent.getMaxKeyCode() >> 16) + 400;
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            char messageKey = (char) (21615 - (elapsedRealtime < 0L
                                    ? -1 : elapsedRealtime == 0L ? 0 : 1));
                            long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
                            int messageLength = 48 - (groupPosition < 0L ? -1
                                    : groupPosition == 0L ? 0 : 1);
                            Object[] message = new Object[1];
                            decodeString(messageOffset, messageKey, messageLength, message);
                            logger.zza(((String) message[0]).intern());
                            entry = null;
                        } finally {
                            parcel.recycle();
                        }
                        if (entry != null) {
                            list.add(entry);
                        }
                    } else if (type == 3) {
                        // Type 3 rows carry no entry; each one is only logged through zzr().zzi()
                        // and adds nothing to the list.
                        rotationCounterA = (rotationCounterB + 35) % 128;
                        zzey logger = zzr().zzi();
                        int messageOffset = 448 - View.resolveSizeAndState(0, 0, 0);
                        char messageKey = (char) (282 - TextUtils.indexOf("", ""));
                        int messageLength = 25 - TextUtils.getOffsetBefore("", 0);
                        Object[] message = new Object[1];
                        decodeString(messageOffset, messageKey, messageLength, message);
                        logger.zza(((String) message[0]).intern());
                    } else {
                        // Any other type code, 4 included, is logged through zzr().zzf() and
                        // skipped.
                        zzey logger = zzr().zzf();
                        int messageOffset = 473 - TextUtils.getOffsetAfter("", 0);
                        char messageKey = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                        float complexToFloat = TypedValue.complexToFloat(0);
                        int messageLength = 37 - (complexToFloat > 0.0F ? 1
                                : complexToFloat == 0.0F ? 0 : -1);
                        Object[] message = new Object[1];
                        decodeString(messageOffset, messageKey, messageLength, message);
                        logger.zza(((String) message[0]).intern());
                    }
                }
                // The last row id read is the delete's only argument, so the delete runs even for
                // an empty batch, with -1 as its argument.
                String[] deleteArgs = {Long.toString(rowId)};
                int deleteTableOffset = (android.os.Process.myPid() >> 22) + 37;
                char deleteTableKey = (char) (Color.blue(0) + 30123);
                int deleteTableLength = -16777208 - Color.rgb(0, 0, 0);
                Object[] deleteTable = new Object[1];
                decodeString(deleteTableOffset, deleteTableKey, deleteTableLength, deleteTable);
                String deleteTableName = ((String) deleteTable[0]).intern();
                int deleteWhereOffset = 509 - ExpandableListView.getPackedPositionChild(0L);
                char deleteWhereKey = (char) ((KeyEvent.getMaxKeyCode() >> 16) + 7539);
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                int deleteWhereLength = 11 - (elapsedRealtimeNanos < 0L ? -1
                        : elapsedRealtimeNanos == 0L ? 0 : 1);
                Object[] deleteWhere = new Object[1];
                decodeString(deleteWhereOffset, deleteWhereKey, deleteWhereLength, deleteWhere);
                // Compares the rows deleted with the entries returned. Skipped rows are not in the
                // list, so they can only raise the deleted count, and the log fires only when
                // fewer rows went than entries were handed back.
                if (database.delete(deleteTableName, ((String) deleteWhere[0]).intern(), deleteArgs)
                        < list.size()) {
                    zzey logger = zzr().zzf();
                    int messageOffset = 520 - Color.alpha(0);
                    float maxVolume = AudioTrack.getMaxVolume();
                    char messageKey = (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1);
                    int messageLength = 55 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                    Object[] message = new Object[1];
                    decodeString(messageOffset, messageKey, messageLength, message);
                    logger.zza(((String) message[0]).intern());
                }
                // Commits the delete together with the read; returning the list ends the retry
                // loop.
                database.setTransactionSuccessful();
                database.endTransaction();
                return list;
            } catch (SQLiteFullException e) {
                // A full disk is logged and disables the store, so the next pass returns null
                // through the null-database branch.
                zzey logger = zzr().zzf();
                int messageOffset = 575 - Color.alpha(0);
                char messageKey = (char) (-1 - TextUtils.lastIndexOf("", '0', 0));
                int messageLength = 41 - KeyEvent.normalizeMetaState(0);
                Object[] message = new Object[1];
                decodeString(messageOffset, messageKey, messageLength, message);
                logger.zza(((String) message[0]).intern(), e);
                zzb = true;
                if (database != null) {
                    int next = rotationCounterA + 47;
                    rotationCounterB = next % 128;
                    if (next % 2 == 0) {
                        ((Object) null).hashCode();
                        throw null;
                    }
                }
            } catch (SQLiteDatabaseLockedException e) {
                // Locked is the only failure that leads to a real retry; no transaction state is
                // touched before sleeping.
                SystemClock.sleep(sleepMs);
                sleepMs += 20;
            } catch (SQLiteException e) {
                // Ending an unmarked transaction rolls back any delete made in this attempt, so
                // the rows stay stored after the error.
                if (database != null && database.inTransaction()) {
                    database.endTransaction();
                }
                zzey logger = zzr().zzf();
                int messageOffset = (ViewConfiguration.getTouchSlop() >> 8) + 575;
                char messageKey = (char) (MotionEvent.axisFromString("") + 1);
                int messageLength = 41 - ExpandableListView.getPackedPositionGroup(0L);
                Object[] message = new Object[1];
                decodeString(messageOffset, messageKey, messageLength, message);
                logger.zza(((String) message[0]).intern(), e);
                zzb = true;
            } finally {
                // Closes the cursor and database on every exit, the successful return included.
                if (cursor != null) {
                    cursor.close();
                }
                if (database != null) {
                    database.close();
                }
            }
        }
        // Reached when the attempts run out; logged through zzr().zzi(), and null reports the
        // failure.
        zzey logger = zzr().zzi();
        int messageOffset = (ViewConfiguration.getTouchSlop() >> 8) + 616;
        char messageKey = (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask());
        int messageLength = ImageFormat.getBitsPerPixel(0) + 55;
        Object[] message = new Object[1];
        decodeString(messageOffset, messageKey, messageLength, message);
        logger.zza(((String) message[0]).intern());
        return null;
    }

    public final boolean zzac() {
        int next = rotationCounterA + 103;
        rotationCounterB = next % 128;
        // Adds a row with no entry. The counter parity picks type 3 with an empty payload or type
        // 4 with a one-byte payload. zza(int) logs type 3 rows and sends type 4 to its
        // unknown-type branch.
        return next % 2 == 0 ? zza(4, new byte[1]) : zza(3, new byte[0]);
    }

    /**
     * Deletes the rows of type 3, retrying up to five times.
     */
    public final boolean zzad() {
        int next = rotationCounterA + 3;
        rotationCounterB = next % 128;
        boolean disabled;
        if (next % 2 == 0) {
            zzd();
            zzb();
            disabled = this.zzb;
            int trap = 15 / 0;
        } else {
            zzd();
            zzb();
            disabled = this.zzb;
        }
        if (disabled) {
            int after = rotationCounterB + 33;
            rotationCounterA = after % 128;
            if (after % 2 != 0) {
                throw null;
            }
            return false;
        }
        // A missing database file returns false without opening anything, unlike the reader, which
        // reports an empty list in that case.
        if (!zzaf()) {
            rotationCounterB = (rotationCounterA + 21) % 128;
            return false;
        }
        int sleepMs = 5;
        // Same five attempts and the same 5, 25, 45, 65 and 85 ms backoff as the insert and the
        // reader.
        for (int attempt = 0; attempt < 5; attempt++) {
            rotationCounterB = (rotationCounterA + 73) % 128;
            SQLiteDatabase database = null;
            try {
                database = zzae();
                // A null database disables the store and returns false without a retry.
                if (database == null) {
                    rotationCounterA = (rotationCounterB + 61) % 128;
                    this.zzb = true;
                    return false;
                }
                database.beginTransaction();
                String[] whereArgs = {Integer.toString(3)};
                // Table slice 37, 30123, 8 as elsewhere: getJumpTapTimeout() >> 16 is 0,
                // keyCodeFromString of an empty string is 0, and a positive elapsedRealtime gives
                // 9 - 1.
                int tableOffset = (ViewConfiguration.getJumpTapTimeout() >> 16) + 37;
                char tableKey = (char) (30123 - KeyEvent.keyCodeFromString(""));
                long elapsedRealtime = SystemClock.elapsedRealtime();
                int tableLength = 9 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                Object[] table = new Object[1];
                decodeString(tableOffset, tableKey, tableLength, table);
                String tableName = ((String) table[0]).intern();
                int whereOffset = ExpandableListView.getPackedPositionType(0L) + 971;
                char whereKey = (char) Color.blue(0);
                int whereLength = Color.red(0) + 9;
                Object[] where = new Object[1];
                decodeString(whereOffset, whereKey, whereLength, where);
                // The deleted count is not checked; true only means the statement ran and
                // committed, even when no row matched.
                database.delete(tableName, ((String) where[0]).intern(), whereArgs);
                database.setTransactionSuccessful();
                database.endTransaction();
                return true;
            } catch (SQLiteFullException e) {
                zzey logger = zzr().zzf();
                int messageOffset = 980 - (ViewConfiguration.getPressedStateDuration() >> 16);
                char messageKey = (char) (Gravity.getAbsoluteGravity(0, 0) + 28438);
                int messageLength = 51 - (ViewConfiguration.getScrollBarSize() >> 8);
                Object[] message = new Object[1];
                decodeString(messageOffset, messageKey, messageLength, message);
                logger.zza(((String) message[0]).intern(), e);
                this.zzb = true;
            } catch (SQLiteDatabaseLockedException e) {
                // Locked leaves zzb unset, so the loop tries again after the sleep.
                SystemClock.sleep(sleepMs);
                sleepMs += 20;
            } catch (SQLiteException e) {
                // An open transaction is ended without success, rolling back the delete before the
                // error is logged and the store disabled.
                if (database != null && database.inTransaction()) {
                    int endCounter = rotationCounterA + 121;
                    rotationCounterB = endCounter % 128;
                    if (endCounter % 2 == 0) {
                        database.endTransaction();
                        ((Object) null).hashCode();
                        throw null;
                    }
                    database.endTransaction();
                }
                zzey logger = zzr().zzf();
                int messageOffset = 979 - TextUtils.indexOf("", '0', 0, 0);
                char messageKey = (char) (Color.argb(0, 0, 0, 0) + 28438);
                int messageLength = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 51;
                Object[] message = new Object[1];
                decodeString(messageOffset, messageKey, messageLength, message);
                logger.zza(((String) message[0]).intern(), e);
                this.zzb = true;
            } finally {
                // No cursor is used here, so only the database needs closing on each exit.
                if (database != null) {
                    database.close();
                }
            }
        }
        // Reached when the attempts run out; logged through zzr().zzi() and reported as false.
        zzey logger = zzr().zzi();
        int messageOffset = (ViewConfiguration.getEdgeSlop() >> 16) + 1031;
        float scrollFriction = ViewConfiguration.getScrollFriction();
        char messageKey = (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1);
        int messageLength = 69 - (byte) KeyEvent.getModifierMetaStateMask();
        Object[] message = new Object[1];
        decodeString(messageOffset, messageKey, messageLength, message);
        logger.zza(((String) message[0]).intern());
        return false;
    }

    /**
     * Returns the first column of the first matching row, or -1 when there is none.
     */
    private static long zza(SQLiteDatabase database) {
        // Declared before the try so the finally block can close it. SQLite exceptions from the
        // query propagate to zza(int), inside its retry loop and open transaction.
        Cursor cursor = null;
        try {
            String[] columns = new String[1];
            long elapsedRealtime = SystemClock.elapsedRealtime();
            // A positive elapsedRealtime gives 1 + 30 = 31. With key 0 and length 5 this is the
            // same id-column slice zza(int) selects.
            int columnOffset = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 30;
            char columnKey = (char) (-1 - TextUtils.lastIndexOf("", '0', 0));
            int columnLength = 5 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
            Object[] column = new Object[1];
            decodeString(columnOffset, columnKey, columnLength, column);
            columns[0] = ((String) column[0]).intern();
            String[] selectionArgs = new String[1];
            int argOffset = 84 - AndroidCharacter.getMirror('0');
            char argKey = (char) (52527 - (android.os.Process.myTid() >> 22));
            int argLength = 1 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
            Object[] arg = new Object[1];
            decodeString(argOffset, argKey, argLength, arg);
            selectionArgs[0] = ((String) arg[0]).intern();
            int tableOffset = 37 - View.MeasureSpec.makeMeasureSpec(0, 0);
            char tableKey = (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 30123);
            int tableLength = TextUtils.lastIndexOf("", '0', 0) + 9;
            Object[] table = new Object[1];
            decodeString(tableOffset, tableKey, tableLength, table);
            String tableName = ((String) table[0]).intern();
            int selectionOffset = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 45;
            float scrollFriction = ViewConfiguration.getScrollFriction();
            char selectionKey = (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1);
            int selectionLength = TextUtils.indexOf("", "") + 6;
            Object[] selection = new Object[1];
            decodeString(selectionOffset, selectionKey, selectionLength, selection);
            String selectionText = ((String) selection[0]).intern();
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            int orderOffset = 52 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            char orderKey = (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 19648);
            int orderLength = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 10;
            Object[] orderBy = new Object[1];
            decodeString(orderOffset, orderKey, orderLength, orderBy);
            String orderByText = ((String) orderBy[0]).intern();
            int limitOffset = 60 - TextUtils.indexOf("", '0', 0, 0);
            char limitKey = (char) (ExpandableListView.getPackedPositionType(0L) + 38284);
            int limitLength = (ViewConfiguration.getEdgeSlop() >> 16) + 1;
            Object[] rowLimit = new Object[1];
            decodeString(limitOffset, limitKey, limitLength, rowLimit);
            // Only the first row of the result is read, and its first column is the selected id
            // column.
            cursor = database.query(tableName, columns, selectionText, selectionArgs, null, null, orderByText,
                    ((String) rowLimit[0]).intern());
            // An empty result gives -1, which zza(int) treats as no boundary and answers by
            // querying without a selection.
            if (!cursor.moveToFirst()) {
                return -1L;
            }
            long value = cursor.getLong(0);
            rotationCounterB = (rotationCounterA + 43) % 128;
            rotationCounterB = (rotationCounterA + 91) % 128;
            return value;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Returns the writable database, or null once the store has been disabled.
     */
    private final SQLiteDatabase zzae() {
        rotationCounterB = (rotationCounterA + 99) % 128;
        // Checked first, so a disabled store never reaches the helper again.
        if (zzb) {
            return null;
        }
        SQLiteDatabase writableDatabase = zza.getWritableDatabase();
        // A null from the helper disables the store, so later calls return null at the flag check
        // above without asking the helper again.
        if (writableDatabase == null) {
            zzb = true;
            rotationCounterB = (rotationCounterA + 93) % 128;
            return null;
        }
        return writableDatabase;
    }

    /**
     * Resolves the database file through reflection and reports whether it exists.
     */
    private final boolean zzaf() {
        try {
            rotationCounterB = (rotationCounterA + 7) % 128;
            Context context = zzn();
            // Same slice as the constructor: getTouchSlop() >> 8 is 0, getOffsetBefore on an empty
            // string is 0 giving key 26123, and getDeadChar(0, 0) is 0 giving length 31.
            int nameOffset = ViewConfiguration.getTouchSlop() >> 8;
            char nameKey = (char) (TextUtils.getOffsetBefore("", 0) + 26123);
            int nameLength = 31 - KeyEvent.getDeadChar(0, 0);
            Object[] name = new Object[1];
            decodeString(nameOffset, nameKey, nameLength, name);
            String databaseName = ((String) name[0]).intern();
            rotationCounterA = (rotationCounterB + 91) % 128;
            File file;
            try {
                // The database name is the single argument of a method that decodeChars names.
                // That method is invoked on the context, and its result is expected to be a File.
                Object[] args = {databaseName};
                int classRotation = 11 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                char[] classChars = {};
                int classShift = 122 - View.combineMeasuredStates(0, 0);
                long uptimeMillis = SystemClock.uptimeMillis();
                int classLength = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 22;
                Object[] className = new Object[1];
                // The class name comes from decodeChars with reversal on; the method name below
                // uses the same call with reversal off.
                decodeChars(classRotation, classChars, classShift, classLength, true, className);
                Class<?> contextClass = Class.forName((String) className[0]);
                long uptimeMillisAgain = SystemClock.uptimeMillis();
                int methodRotation = (uptimeMillisAgain < 0L ? -1 : uptimeMillisAgain == 0L ? 0 : 1) + 11;
                char[] methodChars = {};
                int methodShift = TextUtils.indexOf("", '0', 0, 0) + 122;
                long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
                int methodLength = 15 - (groupPosition < 0L ? -1 : groupPosition == 0L ? 0 : 1);
                Object[] methodName = new Object[1];
                decodeChars(methodRotation, methodChars, methodShift, methodLength, false, methodName);
                // The context is the receiver. If the decoded method returns something other than
                // a File, the cast throws ClassCastException.
                file = (File) contextClass.getMethod((String) methodName[0], String.class).invoke(context, args);
            } catch (Throwable e) {
                // Unwraps InvocationTargetException so the reflected method's own exception
                // reaches rethrow.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Only existence is checked; the file is neither opened nor created here.
            boolean exists = file.exists();
            int next = rotationCounterB + 13;
            rotationCounterA = next % 128;
            if (next % 2 != 0) {
                int trap = 66 / 0;
            }
            return exists;
        } catch (Throwable undeclared) {
            // Reflection's checked exceptions leave this method unchecked, so the signature
            // declares none.
            throw rethrow(undeclared);
        }
    }

    @Override
    public final void zza() {
        rotationCounterA = (rotationCounterB + 125) % 128;
        // Passes straight to the superclass; the counter updates before and after are its only
        // additions.
        super.zza();
        rotationCounterB = (rotationCounterA + 23) % 128;
    }

    @Override
    public final void zzb() {
        int next = rotationCounterB + 87;
        rotationCounterA = next % 128;
        // Delegates to the superclass; the insert and zzab call this before touching the database,
        // and the reader and zzad call it after zzd.
        super.zzb();
        if (next % 2 != 0) {
            int trap = 11 / 0;
        }
    }

    @Override
    public final void zzc() {
        rotationCounterB = (rotationCounterA + 123) % 128;
        // Delegates to the superclass implementation.
        super.zzc();
        int next = rotationCounterB + 33;
        rotationCounterA = next % 128;
        if (next % 2 != 0) {
            int trap = 9 / 0;
        }
    }

    @Override
    public final void zzd() {
        rotationCounterB = (rotationCounterA + 97) % 128;
        // Passes straight to the superclass; the counter updates around it add no behaviour.
        super.zzd();
        rotationCounterA = (rotationCounterB + 97) % 128;
    }

    @Override
    public final zzb zze() {
        int next = rotationCounterB + 119;
        rotationCounterA = next % 128;
        if (next % 2 != 0) {
            super.zze();
            ((Object) null).hashCode();
            throw null;
        }
        // The returned value is the superclass's zze() result.
        zzb result = super.zze();
        rotationCounterA = (rotationCounterB + 47) % 128;
        return result;
    }

    @Override
    public final zzhb zzf() {
        int next = rotationCounterB + 67;
        rotationCounterA = next % 128;
        if (next % 2 != 0) {
            super.zzf();
            throw null;
        }
        // The returned value is the superclass's zzf() result.
        zzhb result = super.zzf();
        rotationCounterB = (rotationCounterA + 63) % 128;
        return result;
    }

    @Override
    public final zzep zzg() {
        int next = rotationCounterB + 101;
        rotationCounterA = next % 128;
        // The returned value is the superclass's zzg() result.
        zzep result = super.zzg();
        if (next % 2 != 0) {
            int trap = 32 / 0;
        }
        return result;
    }

    @Override
    public final zzij zzh() {
        rotationCounterA = (rotationCounterB + 95) % 128;
        // Passes the superclass's zzh() result through unchanged.
        zzij result = super.zzh();
        rotationCounterB = (rotationCounterA + 99) % 128;
        return result;
    }

    @Override
    public final zzii zzi() {
        rotationCounterB = (rotationCounterA + 103) % 128;
        // The returned value is the superclass's zzi() result.
        zzii result = super.zzi();
        int next = rotationCounterA + 49;
        rotationCounterB = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return result;
    }

    @Override
    public final zzes zzj() {
        int next = rotationCounterA + 95;
        rotationCounterB = next % 128;
        if (next % 2 == 0) {
            super.zzj();
            ((Object) null).hashCode();
            throw null;
        }
        // The returned value is the superclass's zzj() result.
        zzes result = super.zzj();
        rotationCounterA = (rotationCounterB + 117) % 128;
        return result;
    }

    @Override
    public final zzjo zzk() {
        rotationCounterB = (rotationCounterA + 81) % 128;
        // Passes the superclass's zzk() result through unchanged.
        zzjo result = super.zzk();
        rotationCounterA = (rotationCounterB + 117) % 128;
        return result;
    }

    @Override
    public final zzah zzl() {
        rotationCounterB = (rotationCounterA + 35) % 128;
        // Passes the superclass's zzl() result through unchanged.
        zzah result = super.zzl();
        rotationCounterA = (rotationCounterB + 55) % 128;
        return result;
    }

    @Override
    public final Clock zzm() {
        int next = rotationCounterA + 7;
        rotationCounterB = next % 128;
        Clock clock;
        if (next % 2 == 0) {
            clock = super.zzm();
            int trap = 30 / 0;
        } else {
            // The returned clock is the superclass's zzm() result.
            clock = super.zzm();
        }
        int after = rotationCounterA + 27;
        rotationCounterB = after % 128;
        if (after % 2 == 0) {
            throw null;
        }
        return clock;
    }

    @Override
    public final Context zzn() {
        int next = rotationCounterB + 85;
        rotationCounterA = next % 128;
        Context context;
        if (next % 2 != 0) {
            context = super.zzn();
            int trap = 58 / 0;
        } else {
            // The context returned here is what the constructor and zzaf use for the database name
            // and file lookup.
            context = super.zzn();
        }
        int after = rotationCounterB + 3;
        rotationCounterA = after % 128;
        if (after % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return context;
    }

    @Override
    public final zzeu zzo() {
        rotationCounterB = (rotationCounterA + 35) % 128;
        // Passes the superclass's zzo() result through unchanged.
        zzeu result = super.zzo();
        rotationCounterA = (rotationCounterB + 69) % 128;
        return result;
    }

    @Override
    public final zzkm zzp() {
        int next = rotationCounterA + 111;
        rotationCounterB = next % 128;
        if (next % 2 == 0) {
            super.zzp();
            throw null;
        }
        // zza(zzv) calls this before serializing its entry through zzkm.zza.
        return super.zzp();
    }

    @Override
    public final zzft zzq() {
        int next = rotationCounterB + 121;
        rotationCounterA = next % 128;
        if (next % 2 != 0) {
            super.zzq();
            ((Object) null).hashCode();
            throw null;
        }
        // The returned value is the superclass's zzq() result.
        return super.zzq();
    }

    @Override
    public final zzew zzr() {
        int next = rotationCounterB + 95;
        rotationCounterA = next % 128;
        if (next % 2 != 0) {
            super.zzr();
            ((Object) null).hashCode();
            throw null;
        }
        // Every log call in this class goes through the object returned here.
        zzew result = super.zzr();
        rotationCounterB = (rotationCounterA + 3) % 128;
        return result;
    }

    @Override
    public final zzff zzs() {
        rotationCounterB = (rotationCounterA + 109) % 128;
        // The returned value is the superclass's zzs() result.
        zzff result = super.zzs();
        int next = rotationCounterB + 39;
        rotationCounterA = next % 128;
        if (next % 2 != 0) {
            int trap = 24 / 0;
        }
        return result;
    }

    @Override
    public final zzx zzt() {
        rotationCounterB = (rotationCounterA + 101) % 128;
        // The reader asks the returned object whether to bound its query through
        // zza(SQLiteDatabase).
        zzx result = super.zzt();
        rotationCounterB = (rotationCounterA + 53) % 128;
        return result;
    }

    @Override
    public final zzw zzu() {
        rotationCounterB = (rotationCounterA + 53) % 128;
        // Passes the superclass's zzu() result through unchanged.
        zzw result = super.zzu();
        rotationCounterB = (rotationCounterA + 113) % 128;
        return result;
    }

    static void initSeed() {
        // Called first from the static initializer so decodeChars never reads seedKey before it is
        // set.
        seedKey = 1202472615;
    }

    @Override
    protected final boolean zzz() {
        int counter = zzes.rotationCounterB;
        rotationCounterA = (counter + 91) % 128;
        int next = counter + 107;
        rotationCounterA = next % 128;
        if (next % 2 != 0) {
            int trap = 14 / 0;
        }
        // Returns false without consulting the superclass.
        return false;
    }

    /**
     * Throws the given throwable without declaring it.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Generic type parameters are erased at runtime, so the unchecked cast lets a checked
        // throwable leave without being declared or wrapped. The RuntimeException return type lets
        // callers write throw rethrow(e), so the compiler sees the statement as ending the method.
        throw (T) thrown;
    }
}
