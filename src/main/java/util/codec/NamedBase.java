package util.codec;

/**
 * Unchecked failure of component dependencies, carrying its message; TokenList and NamedString
 * are its kinds.
 */
public class NamedBase extends RuntimeException {
    public NamedBase(String message) {
        super(message);
    }
}
