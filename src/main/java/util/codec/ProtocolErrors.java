/*
 * Bounds checks go to OkHttp's checkOffsetAndCount, lists become unmodifiable copies, and failures
 * become AssertionErrors that carry the exception as their cause.
 */
package util.codec;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Shared helpers of the HTTP and TLS classes: bounds checks, immutable lists, wrapped failures. */
public final class ProtocolErrors {
    public static final Object[] emptyArgs = new Object[0];

    private ProtocolErrors() {
    }

    public static void checkBounds(long arraySize, long offset, long byteCount) {
        okhttp3.internal.Util.checkOffsetAndCount(arraySize, offset, byteCount);
    }

    public static <T> List<T> toList(T... elements) {
        // The clone keeps later writes to the caller's array out of the returned list.
        return Collections.unmodifiableList(Arrays.asList(elements.clone()));
    }

    public static AssertionError wrap(String message, Exception e) {
        return create(message, e);
    }

    public static AssertionError create(String message, Exception e) {
        // The cause is set afterwards with initCause, since this constructor takes only the
        // message.
        AssertionError error = new AssertionError(message);
        error.initCause(e);
        return error;
    }
}
