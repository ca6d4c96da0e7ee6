/*
 * Base for native collections whose elements are strings. It maps the generic read and write hooks
 * onto string calls against the native collection named by ref. A single item comes back as a
 * string handle, which is copied and then released. Whole-array reads and writes first fetch the
 * native buffer and its size. They then wrap it in a NativeStringArray, which is disposed of once
 * the copy or fill ends.
 */
package util.codec;

import com.sun.jna.Pointer;
import com.sun.jna.ptr.IntByReference;
import com.sun.jna.ptr.PointerByReference;

/**
 * Abstract base class for marshaling arrays of strings across the native boundary.
 */
public abstract class NativeStringArray2 extends NativeCollection {
    
    /**
     * Constructs a {@link NativeStringArray2}.
     */
    protected NativeStringArray2(NormeRix2 ref) {
        super(String.class, ref);
    }
    
    @Override
    final protected int writeItems(Object[] elements) {
        return writeStrings((String[])elements);
    }
    
    @Override
    final protected Object[] toNativeArray() {
        return readStrings();
    }
    
    @Override
    final protected Object getItem(int index) {
        return readString(index);
    }
    
    private String readString(int index) {
        HandleRef result = new HandleRef(0);
        // The handle from fetchElementHandle is released in the finally, even when copying it into
        // a String throws.
        NativeChecks.checkValid(NativeMap2.fetchElementHandle(NormeRix2.handleOf(ref), index, result));
        NullPointerHandle handle;
        handle = result.getHandle();
        try {
            return NativeBridgeKt.getStringValue(handle);
        }
        finally {
            NativeBridgeKt.releaseStringHandle(handle);
        }
    }
    
    private String[] readStrings() {
        PointerByReference buffer = new PointerByReference();
        IntByReference size = new IntByReference();
        NativeChecks.checkValid(NativeMap2.fetchArrayHandle(NormeRix2.handleOf(ref), buffer, size));
        Pointer pointer = buffer.getValue();
        int capacity = size.getValue();
        String[] values;
        try {
            // Before the wrapper exists, pointer and capacity still describe the fetched buffer,
            // so the catch frees that buffer. Once the wrapper holds the buffer they are cleared,
            // so the catch passes null and zero and leaves the buffer to the wrapper's dispose.
            NativeStringArray array = new NativeStringArray(pointer, capacity);
            // the array owns the buffer from here on
            capacity = 0;
            pointer = null;
            // read the elements from the array
            try {
                values = array.toArray();
            } finally {
                array.dispose();
            }
        } catch (Throwable e) {
            NativeBridgeKt.freeBuffer(pointer, capacity);
            throw e;
        }
        // On success the free call gets null and zero, matching the ownership already handed to
        // the wrapper.
        NativeBridgeKt.freeBuffer(null, 0);
        return values;
    }
    
    private int writeStrings(String[] strings) {
        PointerByReference buffer = new PointerByReference();
        IntByReference size = new IntByReference();
        NativeChecks.checkValid(NativeMap2.fetchArrayHandle(NormeRix2.handleOf(ref), buffer, size));
        Pointer pointer = buffer.getValue();
        int capacity = size.getValue();
        int count;
        try {
            NativeStringArray array = new NativeStringArray(pointer, capacity);
            // the array owns the buffer from here on
            capacity = 0;
            pointer = null;
            try {
                // fillArray receives the wrapper's count as read before the fill. The count read
                // after the fill is what writeItems returns.
                array.fillArray(array.getCount(), strings);
                count = array.getCount();
            } finally {
                array.dispose();
            }
        } catch (Throwable e) {
            NativeBridgeKt.freeBuffer(pointer, capacity);
            throw e;
        }
        NativeBridgeKt.freeBuffer(null, 0);
        return count;
    }
}
