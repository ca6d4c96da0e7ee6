/*
 * Turns position-based native element access into a Java collection: add writes at index size(),
 * clear empties the container, and iteration reads element by element through readElement. A
 * private mod count, raised by add, clear and the iterator's remove, lets an iterator notice
 * changes made outside it. Subclasses supply size() and the element operations; they can raise the
 * count themselves through bumpModCount.
 */
package util.codec;

import java.util.AbstractCollection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Collection over a native container held by keyB; the subclass reads, writes, replaces and
 * removes elements by position through its native calls. Each mutation raises the mod count
 * that iteration checks.
 */
public abstract class NativeAbstractList<E> extends AbstractCollection<E> {
    protected final NormeRix2 keyB;
    /**
     * Counts changes made through this class; each iterator compares it with the value it captured
     * when created.
     */
    private int modCount;

    protected NativeAbstractList(NormeRix2 keyB) {
        this.keyB = keyB;
    }

    protected abstract E readElement(int index);

    protected abstract void writeElement(int index, E value);

    protected abstract void setElement(int index, E value);

    protected abstract void removeAt(int index);

    protected abstract void clearElements();

    protected void bumpModCount() {
        modCount++;
    }

    protected int currentModCount() {
        return modCount;
    }

    @Override
    public boolean add(E value) {
        // The new element goes to position size(), one past the last, so the subclass's
        // writeElement receives an index equal to the current size.
        writeElement(size(), value);
        bumpModCount();
        return true;
    }

    @Override
    public void clear() {
        clearElements();
        bumpModCount();
    }

    @Override
    public Iterator<E> iterator() {
        return new Iterator<E>() {
            // Snapshot of the mod count; next and remove throw ConcurrentModificationException
            // once the live count differs from it.
            private int expected = currentModCount();
            private int index;
            private int last = -1;

            @Override
            public boolean hasNext() {
                return index < size();
            }

            @Override
            public E next() {
                if (currentModCount() != expected) {
                    throw new ConcurrentModificationException();
                }
                if (index >= size()) {
                    throw new NoSuchElementException();
                }
                last = index;
                return readElement(index++);
            }

            @Override
            public void remove() {
                // last is -1 before the first next and right after a remove, so two removes in a
                // row without a next between them throw.
                if (last < 0) {
                    throw new IllegalStateException();
                }
                if (currentModCount() != expected) {
                    throw new ConcurrentModificationException();
                }
                removeAt(last);
                bumpModCount();
                // Refreshed so this iterator's own removal does not trip its check on the
                // following next.
                expected = currentModCount();
                // Steps the cursor back to the removed position, so the element now at that
                // position is read next; e.g. after reading 0, 1, 2 (index 3, last 2) a remove
                // sets index to 2.
                index = last;
                last = -1;
            }
        };
    }
}
