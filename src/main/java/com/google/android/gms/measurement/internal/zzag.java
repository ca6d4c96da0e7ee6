/*
 * Checks an SQLite table against an expected set of columns and limits the database file's
 * permissions, with every SQL fragment and log message built at run time by two decoding helpers.
 * The public table routine first asks the boolean helper whether the table exists and runs the
 * create statement if it does not. It then reads the live column names through the set helper,
 * requires each listed column, runs a statement from the column pairs for each optional column
 * that is missing, and logs whatever columns remain unaccounted for. The permission routine works
 * on the file at the database path. Both public routines reject a null logger before touching the
 * database, and the static counters below are shared state that the methods rewrite as they run.
 */
package com.google.android.gms.measurement.internal;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.io.File;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import util.codec.ScanFrame;
import util.codec.SizePair;
import util.codec.ReflectionCache;

public final class zzag {
    /**
     * Combined by XOR with a fixed constant in decryptString to form the mask applied to every
     * decoded long, so changing either value changes every string decryptString produces.
     */
    private static long xorKey = -606951034358395794L;
    /**
     * These counters are each updated as (another counter + constant) % 128, which keeps them in
     * 0..127; the parity of an update picks between branches in several methods.
     */
    private static int rotorIndexA = 0;
    private static int cursorIndex = 0;
    private static int rotorIndexB = 1;
    private static int scrambleStep = 1;
    /**
     * Source table for decryptChars: each call decodes this whole array and then cuts the slice
     * its params describe, so offsets in params index into this array.
     */
    private static char[] encodedChars = {};

    /**
     * Returns the column names of tableName as a cursor reports them, for a query built from a
     * decoded prefix, the table name and a decoded suffix; only the cursor's column metadata is
     * read, never its rows.
     */
    private static Set<String> zza(SQLiteDatabase db, String tableName) {
        int next = 2 % 2;
        HashSet<String> names = new HashSet<>();
        // The capacity is only a sizing hint (table name length plus 22 for the two decoded
        // pieces); a longer result just grows the builder.
        StringBuilder sb = new StringBuilder(String.valueOf(tableName).length() + 22);
        char[] prefixKey = {};
        Object[] prefix = new Object[1];
        decryptString(prefixKey, (byte) KeyEvent.getModifierMetaStateMask() + 8148, prefix);
        // intern() is applied to each decoded piece, so repeated decodes of the same text share
        // one String instance.
        sb.append(((String) prefix[0]).intern()).append(tableName);
        char[] suffixKey = {};
        long uptimeMillis = SystemClock.uptimeMillis();
        Object[] suffix = new Object[1];
        decryptString(suffixKey, (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 21646, suffix);
        // tableName is concatenated into the SQL text rather than bound as an argument, so it has
        // to be a valid table identifier.
        Cursor rawQuery = db.rawQuery(sb.append(((String) suffix[0]).intern()).toString(), null);
        // The finally block closes the cursor even when reading the column names throws.
        try {
            Collections.addAll(names, rawQuery.getColumnNames());
        } finally {
            rawQuery.close();
        }
        int counter = scrambleStep + 53;
        cursorIndex = counter % 128;
        if (counter % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        // The result is a fresh HashSet that the caller may change; the table routine consumes it
        // with remove.
        return names;
    }

    /**
     * Brings tableName into the expected shape: creates it with tableColumnsSchema when the
     * existence check returns false, checks the required columns, handles missing optional ones
     * and logs extras. additionalCriteria is a separator-joined list of columns that must exist;
     * columns is a flat array of pairs, so its length must be even or columns[index + 1] goes out
     * of bounds.
     */
    static void zza(zzew logger, SQLiteDatabase db, String tableName, String tableColumnsSchema, String additionalCriteria, String[] columns) {
        int next = 2 % 2;
        // A null logger is rejected up front because every failure path and the leftover path
        // below write through it.
        if (logger == null) {
            int[] params = {};
            Object[] decrypted = new Object[1];
            decryptChars(params, null, true, decrypted);
            String message = ((String) decrypted[0]).intern();
            int counter = cursorIndex + 91;
            scrambleStep = counter % 128;
            int parity = counter % 2;
            throw new IllegalArgumentException(message);
        }
        int createCounter = scrambleStep + 49;
        cursorIndex = createCounter % 128;
        if (createCounter % 2 != 0) {
            zza(logger, db, tableName);
            ((Object) null).hashCode();
            throw null;
        }
        // The existence check also returns false when its own query fails, in which case the
        // create statement still runs, and any error from it propagates without the catch below,
        // since this call sits outside the try.
        if (!zza(logger, db, tableName)) {
            db.execSQL(tableColumnsSchema);
        }
        try {
            if (logger == null) {
                int[] params = {};
                Object[] decrypted = new Object[1];
                decryptChars(params, null, true, decrypted);
                throw new IllegalArgumentException(((String) decrypted[0]).intern());
            }
            // Column names are read after the optional create, so a newly created table is checked
            // the same way as an existing one.
            Set<String> queryColumnNames = zza(db, tableName);
            char[] separatorKey = {'\u25cd'};
            Object[] separator = new Object[1];
            decryptString(separatorKey, TextUtils.getTrimmedLength("") + 21149, separator);
            // Each required name is removed from the live set; a name listed twice fails on its
            // second removal and raises the same exception as a missing column.
            String[] expected = additionalCriteria.split(((String) separator[0]).intern());
            for (String columnName : expected) {
                if (!queryColumnNames.remove(columnName)) {
                    StringBuilder sb = new StringBuilder(String.valueOf(tableName).length() + 35 + String.valueOf(columnName).length());
                    char[] prefixKey = {};
                    Object[] prefix = new Object[1];
                    decryptString(prefixKey, 30893 - Color.alpha(0), prefix);
                    sb.append(((String) prefix[0]).intern()).append(tableName);
                    int[] infixParams = {};
                    byte[] infixMask = {};
                    Object[] infix = new Object[1];
                    decryptChars(infixParams, infixMask, false, infix);
                    sb.append(((String) infix[0]).intern()).append(columnName);
                    // The message is the decoded prefix, the table name, a decoded infix and the
                    // column name, in that order; the catch below logs it once more and rethrows
                    // it.
                    throw new SQLiteException(sb.toString());
                }
            }
            // The live set was read before any statement here runs, so a column added in this loop
            // is never removed from it; each pair whose name is absent leads to one execSQL call.
            if (columns != null) {
                int columnsCounter = scrambleStep + 119;
                cursorIndex = columnsCounter % 128;
                if (columnsCounter % 2 != 0) {
                    int trap = 28 / 0;
                }
                // columns holds pairs of a column name and the statement that adds it
                for (int index = 0; index < columns.length; index += 2) {
                    if (!queryColumnNames.remove(columns[index])) {
                        int alterCounter = scrambleStep + 35;
                        cursorIndex = alterCounter % 128;
                        int alterParity = alterCounter % 2;
                        db.execSQL(alterParity != 0 ? columns[index] : columns[index + 1]);
                    }
                }
            }
            // Anything still in the set exists in the database but was named neither as required
            // nor as optional, and it is only logged through zzi(). Example: live {a, b, c},
            // required a and b, and a pair for c leave an empty set and no log; a pair for d
            // instead leaves {c}, which is logged with the table name.
            if (!queryColumnNames.isEmpty()) {
                zzey log = logger.zzi();
                char[] messageKey = {};
                Object[] message = new Object[1];
                decryptString(messageKey, TextUtils.indexOf("", "") + 23159, message);
                String text = ((String) message[0]).intern();
                char[] joinKey = {'\u25cd', '\ud998'};
                Object[] join = new Object[1];
                decryptString(joinKey, MotionEvent.axisFromString("") + 64602, join);
                log.zza(text, tableName, TextUtils.join(((String) join[0]).intern(), queryColumnNames));
            }
            return;
        } catch (SQLiteException e) {
            zzey log = logger.zzf();
            int[] messageParams = {};
            byte[] messageMask = {};
            Object[] message = new Object[1];
            decryptChars(messageParams, messageMask, false, message);
            log.zza(((String) message[0]).intern(), tableName);
            throw e;
        }
    }

    /**
     * Reports whether a lookup for tableName finds at least one row, using one projected column, a
     * decoded table name and selection, and tableName as the only selection argument. A query
     * failure is logged with its exception through zzi() and yields false instead of throwing; the
     * cursor is closed on every path.
     */
    private static boolean zza(zzew logger, SQLiteDatabase db, String tableName) {
        int next = 2 % 2;
        if (logger == null) {
            int[] params = {};
            Object[] decrypted = new Object[1];
            decryptChars(params, null, true, decrypted);
            throw new IllegalArgumentException(((String) decrypted[0]).intern());
        }
        Cursor cursor = null;
        boolean moveToFirst = false;
        boolean queryFailed = false;
        try {
            try {
                String[] projection = new String[1];
                char[] projectionKey = {};
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                Object[] projectionColumn = new Object[1];
                decryptString(projectionKey, 17443 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1), projectionColumn);
                projection[0] = ((String) projectionColumn[0]).intern();
                // tableName is passed as the single selection argument here rather than
                // concatenated into the SQL text.
                String[] selectionArgs = {tableName};
                int[] tableParams = {};
                byte[] tableMask = {1, 1, 1, 0, 1, 1, 1, 1, 0, 0, 0, 0, 1};
                Object[] table = new Object[1];
                decryptChars(tableParams, tableMask, false, table);
                String tableText = ((String) table[0]).intern();
                int[] selectionParams = {};
                byte[] selectionMask = {0, 1, 0, 0, 0, 0};
                Object[] selection = new Object[1];
                decryptChars(selectionParams, selectionMask, false, selection);
                cursor = db.query(tableText, projection, ((String) selection[0]).intern(), selectionArgs, null, null, null);
                // moveToFirst is true only when at least one row matches, and that value becomes
                // the method's result.
                moveToFirst = cursor.moveToFirst();
            } catch (SQLiteException e) {
                zzey log = logger.zzi();
                char[] messageKey = {};
                Object[] message = new Object[1];
                decryptString(messageKey, KeyEvent.keyCodeFromString("") + 51361, message);
                log.zza(((String) message[0]).intern(), tableName, e);
                // The flag holds back the false return until after the try, so the cursor cleanup
                // below still runs first.
                queryFailed = true;
            }
        } catch (Throwable th) {
            if (cursor != null) {
                int closeCounter = scrambleStep + 65;
                cursorIndex = closeCounter % 128;
                int closeParity = closeCounter % 2;
                cursor.close();
                int afterCounter = cursorIndex + 17;
                scrambleStep = afterCounter % 128;
                int afterParity = afterCounter % 2;
            }
            throw th;
        }
        // A failed query returns false after closing any cursor it left open.
        if (queryFailed) {
            if (cursor != null) {
                cursor.close();
            }
            return false;
        }
        if (cursor != null) {
            int counter = scrambleStep + 123;
            cursorIndex = counter % 128;
            if (counter % 2 != 0) {
                cursor.close();
                ((Object) null).hashCode();
                throw null;
            }
            cursor.close();
        }
        // moveToFirst was captured before the close, so the result no longer depends on the
        // cursor.
        return moveToFirst;
    }

    /**
     * Limits the database file at db.getPath() to owner read and write: it first clears read and
     * write for all users, then grants both back to the owner only. Each of the four calls that
     * returns false is logged through zzi() and the next step still runs, so one failure does not
     * stop the rest.
     */
    static void zza(zzew logger, SQLiteDatabase db) {
        int next = 2 % 2;
        if (logger == null) {
            int[] params = {};
            Object[] decrypted = new Object[1];
            decryptChars(params, null, true, decrypted);
            String message = ((String) decrypted[0]).intern();
            int counter = cursorIndex + 59;
            scrambleStep = counter % 128;
            int parity = counter % 2;
            throw new IllegalArgumentException(message);
        }
        // The File only wraps the path; the permission calls below act on the file system entry
        // and report failure by returning false.
        File file = new File(db.getPath());
        // ownerOnly false applies the change to everyone, so this removes read access for owner,
        // group and others alike before the owner gets it back below.
        if (!file.setReadable(false, false)) {
            zzey log = logger.zzi();
            int[] params = {};
            byte[] mask = {};
            Object[] message = new Object[1];
            decryptChars(params, mask, true, message);
            log.zza(((String) message[0]).intern());
            int counter = scrambleStep + 99;
            cursorIndex = counter % 128;
            int parity = counter % 2;
        }
        if (!file.setWritable(false, false)) {
            zzey log = logger.zzi();
            char[] messageKey = {};
            Object[] message = new Object[1];
            decryptString(messageKey, KeyEvent.keyCodeFromString("") + 22511, message);
            log.zza(((String) message[0]).intern());
            int counter = cursorIndex + 115;
            scrambleStep = counter % 128;
            int parity = counter % 2;
        }
        // Order matters: granting owner access before the clears would let them remove it again,
        // leaving the file without owner read or write.
        if (!file.setReadable(true, true)) {
            int counter = scrambleStep + 69;
            cursorIndex = counter % 128;
            zzey log;
            Object decrypted;
            if (counter % 2 != 0) {
                log = logger.zzi();
                char[] messageKey = {};
                Object[] message = new Object[1];
                decryptString(messageKey, 36187 >>> (ViewConfiguration.getFadingEdgeLength() / 16), message);
                decrypted = message[0];
            } else {
                log = logger.zzi();
                char[] messageKey = {};
                Object[] message = new Object[1];
                decryptString(messageKey, (ViewConfiguration.getFadingEdgeLength() >> 16) + 36187, message);
                decrypted = message[0];
            }
            log.zza(((String) decrypted).intern());
        }
        if (file.setWritable(true, true)) {
            return;
        }
        zzey log = logger.zzi();
        char[] messageKey = {};
        Object[] message = new Object[1];
        decryptString(messageKey, 21312 - TextUtils.lastIndexOf("", '0', 0, 0), message);
        log.zza(((String) message[0]).intern());
    }

    // Decodes an encoded string with reflectively resolved helpers and stores it in out[0].
    private static void decryptString(char[] deltas, int base, Object[] out) {
        try {
            int step = 2 % 2;
            // indices.second carries base into every reflective call, and indices.first holds the
            // position; both methods receive the same SizePair twice, so they read and update one
            // shared state object.
            SizePair indices = new SizePair();
            indices.second = base;
            int length = deltas.length;
            long[] longs = new long[length];
            indices.first = 0;
            // Nothing in this loop advances indices.first itself: the loop ends only because the
            // second reflective call moves it forward, and index is captured first so the value
            // lands in the slot for the position before that call.
            while (indices.first < deltas.length) {
                int index = indices.first;
                char c = deltas[indices.first];
                long value;
                try {
                    Object[] args = {(int) c, indices, indices};
                    // Resolved methods are cached in ReflectionCache.methodCache under fixed
                    // integer keys, so resolveClass and getMethod run only on the first lookup of
                    // each key and later calls reuse the cached Method.
                    Object method = ReflectionCache.methodCache.get(1805159722);
                    if (method == null) {
                        float pointLength = PointF.length(0.0F, 0.0F);
                        method = ((Class) ReflectionCache.resolveClass(pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1,
                                (char) (Color.blue(0) + 54145),
                                10 - TextUtils.lastIndexOf("", '0', 0, 0)))
                                .getMethod("", int.class, Object.class, Object.class);
                        ReflectionCache.methodCache.put(1805159722, method);
                    }
                    value = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    // Method.invoke wraps exceptions thrown by the target in
                    // InvocationTargetException; unwrapping to the cause rethrows the target's own
                    // exception, while failures with no cause, such as lookup errors, are rethrown
                    // as they are.
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                // Every long is masked with xorKey XOR a constant; the mask is the same for every
                // position within one call.
                longs[index] = value ^ (xorKey ^ 0x827af114ba35298fL);
                try {
                    Object[] args = {indices, indices};
                    Object method = ReflectionCache.methodCache.get(-463661606);
                    if (method == null) {
                        int defaultSize = View.getDefaultSize(0, 0);
                        long uptimeMillis = SystemClock.uptimeMillis();
                        method = ((Class) ReflectionCache.resolveClass(defaultSize,
                                (char) (54146 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)),
                                11 - (ViewConfiguration.getEdgeSlop() >> 16)))
                                .getMethod("", Object.class, Object.class);
                        ReflectionCache.methodCache.put(-463661606, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
            }
            // The second pass narrows each masked long to its low 16 bits as a char, again
            // stepping indices.first through the same reflective call, so the same loop-ending
            // rule applies.
            char[] result = new char[length];
            indices.first = 0;
            while (indices.first < deltas.length) {
                int counter = rotorIndexA + 113;
                rotorIndexB = counter % 128;
                int parity = counter % 2;
                result[indices.first] = (char) (int) longs[indices.first];
                try {
                    Object[] args = {indices, indices};
                    Object method = ReflectionCache.methodCache.get(-463661606);
                    if (method == null) {
                        method = ((Class) ReflectionCache.resolveClass(TextUtils.getOffsetAfter("", 0),
                                (char) (54144 - TextUtils.lastIndexOf("", '0')),
                                11 - (ViewConfiguration.getWindowTouchSlop() >> 8)))
                                .getMethod("", Object.class, Object.class);
                        ReflectionCache.methodCache.put(-463661606, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                int nextCounter = rotorIndexB + 5;
                rotorIndexA = nextCounter % 128;
                int nextParity = nextCounter % 2;
            }
            // An empty deltas array skips both loops and stores an empty string.
            out[0] = new String(result);
        } catch (Throwable thrown) {
            // Any throwable, checked or not, leaves through sneakyThrow, so the method needs no
            // throws clause.
            throw sneakyThrow(thrown);
        }
    }

    // Decodes a slice of encodedChars described by params (offset, length, shift, rotation) into out[0].
    private static void decryptChars(int[] params, byte[] mask, boolean reverse, Object[] out) {
        try {
            int step = 2 % 2;
            ScanFrame scanFrame = new ScanFrame();
            // params must hold at least four entries: offset and count pick a slice of the decoded
            // table, shift is subtracted from each char, and rotation rotates the slice to the
            // left.
            int offset = params[0];
            int count = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] source = encodedChars;
            // Every char of encodedChars is first mapped through a cached one-argument reflective
            // method into a full decoded copy, and the slice is taken from that copy, not from the
            // raw table.
            if (source != null) {
                int length = source.length;
                char[] decoded = new char[length];
                for (int index = 0; index < length; index++) {
                    char c = source[index];
                    char charValue;
                    try {
                        Object[] args = {(int) c};
                        Object method = ReflectionCache.methodCache.get(-61461636);
                        if (method == null) {
                            method = ((Class) ReflectionCache.resolveClass(ViewConfiguration.getFadingEdgeLength() >> 16,
                                    (char) (TextUtils.getCapsMode("", 0, 0) + 54145),
                                    11 - (ViewConfiguration.getKeyRepeatTimeout() >> 16))).getMethod("", int.class);
                            ReflectionCache.methodCache.put(-61461636, method);
                        }
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    decoded[index] = charValue;
                }
                source = decoded;
            }
            char[] chars = new char[count];
            // offset + count must not exceed the table length, or arraycopy throws.
            System.arraycopy(source, offset, chars, 0, count);
            // With a mask, each position goes through one of two cached two-argument methods,
            // chosen by the mask byte together with the counter parity. Each call gets the current
            // char and the previous output char, so every output depends on the one before, and
            // position 0 uses '\0' as its predecessor.
            if (mask != null) {
                char[] masked = new char[count];
                scanFrame.frameId = 0;
                char previous = '\0';
                while (scanFrame.frameId < count) {
                    int maskCounter = rotorIndexB + 47;
                    rotorIndexA = maskCounter % 128;
                    if (maskCounter % 2 != 0 ? mask[scanFrame.frameId] == 0 : mask[scanFrame.frameId] == 1) {
                        int branchCounter = rotorIndexA + 19;
                        rotorIndexB = branchCounter % 128;
                        int branchParity = branchCounter % 2;
                        int index = scanFrame.frameId;
                        char c = chars[scanFrame.frameId];
                        char charValue;
                        try {
                            Object[] args = {(int) c, (int) previous};
                            Object method = ReflectionCache.methodCache.get(-1142011468);
                            if (method == null) {
                                int argb = Color.argb(0, 0, 0, 0);
                                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                method = ((Class) ReflectionCache.resolveClass(argb,
                                        (char) ((degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 54145),
                                        (ViewConfiguration.getPressedStateDuration() >> 16) + 11))
                                        .getMethod("", int.class, int.class);
                                ReflectionCache.methodCache.put(-1142011468, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable th) {
                            Throwable cause = th.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw th;
                        }
                        masked[index] = charValue;
                    } else {
                        int index = scanFrame.frameId;
                        char c = chars[scanFrame.frameId];
                        char charValue;
                        try {
                            Object[] args = {(int) c, (int) previous};
                            Object method = ReflectionCache.methodCache.get(1377948466);
                            if (method == null) {
                                method = ((Class) ReflectionCache.resolveClass(ViewConfiguration.getFadingEdgeLength() >> 16,
                                        (char) (View.combineMeasuredStates(0, 0) + 54145),
                                        11 - View.MeasureSpec.getMode(0))).getMethod("", int.class, int.class);
                                ReflectionCache.methodCache.put(1377948466, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable th) {
                            Throwable cause = th.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw th;
                        }
                        masked[index] = charValue;
                    }
                    // previous comes from the transformed output, not the input, which chains the
                    // positions together.
                    previous = masked[scanFrame.frameId];
                    // scanFrame.frameId is advanced only through this reflective call, and the
                    // loop condition relies on that.
                    try {
                        Object[] args = {scanFrame, scanFrame};
                        Object method = ReflectionCache.methodCache.get(2012645555);
                        if (method == null) {
                            float length = PointF.length(0.0F, 0.0F);
                            float length1 = PointF.length(0.0F, 0.0F);
                            method = ((Class) ReflectionCache.resolveClass(length > 0.0F ? 1 : length == 0.0F ? 0 : -1,
                                    (char) (54145 - (length1 > 0.0F ? 1 : length1 == 0.0F ? 0 : -1)),
                                    (android.os.Process.getThreadPriority(0) + 20 >> 6) + 11))
                                    .getMethod("", Object.class, Object.class);
                            ReflectionCache.methodCache.put(2012645555, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                }
                chars = masked;
            }
            // Rotates the slice left by rotation places. Example: count 5, rotation 2, slice
            // "abcde": remaining is 3, copy[0..1] "ab" goes to positions 3..4 and copy[2..4] "cde"
            // to positions 0..2, giving "cdeab". rotation must not exceed count, since a negative
            // remaining makes arraycopy throw.
            if (rotation > 0) {
                char[] copy = new char[count];
                System.arraycopy(chars, 0, copy, 0, count);
                int remaining = count - rotation;
                System.arraycopy(copy, 0, chars, remaining, rotation);
                System.arraycopy(copy, rotation, chars, 0, remaining);
            }
            // The steps run in a fixed order (mask, rotate, reverse, shift); changing that order
            // changes the output for the same params.
            if (reverse) {
                int reverseCounter = rotorIndexA + 9;
                rotorIndexB = reverseCounter % 128;
                int reverseParity = reverseCounter % 2;
                char[] reversed = new char[count];
                scanFrame.frameId = 0;
                int loopCounter = rotorIndexB + 15;
                rotorIndexA = loopCounter % 128;
                int loopParity = loopCounter % 2;
                while (scanFrame.frameId < count) {
                    reversed[scanFrame.frameId] = chars[count - scanFrame.frameId - 1];
                    scanFrame.frameId++;
                }
                int doneCounter = rotorIndexB + 111;
                rotorIndexA = doneCounter % 128;
                int doneParity = doneCounter % 2;
                chars = reversed;
            }
            // Only a positive shift is applied. Each char is lowered by params[2], which is the
            // same value as shift, and because the int result is narrowed to char, a char below
            // the shift wraps around; for example, shift 3 turns 'd' into 'a'.
            if (shift > 0) {
                scanFrame.frameId = 0;
                while (scanFrame.frameId < count) {
                    int shiftCounter = rotorIndexA + 3;
                    rotorIndexB = shiftCounter % 128;
                    int shiftParity = shiftCounter % 2;
                    chars[scanFrame.frameId] = (char) (chars[scanFrame.frameId] - params[2]);
                    scanFrame.frameId++;
                }
            }
            String result = new String(chars);
            int endCounter = rotorIndexA + 55;
            rotorIndexB = endCounter % 128;
            if (endCounter % 2 == 0) {
                int trap = 96 / 0;
                out[0] = result;
                return;
            }
            out[0] = result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throwable leaves unchanged whatever its
        // type; the RuntimeException return type lets a call site end with throw sneakyThrow(x),
        // although the method never returns.
        throw (T) thrown;
    }
}
