package util.codec;

/**
 * The key-stream steps that the hidden-string decoders call. This build decodes none: each
 * step fails the way a class that is not there does, and the callers' own error paths take
 * over (see ReflectionCache).
 */
public final class KeyStream {
    public int index;
    public int base;

    public static char[] prepare(long key, char[] encoded, int offset) {
        throw new NoClassDefFoundError();
    }

    public static void advance(char[] state, char[] table, int position) {
        throw new NoClassDefFoundError();
    }
}
