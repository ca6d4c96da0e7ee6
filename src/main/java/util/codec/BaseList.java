package util.codec;

import java.util.AbstractList;

/** Read-only list whose subclasses give getSize() and get(int). */
public abstract class BaseList<E> extends AbstractList<E> {
    public static final IndexChecker checker = new IndexChecker();

    public abstract int getSize();

    @Override
    public final int size() {
        return getSize();
    }

    /** Index checks for list implementations. */
    public static final class IndexChecker {
        IndexChecker() {
        }

        public void checkIndex(int index, int size) {
            if (index < 0 || index >= size) {
                throw new IndexOutOfBoundsException("index: " + index + ", size: " + size);
            }
        }
    }
}
