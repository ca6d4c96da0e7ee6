package util.codec;

/** The layout mode a keypad starts with. */
public final class LayoutModes {
    public static final LayoutMode DEFAULT = LayoutMode.FREE;

    private LayoutModes() {
    }
}
