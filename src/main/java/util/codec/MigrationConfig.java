package util.codec;

/**
 * The names StorageMigrator works with: the suffixes of a database's extra files and its log
 * tag. They are hidden strings of the app; this build decodes nothing, so each fails the way a
 * class that is not there does (like ReflectionCache).
 */
public final class MigrationConfig {
    private MigrationConfig() {
    }

    public static String[] fileNames() {
        throw new NoClassDefFoundError();
    }

    public static String logTag() {
        throw new NoClassDefFoundError();
    }
}
