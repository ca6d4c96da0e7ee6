package com.facebook.stetho.inspector.database;

import java.io.File;
import java.util.List;

/**
 * Lists the database files that the inspector may open.
 */
public interface DatabaseFilesProvider {
    List<File> getDatabaseFiles();
}
