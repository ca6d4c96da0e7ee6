/*
 * Bundle of public int fields with no behavior of its own.
 */
package util.codec;

public final class Counter {
    public int index;
    public int position;
    public int count;
    public int seed;
    public int length;
    public int value;
    public int val;
    public int counter;
}
