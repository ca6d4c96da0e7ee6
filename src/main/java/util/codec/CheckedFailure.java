package util.codec;

/**
 * A cipher or digest step failed; keeps the underlying error as its cause.
 */
public class CheckedFailure extends RuntimeException {

    public CheckedFailure(String message) {
        super(message);
    }

    public CheckedFailure(String message, Throwable cause) {
        super(message, cause);
    }
}
