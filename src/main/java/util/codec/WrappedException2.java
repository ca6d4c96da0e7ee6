package util.codec;

/**
 * An unchecked failure of the app's storage and encoding code: its message, formatted from a
 * pattern and its arguments, and the exception it stands for.
 */
public class WrappedException2 extends RuntimeException {
    public WrappedException2(String message) {
        super(message);
    }

    public WrappedException2(Throwable cause, String format, Object... args) {
        super(args.length == 0 ? format : String.format(format, args), cause);
    }
}
