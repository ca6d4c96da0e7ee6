package util.codec;

import java.io.Serializable;

/**
 * A kotlin.Lazy whose value is fixed at construction, so isInitialized is always true.
 */
public final class SerializedValue<T> implements kotlin.Lazy<T>, Serializable {

    private final T value;

    public SerializedValue(T value) {
        this.value = value;
    }

    @Override
    public final T getValue() {
        return value;
    }

    @Override
    public final String toString() {
        T current = getValue();
        // A null value is rendered as "null".
        return String.valueOf(current);
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

}
