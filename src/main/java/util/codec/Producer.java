package util.codec;

/**
 * Supplies a value when asked.
 */
public interface Producer<T> {
    T produce();
}
