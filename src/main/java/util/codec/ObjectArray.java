/*
 * Marshals Java objects to and from a native array of pointers. The constructor boxes each element
 * and stores the pointer of the box's handle. fillArray reads each pointer back, unboxes it and
 * releases the temporary box.
 */
package util.codec;

import util.vrk.BoxedObject;

import com.sun.jna.Native;
import com.sun.jna.Pointer;

public final class ObjectArray extends NativeArray2<Object> {

    public ObjectArray(Object[] arr) {
        this((arr != null) ? arr.length : 0);
        if (arr != null) {
            long offset = 0;
            for (Object item : arr) {
                // Null elements become NULL slots, and fillArray turns NULL slots back into null.
                if (item == null) {
                    setPointer(offset, Pointer.NULL);
                } else {
                    final BoxedObject tempVal = (BoxedObject) BoxedObject.dispatch(new Object[]{item}, -1290338818, 1290338821, (int) System.currentTimeMillis());
                    try {
                        NormeRix2.dispatch(new Object[]{tempVal.getHandle()}, -1539157888, 1539157890, (int) System.currentTimeMillis());
                        setPointer(offset, tempVal.getHandle().getPointer());
                    } finally {
                        // The temporary box is released in finally on every path, including when
                        // dispatch throws.
                        if (tempVal != null) tempVal.release();
                    }
                }
                // Each slot is Native.POINTER_SIZE bytes, so with 8-byte pointers element 3 sits
                // at offset 24.
                offset += Native.POINTER_SIZE;
            }
        }
    }

    @Override
    protected final void fillArray(int len, Object[] arr) {
        for (int i = 0; i < len; i++) {
            final PointerRef3 ref = new PointerRef3(getPointer(i * Native.POINTER_SIZE));
            if (PointerRef3.NULL.equals(ref)) {
                arr[i] = null;
            } else {
                final BoxedObject tempVal = NormeRix2.obtain(ref, false, false, BoxedObject.class);
                try {
                    arr[i] = BoxedObject.unwrap(tempVal);
                } finally {
                    if (tempVal != null) tempVal.release();
                }
            }
        }
    }

    /**
     * Allocates room for len pointers without writing any; the array-taking constructor fills
     * them.
     */
    public ObjectArray(int len) {
        super(Object.class, len);
    }

    public ObjectArray(Pointer ptr, int len) {
        this(ptr, len, 0);
    }

    public ObjectArray(Pointer ptr, int len, int flags) {
        super(Object.class, ptr, len);
    }
}
