package util.codec;

import java.util.Iterator;

/**
 * An iterator over int values that hands each one out unboxed by nextIndex (as kotlin's
 * IntIterator); next boxes it.
 */
public abstract class IndexIterator implements Iterator<Integer> {
    public abstract int nextIndex();

    @Override
    public final Integer next() {
        return nextIndex();
    }
}
