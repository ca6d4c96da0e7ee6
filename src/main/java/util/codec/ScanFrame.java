/*
 * Holder of public int fields; it defines no methods.
 */
package util.codec;

public final class ScanFrame {
    public int position;
    public int index;
    public int frameId;
    public int framePtsUs;
    public int fvalue2;
    public int topEdge;
    public int chrPtr;
    public int length;
}
