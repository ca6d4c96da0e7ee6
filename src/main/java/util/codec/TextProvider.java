package util.codec;

/**
 * Provides a CharSequence.
 */
public interface TextProvider {

    /**
     * Returns the textual representation of the object.
     */
    CharSequence getText();
}
