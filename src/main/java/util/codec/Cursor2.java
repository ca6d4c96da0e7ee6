/*
 * Mutable cursor of public ints; DecodeHandler.decodeString walks its output with index against
 * length.
 */
package util.codec;

public final class Cursor2 {
    public int cycleLength;
    public int position;
    public int index;
    public int length;
    public int left;
    public int size;
    public int lookupSwitch;
    public int lookupSequenceSwitch;
    public int chrPtr;
    public int count;
    public int indexAM;
    public int limit;
}
