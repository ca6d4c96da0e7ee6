package util.codec;

/** A type or type id that cannot be used where it was named. */
public class IllegalPropertyError extends IllegalArgumentException {
    public IllegalPropertyError(String message) {
        super(message);
    }
}
