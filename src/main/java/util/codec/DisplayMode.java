package util.codec;

/**
 * What the keypad takes and how the entry is confirmed: digits only, digits confirmed with OK,
 * any keys confirmed with OK, or no confirmation; DEFAULT is the keypad's own choice.
 */
public enum DisplayMode {
    DEFAULT,
    DIGITS,
    DIGITS_CONFIRM,
    CONFIRM,
    NO_CONFIRM;

    /** The shared default that StringDecoder27 holds. */
    public static final DisplayMode INSTANCE = DEFAULT;
}
