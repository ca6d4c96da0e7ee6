/*
 * Turns a Java string into a native handle. The constructor gets a native address for the text,
 * passes it to one of two registered native functions that fill a HandleRef, and keeps the
 * resulting handle. Release returns the address if it is still held, releases the handle, then
 * lets the parent free its memory. The path is chosen once, in the constructor, by
 * NativeBridgeKt.enabled.
 */
package util.codec;

import com.sun.jna.Native;
import com.sun.jna.Pointer;

public final class NativeString extends NativeMemory {
    static {
        Native.register(NativeString.class, NativeLoader.library);
    }

    /**
     * Block size handed to the superclass: 24 bytes with 4-byte pointers, 32 otherwise. It is used
     * only for a non-null value with the bridge enabled, and is 0 in every other case.
     */
    private static final int pointerSize
            = Native.POINTER_SIZE == 4 ? 24 : 32;

    private long address;
    private NullPointerHandle handle;
    private String text;

    public NativeString(String value) {
        super(value != null && NativeBridgeKt.enabled ? pointerSize : 0L);

        if (value == null) {
            handle = NullPointerHandle.NULL;
            return;
        }

        HandleRef handleRef = new HandleRef();

        address = NativeLib2.a(value);

        if (NativeBridgeKt.enabled) {
            text = value;

            NativeChecks.checkValid(
                    a(new Pointer(address),
                                     value.length(),
                                     this,
                                     handleRef));
        } else {
            NativeChecks.checkValid(
                    a(NativeBridgeKt.defaults.getId(),
                                     new Pointer(address),
                                     new SizeT((long) value.length() << 1),
                                     handleRef));

            NativeLib2.a(value, address);
            // Zeroed so release does not hand this address back a second time.
            address = 0;
        }

        handle = handleRef.getHandle();
    }

    @Override
    protected final void release(boolean freeFromParent) {
        if (address != 0)
            NativeLib2.a(text, address);

        NativeBridgeKt.releaseStringHandle(handle);
        super.release(freeFromParent);
    }

    private static native int a(Pointer address, int length, Pointer bridge, HandleRef returnRef);

    private static native int a(int size, Pointer address, SizeT lengthInBytes, HandleRef returnRef);

    public final NullPointerHandle getHandle() {
        return handle;
    }
}
