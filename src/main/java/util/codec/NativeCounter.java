package util.codec;

import com.sun.jna.Native;

/** The native side's reference count of the objects it hands out (JNA binding). */
public final class NativeCounter {

    static {
        Native.register(NativeCounter.class, NativeLoader.library);
    }

    private NativeCounter() {
    }

    /** The native side's count of references to the object at the pointer. */
    public static native int retainCount(long pointer);
}
