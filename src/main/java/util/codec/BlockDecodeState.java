package util.codec;

/**
 * Position and the two halves of the block that a block decoder carries through its loop.
 */
public final class BlockDecodeState {
    public int index;
    public int left;
    public int right;
}
