package util.codec;

/**
 * Position and the two halves of the block that a block decoder carries through its loop.
 */
public final class BlockDecodeState {
    public int index;
    public int left;
    public int right;

    /** Would reorder a block decoder's round keys; this build decodes nothing (see CharCursor). */
    public static void shuffleKeys(int[] roundKeys) {
        throw new NoClassDefFoundError();
    }

    /** Would mix one half of a block; this build decodes nothing (see CharCursor). */
    public static int mix(int half) {
        throw new NoClassDefFoundError();
    }
}
