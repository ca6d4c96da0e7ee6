package util.codec;

/**
 * Mutable holder whose ints start at zero and chars at the zero character.
 */
public final class CodeCursor {
    public int channel;
    public char nextChar;
}
