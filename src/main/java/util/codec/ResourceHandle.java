package util.codec;

/**
 * Something held until release() lets it go; ErrorHandler2 releases it when a cancellation comes.
 */
public interface ResourceHandle {
    void release();
}
