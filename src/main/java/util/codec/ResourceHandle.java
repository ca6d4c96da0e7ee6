package util.codec;

/**
 * Something held until release() lets it go; ErrorHandler2 releases it when a cancellation comes.
 */
public interface ResourceHandle {
    void release();

    /** Sets the pixel format (a fourcc, e.g. NV21) of a preview config; returns 0. */
    static int format(int fourcc, NativeSession2 config) {
        config.format = fourcc;
        return 0;
    }
}
