package util.codec;

/**
 * Index, count and the running characters of a hidden-string decoder loop. Values only.
 */
public final class LiteralCursor {
    public int index;
    public int count;
    public char current;
    public char previous;
}
