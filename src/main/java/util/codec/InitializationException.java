package util.codec;

/**
 * Thrown when a component cannot be set up; the message is formatted with its arguments.
 */
public class InitializationException extends RuntimeException {
    public InitializationException(Throwable cause, String message, Object... args) {
        super(args.length == 0 ? message : String.format(message, args), cause);
    }
}
