package util.codec;

import java.io.Closeable;

/** Closes resources at the end of a block that may have failed. */
public final class CloseableUtils {
    private CloseableUtils() {
    }

    /**
     * Closes closeable (if any); a failure to close is added to cause as suppressed when the
     * block failed, and thrown when it did not (kotlin's closeFinally, as CloseableHelper).
     */
    public static void closeFinally(Closeable closeable, Throwable cause) throws java.io.IOException {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }
}
