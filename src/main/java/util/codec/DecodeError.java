package util.codec;

/** A fault inside the task machinery itself (kotlinx's CoroutinesInternalError). */
public final class DecodeError extends Error {
    public DecodeError(String message, Throwable cause) {
        super(message, cause);
    }
}
