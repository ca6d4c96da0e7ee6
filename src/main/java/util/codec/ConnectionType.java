package util.codec;

/** Type of a value tree node. */
public enum ConnectionType {
    DEFAULT,
    OBJECT
}
