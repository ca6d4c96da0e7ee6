/*
 * Holder of eight public int fields with no methods.
 */
package util.codec;

public final class SizePair {
    public int top;
    public int left;
    public int seed;
    public int position;
    public int key;
    public int index;
    public int first;
    public int second;
}
