package util.codec;

/** Switches that change how input is read. */
public enum Flag3 {
    /** An empty string is read as null. */
    EMPTY
}
