package util.codec;

/**
 * The colours a keypad draws its keys with: key, border and text colour.
 */
public final class Palette {
    public final int keyColor;
    public final int borderColor;
    public final int textColor;

    private Palette(int keyColor, int borderColor, int textColor) {
        this.keyColor = keyColor;
        this.borderColor = borderColor;
        this.textColor = textColor;
    }

    /** Light keys with dark text, as the keypad's defaults. */
    public static Palette standard() {
        return new Palette(-2697511, -3749942, -16777216);
    }

    /** Dark keys with light text. */
    public static Palette alternate() {
        return new Palette(-12303292, -12303292, -1);
    }
}
