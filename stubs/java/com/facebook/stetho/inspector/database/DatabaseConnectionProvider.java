package com.facebook.stetho.inspector.database;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import java.io.File;

/**
 * Stand-in for a class of Stetho, Facebook's debug inspector, which no registry serves.
 * Opens a database file for the inspector.
 */
public interface DatabaseConnectionProvider {
    SQLiteDatabase openDatabase(File databaseFile) throws SQLiteException;
}
