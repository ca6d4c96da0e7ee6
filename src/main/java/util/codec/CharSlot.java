package util.codec;

/**
 * Mutable holder that enforces no relation between weight, position and its chars.
 */
public final class CharSlot {
    public int sourceIndex;
    public int previous;
    public int current;
    public int count;
    public int weight;
    public char marker;
    public char sortKey;
    public int position;
}
