package util.codec;

/**
 * Thrown when a {@link KeyRegistry} group already has one option bound and another is given.
 */
public class KeyMismatchException extends Exception {
    public KeyMismatchException(KeyRegistry group, KeyItem option) {
        super("option " + option.getKey() + " conflicts with the option already chosen in its group");
    }
}
