package util.codec;

/**
 * Loop state that the hidden-string decoders carry: index, lengths, buffer fill and the running
 * characters. unpack and expand would turn an encoded table into its working chars; this build decodes
 * nothing, so it fails the way a class that is not there does (like ReflectionCache).
 */
public final class DecodeCursor {
    public int index;
    public int length;
    public int position;
    public int counter;
    public int bufferValue;
    public int bufferSize;
    public int limit;
    public int shift;
    public int count;
    public int offset;
    public int key;
    public int first;
    public int second;
    public char current;
    public char previous;

    public static char[] unpack(long key, char[] encoded, int offset) {
        throw new NoClassDefFoundError();
    }

    public static char[] expand(long key, char[] encoded, int offset) {
        throw new NoClassDefFoundError();
    }
}
