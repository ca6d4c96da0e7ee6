package util.codec;

import com.sun.jna.Native;
import com.sun.jna.Pointer;
import com.sun.jna.ptr.IntByReference;
import com.sun.jna.ptr.PointerByReference;

/**
 * List of {@link NormeRix2} elements held in native storage.
 */
public abstract class NativeList<TObject extends NormeRix2> extends ReadOnlySource {
    private static native int a(PointerRef3 self, PointerRef3 other, BooleanRef matches);

    static {
        Native.register(NativeList.class, NativeLoader.library);
    }

    /**
     * Constructs a list view with the default element type.
     */
    public NativeList() {
        // The element type is always types.NativeElement, whatever TObject is, so the unchecked
        // cast is not verified at runtime.
        super((Class<TObject>) (Class) types.NativeElement.class, null);
    }

    /**
     * Appends an element through the native store.
     *
     * @param object Element to append.
     * @return Value read back from the count reference.
     */
    @Override
    protected final int addElement(Object object) {
        // Throws ClassCastException if object is not a NormeRix2.
        NormeRix2 value = (NormeRix2) object;
        IntByReference result = new IntByReference();
        PointerRef3 value_handle = NormeRix2.handleOf(owner);
        PointerRef3 elem_handle = NormeRix2.handleOf(value);
        NativeChecks.checkValid(append());
        return result.getValue();
    }

    /**
     * Replaces the element at the specified index with the supplied object.
     *
     * @param index  Zero-based position to update.
     * @param object Element supplied by the caller.
     */
    @Override
    protected final void setElement(int index, Object object) {
        NormeRix2 value = (NormeRix2) object;
        PointerRef3 value_handle = NormeRix2.handleOf(owner);
        PointerRef3 elem_handle = NormeRix2.handleOf(value);
        NativeChecks.checkValid(close());
    }

    /**
     * Copies the native array contents into a Java array.
     */
    @Override
    protected final Object[] readAll() {
        PointerByReference buffer = new PointerByReference();
        IntByReference count = new IntByReference();
        PointerRef3 handle = NormeRix2.handleOf(owner);
        NativeChecks.checkValid(reset());
        Pointer data = buffer.getValue();
        int size = count.getValue();
        NormeRix2[] result;
        try {
            // The true flag hands the native buffer to the PointerArray.
            PointerArray pa = new PointerArray(elementType, data, size, true);
            // The array now owns the native buffer.
            size = 0;
            data = null;
            try {
                result = (NormeRix2[]) pa.toArray();
            } finally {
                // Disposes the array, and with it the buffer, even if toArray throws.
                pa.dispose();
            }
        } finally {
            // Frees the buffer only if construction failed. After the handover, data is null and
            // size is 0.
            NormeRix2.freePointer(data, size);
        }
        return result;
    }

    @Override
    public final int indexOf(Object element) {
        // Null and non-NormeRix2 arguments return -1 without any native call.
        if (element == null) {
            return -1;
        }
        if (!(element instanceof NormeRix2)) {
            return -1;
        }
        NormeRix2 r = (NormeRix2) element;
        return indexOfHandle(r.getHandle());
    }

    /**
     * Writes the supplied elements into a native array.
     *
     * @param object Elements to write.
     * @return Offset at which the elements were written.
     */
    @Override
    protected final int addAll(Object[] object) {
        NormeRix2[] elements = (NormeRix2[]) object;
        int size;
        // Entry sets append to their existing native buffer and return its length. Other lists
        // write at the offset given by count().
        if ((Object) this instanceof NativeMap.EntrySet) {
            PointerByReference buffer = new PointerByReference();
            IntByReference count = new IntByReference();
            PointerRef3 handle = NormeRix2.handleOf(owner);
            NativeChecks.checkValid(reset());
            Pointer data = buffer.getValue();
            int size0 = count.getValue();
            try {
                PointerArray pa = new PointerArray(elementType, data, size0, true);
                // The array now owns the native buffer.
                size0 = 0;
                data = null;
                try {
                    // Writes the new elements starting at the current end of the array.
                    pa.write(pa.length(), elements);
                    size = pa.length();
                } finally {
                    pa.dispose();
                }
            } finally {
                NormeRix2.freePointer(data, size0);
            }
        } else {
            int size1 = elements.length;
            PointerArray pa = new PointerArray(elementType, size1, true);
            try {
                PointerRef3 handle = NormeRix2.handleOf(owner);
                // The element count from count() becomes the write offset.
                int size0 = NativeChecks.checkValid(count());
                pa.write(size0, elements);
                size = size0;
            } finally {
                pa.dispose();
            }
        }
        return size;
    }

    /**
     * Inserts an element at the specified index into the native-backed list.
     *
     * @param index  Zero-based target index.
     * @param object Element to insert.
     */
    @Override
    protected final void insertElement(int index, Object object) {
        NormeRix2 value = (NormeRix2) object;
        PointerRef3 value_handle = NormeRix2.handleOf(owner);
        PointerRef3 elem_handle = NormeRix2.handleOf(value);
        NativeChecks.checkValid(open());
    }

    /**
     * Compares target with each slot natively and returns the first matching index, or -1 when
     * none matches.
     */
    private int indexOfHandle(PointerRef3 target) {
        // The size is read once, so the loop bound does not follow changes made during the scan.
        int size = size();
        PointerRef3 owner_handle = NormeRix2.handleOf(owner);
        NormeRix registry_ref = new NormeRix(0);
        BooleanRef match = new BooleanRef(0);
        for (int loop_idx = 0; loop_idx < size; loop_idx += 1) {
            NativeChecks.checkValid(fill(loop_idx, registry_ref));
            PointerRef3 ref = registry_ref.getHandle();
            try {
                PointerRef3 comparison = ref;
                NativeChecks.checkValid(a(target, comparison, match));
                if (match.isSet()) {
                    return loop_idx;
                }
            } finally {
                // Each slot's handle is released even when a match returns early.
                NormeRix2.releaseHandle(ref);
            }
        }
        return -1;
    }

    /**
     * Reads the native handle at the specified index and wraps it as an element of the list's element type.
     *
     * @param index Zero-based element index.
     * @return The wrapped element.
     */
    @Override
    protected final Object readElement(int index) {
        NormeRix registry_ref = new NormeRix(0);
        PointerRef3 handle = NormeRix2.handleOf(owner);
        NativeChecks.checkValid(fill(index, registry_ref));
        PointerRef3 ref = registry_ref.getHandle();
        Object result = ref;
        try {
            result = NormeRix2.obtain(ref, true, true, elementType);
        } catch (Throwable e) {
            // If wrapping fails, the raw handle is released here so it is not left held.
            NormeRix2.releaseHandle(ref);
            throw e;
        }
        NormeRix2.releaseHandle(null);
        return result;
    }

    /**
     * Subclasses supply the element count that addAll uses as its write offset.
     */
    protected abstract int count();

}
