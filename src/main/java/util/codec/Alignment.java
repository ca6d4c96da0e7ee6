package util.codec;

/** Where a keypad's header, input boxes and texts stand in their space. */
public enum Alignment {
    LEFT,
    CENTER,
    RIGHT
}
