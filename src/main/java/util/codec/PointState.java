package util.codec;

/**
 * Plain mutable holder whose fields start at zero and are never checked.
 */
public final class PointState {
    public int offset;
    public int width;
    public int height;
}
