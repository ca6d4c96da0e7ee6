package util.codec;

/** Failure while reading or writing values; carries where in the input it happened. */
public class AbstractValue extends RuntimeException {
    private final TypedValue2 location;

    protected AbstractValue(String message, TypedValue2 location) {
        this(message, location, null);
    }

    protected AbstractValue(String message, TypedValue2 location, Throwable cause) {
        super(message, cause);
        this.location = location;
    }

    /** What was being read or written when this failed; null when not known. */
    public Object getSource() {
        return null;
    }

    /** The value the failure belongs to; by default the source. */
    public Object getValue() {
        return getSource();
    }

    /** Text added after the message; null when there is none. */
    public String toString3() {
        return null;
    }

    /** The message and its added text, followed by where in the input it happened, when known. */
    @Override
    public String getMessage() {
        String message = super.getMessage();
        String suffix = toString3();
        if (suffix != null) {
            message = message + suffix;
        }
        if (location == null) {
            return message;
        }
        return message + '\n' + location;
    }
}
