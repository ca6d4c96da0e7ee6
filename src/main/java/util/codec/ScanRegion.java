/*
 * Plain mutable holder of public int and char fields with no methods. Any meaning these values
 * have comes from the code that fills and reads them.
 */
package util.codec;

public final class ScanRegion {
    public char current;
    public char previous;
    public int sourceIndex;
    public int column;
    public int temp4;
    public int rightEdge;
    public int secondRow;
    public int secondColumn;
    public int second;
    public int position;
    public int index;
    public int firstRow;
    public int firstColumn;
    public int first;
    public int bottomEdge;
    public int right;
    public char topEdge;
    public int bottom;
    public int left;
    public int depth;
    public int top;
    public char leftEdge;
    public char firstChar;
    public char secondChar;
}
