/*
 * Stores byte-array records under byte-array key ids in one SQLite table, in a private database of
 * the app named at open. open closes any database already open, opens or creates the named one,
 * and makes sure the table exists. The data methods go through database(), so they throw
 * IllegalStateException before open or after close. Keys are BLOB primary keys: put replaces a
 * record whose key is already stored. get finds a record by comparing uppercase hex text, and
 * remove matches the blob directly.
 */
package com.welrotec.fido.uaf.internal.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * {@link FidoStorage} in an SQLite database of the app, one database per storage name, holding
 * the records by key id.
 */
public class FidoStorageSQLiteImpl implements FidoStorage {

    private static final String TABLE = "records";
    private static final String COLUMN_KEY = "key_id";
    private static final String COLUMN_VALUE = "value";

    private final Context mContext;
    private String mName;
    private SQLiteDatabase mDatabase;

    private FidoStorageSQLiteImpl(Context context) {
        // Keeps the application context whenever one is available and falls back to the given
        // context otherwise.
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static FidoStorageSQLiteImpl newInstance(Context context) {
        return new FidoStorageSQLiteImpl(context);
    }

    @Override
    public void open(String databaseName) {
        // Closing first means a second open never leaves the earlier database handle open.
        close();
        mName = databaseName;
        mDatabase = mContext.openOrCreateDatabase(databaseName, Context.MODE_PRIVATE, null);
        // Creating the table only when absent keeps the records already stored in a database that
        // is opened again.
        mDatabase.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE + " (" + COLUMN_KEY + " BLOB PRIMARY KEY, "
                + COLUMN_VALUE + " BLOB NOT NULL)");
    }

    @Override
    public void close() {
        if (mDatabase != null) {
            mDatabase.close();
            mDatabase = null;
        }
    }

    /** Whether the database last opened exists on disk. */
    @Override
    public boolean exists() {
        // Uses the last name given to open, even after close; it is false only when open was never
        // called or the file is not on disk.
        return mName != null && mContext.getDatabasePath(mName).exists();
    }

    @Override
    public List<byte[]> getAllKeys() {
        List<byte[]> keys = new ArrayList<>();
        // try-with-resources closes the cursor even if reading a row throws.
        try (Cursor cursor = database().query(TABLE, new String[] {COLUMN_KEY}, null, null, null, null, null)) {
            while (cursor.moveToNext()) {
                keys.add(cursor.getBlob(0));
            }
        }
        return keys;
    }

    /**
     * Stores the value under the key id, in place of any value stored before.
     *
     * @throws FidoStorageException if the database refuses the record
     */
    @Override
    public void put(byte[] keyId, byte[] value) throws FidoStorageException {
        ContentValues values = new ContentValues();
        values.put(COLUMN_KEY, keyId);
        values.put(COLUMN_VALUE, value);
        try {
            // CONFLICT_REPLACE swaps out an existing row with the same key id; a result of -1
            // means the row was not written, which is reported like a database error.
            if (database().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE) == -1) {
                throw new FidoStorageException(new SQLException("The record was not stored"));
            }
        } catch (SQLException e) {
            throw new FidoStorageException(e);
        }
    }

    @Override
    public void remove(byte[] keyId) {
        // The key id is bound as a parameter, so it is compared as a blob and is never pasted into
        // the SQL text.
        database().execSQL("DELETE FROM " + TABLE + " WHERE " + COLUMN_KEY + " = ?", new Object[] {keyId});
    }

    /** The value stored under the key id, or null. */
    @Override
    public byte[] get(byte[] keyId) {
        // Compares SQLite's hex() of the stored key with the hex form of the given key; that is
        // why hex below must produce uppercase digits, as hex() does.
        try (Cursor cursor = database().query(TABLE, new String[] {COLUMN_VALUE}, "hex(" + COLUMN_KEY + ") = ?",
                new String[] {hex(keyId)}, null, null, null)) {
            return cursor.moveToFirst() ? cursor.getBlob(0) : null;
        }
    }

    /**
     * Two uppercase hex digits per byte; the & 0xf masks make negative bytes work, so {0x0A,
     * (byte) 0xFF} becomes "0AFF".
     */
    private static String hex(byte[] bytes) {
        StringBuilder out = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            out.append(Character.toUpperCase(Character.forDigit((b >> 4) & 0xf, 16)))
                    .append(Character.toUpperCase(Character.forDigit(b & 0xf, 16)));
        }
        return out.toString();
    }

    @Override
    public void deleteAll() {
        // Deletes every row but keeps the table, so the storage can still be used without opening
        // it again.
        database().delete(TABLE, null, null);
    }

    /**
     * Every data method goes through here, so any data call before open or after close fails with
     * IllegalStateException.
     */
    private SQLiteDatabase database() {
        if (mDatabase == null) {
            throw new IllegalStateException("The storage is not open");
        }
        return mDatabase;
    }
}
