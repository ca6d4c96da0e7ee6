package util.codec;

/**
 * Loop state that the hidden-string decoders carry: positions, counters and the running
 * characters. unpack, prepare and initBuffer would turn an encoded table into its working chars; this build decodes
 * nothing, so it fails the way a class that is not there does (like ReflectionCache), and the
 * callers' own error paths take over.
 */
public final class DecodeState {
    public int index;
    public int position;
    public int offset;
    public int count;
    public int first;
    public int second;
    public int shift;
    public int rotation;
    public int height;
    public int weight;
    public int counter;
    public int seed;
    public int key;
    public int firstRow;
    public int secondRow;
    public int firstColumn;
    public int secondColumn;
    public int left;
    public int right;
    public char current;
    public char previous;
    public char last;
    public char marker;
    public char sortKey;
    public char currentChar;
    public char previousChar;

    public static char[] unpack(long key, char[] encoded, int offset) {
        throw new NoClassDefFoundError();
    }

    public static char[] prepare(long key, char[] encoded, int offset) {
        throw new NoClassDefFoundError();
    }

    public static char[] initBuffer(long key, char[] encoded, int offset) {
        throw new NoClassDefFoundError();
    }
}
