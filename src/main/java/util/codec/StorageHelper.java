package util.codec;

import android.content.Context;

import java.io.File;

/**
 * Where StorageMigrator moves the database files to: the app's no-backup directory.
 */
public final class StorageHelper {
    public static final StorageHelper instance = new StorageHelper();

    private StorageHelper() {
    }

    public final File getStorageDir(Context context) {
        Preconditions2.checkNotNullParameter(context, "");
        return context.getNoBackupFilesDir();
    }
}
