package util.codec;

/**
 * Failure reported by the licence client, with its code and cause.
 */
public class ClientException extends RuntimeException {

    public final int errorCode;

    public ClientException(int errorCode, Throwable cause, String message, Object... args) {
        super(args == null || args.length == 0 || message == null ? message : String.format(message, args), cause);
        this.errorCode = errorCode;
    }
}
