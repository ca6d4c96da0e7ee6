package util.codec;

/**
 * The app's log calls by level. The call sites pass no message (their arguments were taken
 * out of the build), so each level has nothing to write.
 */
public final class AppLog {
    private AppLog() {
    }

    public static void debug() {
    }

    public static void info() {
    }

    public static void warn() {
    }

    public static void error() {
    }
}
