package util.codec;

/** Shape a value tree's leaf is written in. */
public enum JsonToken {
    /** An explicit null. */
    VALUE,
    /** A plain value with no children. */
    PRIMITIVE
}
