/*
 * Abstract span with fixed start and end positions; each subclass defines how apply2 writes to a
 * StringSink.
 */
package util.codec;

public abstract class Span2 {
    public Span2(final int start, final int end) {
        this.start = start;
        this.end = end;
    }

    public abstract void apply2(StringSink sink);

    public final int start;
    public final int end;

}
