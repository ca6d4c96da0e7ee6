/*
 * Four public int fields and no behavior.
 */
package util.codec;

public final class ScanOptions {
    public int count;
    public int index;
    public int timeoutMs;
    public int position;
}
