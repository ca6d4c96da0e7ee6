package util.codec;

/**
 * The log tag the app's screens and network client write under.
 */
public final class LogTags {
    public static final String TAG = LogTags.class.getSimpleName();

    private LogTags() {
    }
}
