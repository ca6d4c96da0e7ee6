/*
 * Holds NormeRix2 elements as native pointers, one Native.POINTER_SIZE slot each. The array
 * constructor writes each element's handle pointer, or Pointer.NULL for a null element. fillArray
 * reads the slots back, turns null handles into null entries, and wraps the others through
 * NormeRix2.obtain using the array's ownership flags.
 */
package util.codec;

import com.sun.jna.Native;
import com.sun.jna.Pointer;

public final class PointerArray<E extends NormeRix2> extends NativeArray2<E> {
    /**
     * Passed to NormeRix2.obtain for every rebuilt element. The array-copying constructor always
     * sets it to false.
     */
    private final boolean ownsPointers;

    public PointerArray(Class<E> type, E[] items) {
        this(type, items != null ? items.length : 0, false);
        if (items != null) {
            long index = 0;
            for (E item : items) {
                if (item == null) {
                    setPointer(index, Pointer.NULL);
                } else {
                    NormeRix2.dispatch(new Object[]{item.getHandle()}, -1539157888, 1539157890, (int) System.currentTimeMillis());
                    setPointer(index, item.getHandle().getPointer());
                }
                // Slot i starts at byte i * POINTER_SIZE; for example, i = 2 starts at byte 16
                // with 8-byte pointers.
                index += Native.POINTER_SIZE;
            }
        }
    }

    @Override
    protected final void fillArray(int length, Object[] dst) {
        NormeRix2[] array = (NormeRix2[]) dst;

        for (int i = 0; i < length; ++i) {
            Pointer pointer = getPointer(Native.POINTER_SIZE * i);
            PointerRef3 handle = new PointerRef3(pointer);

            if (PointerRef3.NULL.equals(handle)) {
                array[i] = null;
            } else {
                // When ownsDepth is set, the handle is dispatched before wrapping. The finally
                // block releases it if obtain throws or returns null, so a failed wrap does not
                // leave it held.
                if (ownsDepth) {
                    NormeRix2.dispatch(new Object[]{handle}, -1539157888, 1539157890, (int) System.currentTimeMillis());
                }
                NormeRix2 ref = null;

                try {
                    array[i] = ref = NormeRix2.obtain(handle, ownsDepth, ownsPointers, elementType);
                } finally {
                    if (ownsDepth && ref == null) {
                        NormeRix2.release(handle);
                    }
                }
            }
        }
    }

    public PointerArray(Class type, int length, boolean ownsPointers) {
        super(type, length);
        this.ownsPointers = ownsPointers;
    }

    public PointerArray(Class type, Pointer ptr, int length, boolean ownsPointers) {
        super(type, ptr, length);
        this.ownsPointers = ownsPointers;
    }
}
