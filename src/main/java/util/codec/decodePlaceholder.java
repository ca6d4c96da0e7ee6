package util.codec;

/**
 * State of a pairwise string decoding: the position in the input, the current pair, and the
 * rows and columns the pair takes in the table. Fields only.
 */
public final class decodePlaceholder {
    public int neighbor;
    public int left_pos;
    public int right_pos;
    public int first_row;
    public int first_column;
    public int second_row;
    public int second_column;
}
