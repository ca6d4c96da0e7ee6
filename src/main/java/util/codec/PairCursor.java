package util.codec;

/**
 * Index, lengths and the row/column pairs that the hidden-string decoders step through. Values
 * only; nothing here is checked.
 */
public final class PairCursor {
    public int index;
    public int position;
    public int first;
    public int second;
    public int firstRow;
    public int secondRow;
    public int firstColumn;
    public int secondColumn;
    public int firstCol;
    public int secondCol;
}
