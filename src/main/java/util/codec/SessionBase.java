/*
 * Reads the elements of a native array property by position through the subclass's native calls.
 * size() asks the native side for the count, while toArray and listIterator read the whole array
 * at once through readResult. The iterator instead fixes the mod count and size when it is created
 * and then reads one element per call, so it sees the size from that moment, not from later calls.
 */
package util.codec;

import com.sun.jna.ptr.IntByReference;
import com.sun.jna.ptr.PointerByReference;

import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.ListIterator;
import java.util.NoSuchElementException;

/**
 * Read view over an array property of a native object (sessionRef). The subclass makes the
 * native calls; elements are read by position, and iteration fails once currentModCount changes.
 */
public abstract class SessionBase<T> extends AbstractCollection<T> {
    protected final Class<T> elementType;
    protected final NormeRix2 sessionRef;

    protected SessionBase(Class<T> elementType, NormeRix2 sessionRef) {
        this.elementType = elementType;
        this.sessionRef = sessionRef;
    }

    protected abstract T[] readResult();

    protected abstract T readElement(int index);

    protected abstract int writeElements(T[] values);

    protected abstract int openSession(PointerRef3 handle, PointerByReference values, IntByReference count);

    protected abstract int readRecord(PointerRef3 handle, int index, NormeRix result);

    protected abstract int sizeInto(PointerRef3 handle, IntByReference count);

    protected boolean isNativeBacked() {
        return true;
    }

    /**
     * This returns 0 unless a subclass overrides it, and then the iterator's check never fires.
     */
    protected int currentModCount() {
        return 0;
    }

    @Override
    public int size() {
        IntByReference count = new IntByReference();
        // A failing native status goes to NativeChecks.checkValid before the count is read, so an
        // unchecked value is never returned.
        NativeChecks.checkValid(sizeInto(NormeRix2.handleOf(sessionRef), count));
        return count.getValue();
    }

    @Override
    public Object[] toArray() {
        return readResult();
    }

    /**
     * The iterator is over an Arrays.asList view of one readResult array, so add and remove throw
     * and later native changes are not seen.
     */
    public ListIterator<T> listIterator() {
        return Arrays.asList(readResult()).listIterator();
    }

    @Override
    public Iterator<T> iterator() {
        return new Iterator<T>() {
            // These are captured once. hasNext compares only with this size and does not check for
            // modification.
            private final int expected = currentModCount();
            private final int size = size();
            private int index;

            @Override
            public boolean hasNext() {
                return index < size;
            }

            @Override
            public T next() {
                // The modification check runs before the bounds check, so a change after the end
                // is reached still gives ConcurrentModificationException.
                if (currentModCount() != expected) {
                    throw new ConcurrentModificationException();
                }
                if (index >= size) {
                    throw new NoSuchElementException();
                }
                return readElement(index++);
            }
        };
    }
}
