/*
 * Plain holder of twelve public int fields, with no methods or behavior.
 */
package util.codec;

public final class PointState {
    public int count;
    public int dayOfYear;
    public int position;
    public int rotate;
    public int value;
    public int shift;
    public int rotation;
    public int index;
    public int current;
    public int offset;
    public int width;
    public int height;
}
