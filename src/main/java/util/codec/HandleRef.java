/*
 * Holds one pointer-sized native slot that is cleared to null on construction; getHandle wraps
 * whatever pointer native code stored there in a new NullPointerHandle on each call.
 */
package util.codec;

import com.sun.jna.Native;
import com.sun.jna.ptr.ByReference;

public final class HandleRef extends ByReference {

    public HandleRef() {
        this(0);
    }

    public final NullPointerHandle getHandle() {
        return new NullPointerHandle(getPointer().getPointer(0));
    }

    public final void clear() {
        getPointer().setPointer(0, null);
    }

    public HandleRef(int i) {
        super(Native.POINTER_SIZE);
        clear();
    }
}
