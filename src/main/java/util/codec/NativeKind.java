package util.codec;

/**
 * A native value that reports its kind code.
 */
public interface NativeKind {
    int getKind();
}
