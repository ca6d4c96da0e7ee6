package util.codec;

/**
 * Plain mutable holder for a string decoder's state; the fields start at zero and are never
 * checked.
 */
public final class ErrorMarker {
    public int codeword;
    public int codewordNr;
    public int column;
    public int frame;
    public int position;
    public int remained;
    public int removed;
}
