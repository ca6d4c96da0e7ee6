package util.codec;

/**
 * Mutable holder whose ints start at zero and chars at the zero character.
 */
public final class ScanRegion {
    public int right;
    public char topEdge;
    public int bottom;
    public int left;
    public int depth;
    public int top;
    public char leftEdge;
}
