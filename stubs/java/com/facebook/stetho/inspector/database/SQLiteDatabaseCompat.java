package com.facebook.stetho.inspector.database;

import android.database.sqlite.SQLiteDatabase;

/**
 * Stand-in for a class of Stetho, Facebook's debug inspector, which no registry serves.
 * Turns the inspector's database open flags into the platform's: write-ahead logging as an open
 * flag, foreign key constraints as a setting of the opened database.
 */
public final class SQLiteDatabaseCompat {
    public static final int ENABLE_WRITE_AHEAD_LOGGING = 1;
    public static final int ENABLE_FOREIGN_KEY_CONSTRAINTS = 2;

    private static final SQLiteDatabaseCompat INSTANCE = new SQLiteDatabaseCompat();

    private SQLiteDatabaseCompat() {
    }

    public static SQLiteDatabaseCompat getInstance() {
        return INSTANCE;
    }

    public int provideOpenFlags(int flags) {
        return (flags & ENABLE_WRITE_AHEAD_LOGGING) != 0 ? SQLiteDatabase.ENABLE_WRITE_AHEAD_LOGGING : 0;
    }

    public void enableFeatures(int flags, SQLiteDatabase db) {
        if ((flags & ENABLE_FOREIGN_KEY_CONSTRAINTS) != 0) {
            db.setForeignKeyConstraintsEnabled(true);
        }
    }
}
