/*
 * Mutable holder of public char and int fields, with no methods or behavior.
 */
package util.codec;

public final class ColorCode {
    public char letter;
    public char value;
    public int position;
    public int index;
    public char tag;
    public int channel;
    public char carry;
    public char current;
    public char key;
    public char nextKey;
    public int channel0;
}
