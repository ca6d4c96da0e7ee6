/*
 * Plain holder of public int and char fields with no methods. Callers read and write the fields
 * directly, and nothing here sets or checks them.
 */
package util.codec;

public final class CharSlot {
    public int keyIndex;
    public int length;
    public int diameter;
    public int width;
    public int offset;
    public int counter;
    public char currentChar;
    public char previousChar;
    public int index;
    public int totalElements;
    public int targetIndex;
    public int sourceIndex;
    public int previous;
    public char current;
    public int count;
    public int weight;
    public char marker;
    public char sortKey;
    public int cursor;
    public char source;
    public int position;
    public char _char;
}
