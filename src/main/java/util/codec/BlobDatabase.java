/*
 * Stores rows of named byte arrays in one SQLite table, each row found by the value in its NAME
 * column. Every public accessor opens the database through SQLiteOpenHelper, runs one query or
 * delete, and closes what it opened in a finally block, rethrowing SQLite failures as
 * CryptoException. getBlob reads one column of a row through queryRow, and toContentValues turns a
 * column-to-blob map into ContentValues for writing. Table name, database name, SQL fragments and
 * error messages all come from decode at run time. The schema version is fixed at 1, and both
 * version-change callbacks throw.
 */
package util.codec;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

import util.vrk.AppContextHolder;

public final class BlobDatabase extends SQLiteOpenHelper implements Keys {

    static int tokenA;
    static int mode;
    static int flags;
    static int cursor;
    private static char[] cipherTable = {};

    // Decodes an obfuscated string stored in the cipher table.
    static String decode(int length, char key, int seed) {
        char[] decoded = new char[length];
        for (int ord = 0; ord < length; ord++) {
            // Each character is the table entry at seed + ord, XORed with ord times a constant and
            // with key; the long result is cut to int and then to char, keeping its low 16 bits.
            // For ord 0 the product is zero, so the first character is just cipherTable[seed] ^
            // key.
            decoded[ord] = (char) (int) (cipherTable[seed + ord] ^ ord * -3927782841493500352L ^ key);
        }
        return new String(decoded);
    }

    // Names of all columns that readColumns copies out of a row.
    private static HashSet columnNames;

    static {
        // These are the same twelve column keys that onCreate writes into the table definition, so
        // readColumns can copy every column of a full row.
        String[] names = new String[] { Column.VERSION.key, Column.NAME.key,
                Column.CIPHERTEXT.key, Column.IV.key, Column.WRAPPED_KEY.key,
                Column.KEY_ALIAS.key, Column.KEY_IV.key, Column.MASTER_ALIAS.key,
                Column.THUMBPRINT.key, Column.LOOKUP_VALUE.key, Column.TENTH_BLOB.key,
                Column.ELEVENTH_BLOB.key, };
        columnNames = new HashSet(Arrays.asList(names));
    }

    public BlobDatabase() {
        // Passes a null cursor factory and schema version 1; any stored database with another
        // version goes to onUpgrade or onDowngrade, which both throw.
        super(AppContextHolder.getContext(), decode(13, '\uaf44', 338).intern(), null, 1);
    }

    public final byte[] getBlob(String key, String token) throws CryptoException {
        // The null check is on token, which queryRow takes as the column label, while key picks
        // the row. Because token is non-null here, queryRow always returns a one-entry map.
        checkNotNull(decode(23, '\0', 55).intern(), token);
        return (byte[]) queryRow(key, token).get(token);
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        // Joins the twelve column keys in a fixed order with decoded SQL fragments into one
        // table-creation statement.
        String sql = new StringBuilder()
                .append(decode(20, '\0', 78).intern())
                .append(Column.VERSION.key)
                .append(decode(15, '\0', 4).intern())
                .append(Column.NAME.key)
                .append(decode(22, '\u1480', 31).intern())
                .append(Column.CIPHERTEXT.key)
                .append(decode(15, '\0', 4).intern())
                .append(Column.IV.key)
                .append(decode(15, '\0', 4).intern())
                .append(Column.WRAPPED_KEY.key)
                .append(decode(15, '\0', 4).intern())
                .append(Column.KEY_ALIAS.key)
                .append(decode(15, '\0', 4).intern())
                .append(Column.KEY_IV.key)
                .append(decode(15, '\0', 4).intern())
                .append(Column.MASTER_ALIAS.key)
                .append(decode(15, '\0', 4).intern())
                .append(Column.THUMBPRINT.key)
                .append(decode(6, '\0', 25).intern())
                .append(Column.LOOKUP_VALUE.key)
                .append(decode(6, '\0', 25).intern())
                .append(Column.TENTH_BLOB.key)
                .append(decode(6, '\0', 25).intern())
                .append(Column.ELEVENTH_BLOB.key)
                .append(decode(6, '\u563c', 19).intern())
                .toString();
        try {
            db.execSQL(sql);
        } catch (SQLiteException e) {
            // onCreate cannot throw a checked exception, so the failure is wrapped in
            // WrappedException2 instead of CryptoException.
            throw new WrappedException2(e, decode(26, '\0', 134).intern());
        }
    }

    @Override
    public final void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        throw new WrappedException2(decode(32, '\u7306', 229).intern());
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        throw new WrappedException2(decode(30, '\uea15', 261).intern());
    }

    public final boolean deleteBlob(String token) throws CryptoException {
        checkNotNull(decode(23, '\0', 55).intern(), token);
        boolean result = false;
        SQLiteDatabase db = null;
        try {
            db = getWritableDatabase();
            // Removes every row whose NAME equals token, so duplicates go together; the token is
            // bound as a selection argument, not joined into the SQL.
            int deleted = db.delete(decode(6, '\ubd29', 332).intern(),
                    Column.NAME.key + decode(4, '\u9433', 0).intern(),
                    new String[] { token });
            // Any positive count, for one row or several, gives true; no match gives false.
            if (deleted > 0) result = true;
        } catch (SQLiteException e) {
            throw new CryptoException(e, decode(35, '\0', 194).intern());
        } finally {
            if (db != null) {
                db.close();
            }
        }
        return result;
    }

    public final HashSet listKeys() throws CryptoException {
        HashSet keys = new HashSet();
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            db = getReadableDatabase();
            cursor = db.query(decode(6, '\ubd29', 332).intern(),
                    null, null, null, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    // getColumnIndexOrThrow throws IllegalArgumentException instead of returning
                    // -1 when the column is absent; that case is caught below and rethrown as
                    // CryptoException.
                    int tokenCol = cursor.getColumnIndexOrThrow(Column.NAME.key);
                    if (tokenCol >= 0) {
                        // Names are gathered into a set, so equal NAME values from several rows
                        // appear once; an empty table yields an empty set.
                        keys.add(cursor.getString(tokenCol));
                    }
                } while (cursor.moveToNext());
            }
        } catch (SQLiteException e) {
            throw new CryptoException(e, decode(34, '\0', 160).intern());
        } catch (IllegalArgumentException e) {
            throw new CryptoException(e, decode(22, '\u2c66', 351).intern());
        } finally {
            if (db != null) db.close();
            if (cursor != null) {
                cursor.close();
            }
        }
        return keys;
    }

    public final boolean hasBlob(String key) throws CryptoException {
        checkNotNull(decode(23, '\0', 55).intern(), key);
        boolean result = false;
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            db = getReadableDatabase();
            cursor = db.query(decode(6, '\ubd29', 332).intern(),
                    null, Column.NAME.key + decode(2, '\u68d7', 53).intern(),
                    new String[] { key }, null, null, null, null);
            // Only the number of matching rows matters: one or more gives true, zero gives false.
            int count = cursor.getCount();
            if (count != 0) result = true;
        } catch (SQLiteException e) {
            throw new CryptoException(e, decode(34, '\0', 160).intern());
        } finally {
            if (db != null) {
                db.close();
            }
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    // Reads the row stored under the given key: every known column when label is null, else only that column.
    HashMap queryRow(final String token, String label) throws CryptoException {
        checkNotNull(decode(23, '\0', 55).intern(), token);
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            db = getReadableDatabase();
            cursor = db.query(decode(6, '\ubd29', 332).intern(),
                    label != null ? new String[] { label } : null,
                    Column.NAME.key + decode(2, '\u68d7', 53).intern(),
                    new String[] { token }, null, null, null, null);
            // A null cursor or a query with no matching row ends in CryptoException, never in an
            // empty map.
            if (cursor == null || !cursor.moveToFirst()) {
                throw new CryptoException(decode(36, '\u6e8a', 98).intern());
            }
            if (label == null) {
                return readColumns(cursor);
            }
            // Only the first matching row is read; with label as the sole projected column the map
            // holds a single entry.
            final byte[] blob = cursor.getBlob(cursor.getColumnIndex(label));
            final HashMap map = new HashMap();
            map.put(label, blob);
            return map;
        } catch (SQLiteException e) {
            throw new CryptoException(e, decode(34, '\0', 160).intern());
        } finally {
            if (db != null) db.close();
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    private static HashMap readColumns(Cursor cursor) {
        final HashMap map = new HashMap();
        final Iterator columns = columnNames.iterator();
        while (columns.hasNext()) {
            // Columns not present in the cursor give -1 and are skipped, so the map holds only the
            // listed columns the query returned.
            final int index = cursor.getColumnIndex((String) columns.next());
            if (index >= 0) {
                // The key is the cursor's own column name, and every value is read as a blob
                // whatever type the column stores.
                map.put(cursor.getColumnName(index), cursor.getBlob(index));
            }
        }
        return map;
    }

    static ContentValues toContentValues(Map map) {
        ContentValues values = new ContentValues();
        Iterator entries = map.entrySet().iterator();
        while (entries.hasNext()) {
            Map.Entry entry = (Map.Entry) entries.next();
            // Each key must be a String and each value a byte[]; any other type fails the cast
            // with ClassCastException.
            values.put((String) entry.getKey(), (byte[]) entry.getValue());
        }
        return values;
    }

    static void checkNotNull(String key, Object value) {
        // The message of the thrown exception is the key string passed in, not the value.
        if (value == null) throw new IllegalArgumentException(key);
    }

}
