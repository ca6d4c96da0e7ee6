package util.codec;

/**
 * Loop state that the hidden-string decoders carry: index, length, frame and the running
 * characters. Values only. prepare would turn an encoded table into its working chars; this
 * build decodes nothing, so it fails the way a class that is not there does (like
 * ReflectionCache).
 */
public final class CharCursor {
    public int index;
    public int length;
    public int position;
    public int offset;
    public int frameId;
    public int shift;
    public int seed;
    public int weight;
    public int previous;
    public char current;
    public char marker;
    public char sortKey;

    public static char[] prepare(long key, char[] encoded, int offset) {
        throw new NoClassDefFoundError();
    }
}
