package util.codec;

/**
 * The JSON writer side a StringHandler writes a member's name through.
 */
public interface ValueWriter {
    void value(String text);
}
