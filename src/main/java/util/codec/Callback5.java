package util.codec;

/**
 * Listener that ValueSource3 tells of each new value it tracks.
 */
public interface Callback5<T> {
    void accept(T value);
}
