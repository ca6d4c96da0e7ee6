package util.codec;

/**
 * Bytes held for sensitive data: read as a copy, and cleared when no longer needed.
 */
public interface ByteSink {
    void clear();

    byte[] toByteArray();
}
