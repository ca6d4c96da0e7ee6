/*
 * Closes a resource without losing an error already in flight: if there is no pending error, a
 * close failure propagates as is, and otherwise it is attached to the pending error as suppressed.
 */
package util.codec;

import java.io.Closeable;

public final class Closeables {
    public static final void closeSuppressed(Closeable closeable, Throwable e) {
        try {
            if (closeable == null) {
                return;
            }
            if (e == null) {
                closeable.close();
                return;
            }
            // The pending error stays primary. A close failure is recorded on it rather than
            // thrown, unless both are the same object, which would make a throwable suppress
            // itself.
            try {
                closeable.close();
            } catch (Throwable closeError) {
                Throwable suppressed = e;
                Preconditions2.checkNotNull(suppressed, "");
                Preconditions2.checkNotNull(closeError, "");
                if (suppressed != closeError) {
                    HelperFactory.helper.addSuppressed(suppressed, closeError);
                }
            }
        } catch (Throwable th) {
            // Checked exceptions escape unwrapped through the generic cast in rethrow.
            throw rethrow(th);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
