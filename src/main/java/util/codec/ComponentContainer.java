package util.codec;

/**
 * Hands out the instance registered for a type, or null when none is.
 */
public interface ComponentContainer {
    <T> T get(Class<T> type);
}
