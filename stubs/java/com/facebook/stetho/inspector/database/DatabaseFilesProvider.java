package com.facebook.stetho.inspector.database;

import java.io.File;
import java.util.List;

/**
 * Stand-in for a class of Stetho, Facebook's debug inspector, which no registry serves.
 * Lists the database files that the inspector may open.
 */
public interface DatabaseFilesProvider {
    List<File> getDatabaseFiles();
}
