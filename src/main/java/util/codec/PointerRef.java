/*
 * Reserves one pointer-sized native slot passed by reference and clears it to null on
 * construction.
 */
package util.codec;

import com.sun.jna.Native;
import com.sun.jna.ptr.ByReference;

public final class PointerRef extends ByReference {

    public PointerRef(int i) {
        super(Native.POINTER_SIZE);
        clear();
    }

    public final void clear() {
        getPointer().setPointer(0, null);
    }
}
