/*
 * Concrete NativeArray5 of NativeCipher in which each of the four protected operations throws
 * AbstractMethodError when called. The protected constructor passes null for both parent
 * arguments, and because the class is final, only code in this package can create one.
 */
package util.codec;

import com.sun.jna.ptr.IntByReference;
import com.sun.jna.ptr.PointerByReference;

public final class NativeCallbacks extends NativeArray5<NativeCipher> {
    protected int readValue() {
        throw new AbstractMethodError();
    }

    protected int sizeInto(PointerRef3 pointerRef3, IntByReference intByReference) {
        throw new AbstractMethodError();
    }

    protected int openSession(PointerRef3 pointerRef3, PointerByReference pointerByReference, IntByReference intByReference) {
        throw new AbstractMethodError();
    }

    protected int readRecord(PointerRef3 pointerRef3, int i, NormeRix normeRix) {
        throw new AbstractMethodError();
    }

    protected NativeCallbacks() {
        super(null, null);
    }
}
