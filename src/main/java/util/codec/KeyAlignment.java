package util.codec;

/** Where the keys of a row that is not full stand. */
public enum KeyAlignment {
    DEFAULT,
    LEFT,
    CENTER,
    RIGHT
}
