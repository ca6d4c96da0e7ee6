package util.codec;

import com.sun.jna.ptr.IntByReference;

import java.lang.reflect.Array;
import java.util.Collection;

/**
 * List over a native handle. Each operation fetches the handle via handleOf(keyB) and passes the
 * native status to checkValid.
 */
public abstract class NativeList2<E> extends NativeAbstractList<E> {

    /**
     * Holds the runtime element type used for reflective array creation.
     */
    protected final Class<E> elementType;

    /**
     * Creates the list with the handle reference and declared element type.
     */
    protected NativeList2(Class<E> elementType, NormeRix2 normeRix) {
        super(normeRix);
        this.elementType = elementType;
    }

    /**
     * Reports whether the subclass may remove elements.
     */
    protected boolean supportsRemoval() {
        return true;
    }

    protected boolean requiresSync() {
        return false;
    }

    /**
     * Reports whether this list is a map entry-set view.
     */
    protected boolean usesDirectCopy() {
        // Chosen by runtime type: only NativeMap.EntrySet views take the direct-copy paths.
        return this instanceof NativeMap.EntrySet;
    }

    /**
     * Reports whether toArray should go through copyElementsTo.
     */
    protected boolean usesToArrayFallback() {
        return false;
    }

    protected abstract int clearNative(PointerRef3 handle);

    protected abstract int removeAtNative(int index, PointerRef3 handle);

    /**
     * Reads the item count into the caller-provided reference and returns the native status code.
     */
    protected abstract int sizeNative(PointerRef3 handle, IntByReference length);

    /**
     * Copies elements into a Java array and returns the element count.
     */
    protected abstract int copyElementsTo(E[] array);

    /**
     * Adds an element.
     */
    protected abstract void addElement(E element);

    /**
     * Returns the index of an element.
     */
    protected abstract int indexOfElement(E element);

    /**
     * Returns a Java array snapshot of the current contents.
     */
    protected abstract E[] readAllElements();

    @Override
    protected final void removeAt(int index) {
        final PointerRef3 handle = NormeRix2.handleOf(keyB);
        int rv = removeAtNative(index, handle);
        NativeChecks.checkValid(rv);
    }

    @Override
    protected final void clearElements() {
        final PointerRef3 handle = NormeRix2.handleOf(keyB);
        int rv = clearNative(handle);
        NativeChecks.checkValid(rv);
    }

    @Override
    public final boolean removeAll(Collection<?> collection) {
        // Checked before delegating, so an unsupported list fails before any element is touched.
        if (!this.supportsRemoval()) {
            throw new UnsupportedOperationException();
        }
        return super.removeAll(collection);
    }

    @Override
    public final boolean retainAll(Collection<?> collection) {
        if (!this.supportsRemoval()) {
            throw new UnsupportedOperationException();
        }
        return super.retainAll(collection);
    }

    @Override
    public final int size() {
        final IntByReference length = new IntByReference();
        final PointerRef3 ref = NormeRix2.handleOf(keyB);
        int rv = sizeNative(ref, length);
        NativeChecks.checkValid(rv);
        // The length is read only after the status has been checked.
        return length.getValue();
    }

    @Override
    public final Object[] toArray() {
        // Entry-set views return the native snapshot array as is.
        if (this.usesDirectCopy()) {
            return this.readAllElements();
        }
        if (this.usesToArrayFallback()) {
            // Created from elementType, so the result's runtime component type is the element type
            // rather than Object.
            return toArray((Object[])Array.newInstance(elementType, size()));
        }
        return super.toArray();
    }

    @Override
    public final <T> T[] toArray(T[] target) {
        final boolean fallback = this.usesToArrayFallback();
        if (fallback || this.usesDirectCopy()) {
            // The size is taken before copying. The count actually copied may differ, so clearing
            // starts from resultSize.
            final int size = this.size();

            T[] array = target;
            // As in Collection.toArray(T[]), the target is reused when large enough. Otherwise a
            // new array with the same component type is made.
            if (array.length < size) {
                final Class<?> componentType = array.getClass().getComponentType();

                array = (T[])Array.newInstance(componentType, size);
            }

            int resultSize = 0;

            // An empty list makes no native copy call.
            if (size > 0) {
                resultSize = copyElementsTo((E[])array);
            }

            // Every slot after the copied elements is nulled, not just the next one. For example,
            // target length 5 with 3 copied clears indices 3 and 4.
            for (int i = resultSize; i < array.length; i += 1) {
                array[i] = null;
            }

            return array;
        }

        return super.toArray(target);
    }
}
