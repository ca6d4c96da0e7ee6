package util.codec;

import com.sun.jna.Native;
import com.sun.jna.ptr.ByReference;

/**
 * A JNA ByReference holding a single pointer, read back as a PointerRef3.
 **/
public final class NormeRix extends ByReference {

    public NormeRix() {
        this(0);
    }

    /**
     * Each call wraps the current slot value, so the result reflects native writes made since the
     * last read.
     */
    public final PointerRef3 getHandle() {
        return new PointerRef3(getPointer().getPointer(0));
    }

    public final void clear() {
        getPointer().setPointer(0, null);
    }

    /**
     * The argument is ignored. The slot is cleared so that getHandle sees NULL until native code
     * writes a pointer.
     */
    public NormeRix(int i) {
        super(Native.POINTER_SIZE);
        clear();
    }
}
