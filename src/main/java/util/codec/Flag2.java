package util.codec;

/** Settings a Context2 writes values by. */
public enum Flag2 {
    /** Write properties whose value is an empty list; without it they are left out. */
    WRITE_EMPTY_VALUES
}
