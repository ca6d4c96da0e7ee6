package util.codec;

/**
 * The passcode input boxes as the keypad and their labels drive them: a box is expanded
 * (selected), its key count set, read back, cleared or all reset.
 */
public interface Expandable {
    void setExpanded(int boxIndex, boolean requestKeyboard);

    void setSize(int fieldIndex, int fieldLength);

    void clear();

    int getLength(int boxIndex);

    void reset();
}
