package util.codec;

/**
 * What StringDecoder26.defaultValueFor gives for container and reference types: a marker that
 * stands for "empty" rather than a value of the type.
 */
public final class DefaultMarker {
    private DefaultMarker() {
    }

    public enum Value {
        INSTANCE
    }
}
