package util.codec;

/**
 * Holds the one {@link BlobDatabase} of the app, opened on first use.
 */
final class DatabaseHolder {

    private static Keys database;

    private DatabaseHolder() {
    }

    static synchronized Keys get() {
        if (database == null) {
            database = new BlobDatabase();
        }
        return database;
    }
}
