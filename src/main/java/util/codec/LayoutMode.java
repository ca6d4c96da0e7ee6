package util.codec;

/**
 * How a keypad lays out its keys; the uniform modes keep horizontal and vertical spacing equal.
 */
public enum LayoutMode {
    FREE,
    UNIFORM,
    UNIFORM_CENTERED
}
