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

public final class BlobDatabase extends SQLiteOpenHelper implements Keys {

    private static char[] cipherTable = {};

    // Decodes an obfuscated string stored in the cipher table.
    static String decode(int length, char key, int seed) {
        char[] decoded = new char[length];
        for (int ord = 0; ord < length; ord++) {
            decoded[ord] = (char) (int) (cipherTable[seed + ord] ^ ord * -3927782841493500352L ^ key);
        }
        return new String(decoded);
    }

    // Names of all columns that readColumns copies out of a row.
    private static HashSet columnNames;

    static {
        String[] names = new String[] { Columns.FIRST_BLOB.columnName, Columns.KEY.columnName,
                Columns.SECOND_BLOB.columnName, Columns.THIRD_BLOB.columnName, Columns.FOURTH_BLOB.columnName,
                Columns.FIFTH_BLOB.columnName, Columns.SIXTH_BLOB.columnName, Columns.SEVENTH_BLOB.columnName,
                Columns.EIGHTH_BLOB.columnName, Columns.NINTH_BLOB.columnName, Columns.TENTH_BLOB.columnName,
                Columns.ELEVENTH_BLOB.columnName, };
        columnNames = new HashSet(Arrays.asList(names));
    }

    public BlobDatabase() {
        super(AppContextHolder.getContext(), decode(13, '\uaf44', 338).intern(), null, 1);
    }

    public final byte[] getBlob(String key, String token) throws CryptoException {
        checkNotNull(decode(23, '\0', 55).intern(), token);
        return (byte[]) queryRow(key, token).get(token);
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        String sql = new StringBuilder()
                .append(decode(20, '\0', 78).intern())
                .append(Columns.FIRST_BLOB.columnName)
                .append(decode(15, '\0', 4).intern())
                .append(Columns.KEY.columnName)
                .append(decode(22, '\u1480', 31).intern())
                .append(Columns.SECOND_BLOB.columnName)
                .append(decode(15, '\0', 4).intern())
                .append(Columns.THIRD_BLOB.columnName)
                .append(decode(15, '\0', 4).intern())
                .append(Columns.FOURTH_BLOB.columnName)
                .append(decode(15, '\0', 4).intern())
                .append(Columns.FIFTH_BLOB.columnName)
                .append(decode(15, '\0', 4).intern())
                .append(Columns.SIXTH_BLOB.columnName)
                .append(decode(15, '\0', 4).intern())
                .append(Columns.SEVENTH_BLOB.columnName)
                .append(decode(15, '\0', 4).intern())
                .append(Columns.EIGHTH_BLOB.columnName)
                .append(decode(6, '\0', 25).intern())
                .append(Columns.NINTH_BLOB.columnName)
                .append(decode(6, '\0', 25).intern())
                .append(Columns.TENTH_BLOB.columnName)
                .append(decode(6, '\0', 25).intern())
                .append(Columns.ELEVENTH_BLOB.columnName)
                .append(decode(6, '\u563c', 19).intern())
                .toString();
        try {
            db.execSQL(sql);
        } catch (SQLiteException e) {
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
            int deleted = db.delete(decode(6, '\ubd29', 332).intern(),
                    Columns.KEY.columnName + decode(4, '\u9433', 0).intern(),
                    new String[] { token });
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
                    int tokenCol = cursor.getColumnIndexOrThrow(Columns.KEY.columnName);
                    if (tokenCol >= 0) {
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
                    null, Columns.KEY.columnName + decode(2, '\u68d7', 53).intern(),
                    new String[] { key }, null, null, null, null);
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
                    Columns.KEY.columnName + decode(2, '\u68d7', 53).intern(),
                    new String[] { token }, null, null, null, null);
            if (cursor == null || !cursor.moveToFirst()) {
                throw new CryptoException(decode(36, '\u6e8a', 98).intern());
            }
            if (label == null) {
                return readColumns(cursor);
            }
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
            final int index = cursor.getColumnIndex((String) columns.next());
            if (index >= 0) {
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
            values.put((String) entry.getKey(), (byte[]) entry.getValue());
        }
        return values;
    }

    static void checkNotNull(String key, Object value) {
        if (value == null) throw new IllegalArgumentException(key);
    }

}
