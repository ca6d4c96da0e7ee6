package util.codec;

import java.io.Closeable;

/**
 * Closes a resource at the end of a block, keeping the block's own failure as the primary one.
 */
public final class CloseableHelper {
    private CloseableHelper() {
    }

    public static void closeFinally(Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }
}
