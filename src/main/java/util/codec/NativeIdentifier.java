/*
 * Java view of a native object, with its text form supplied by the native library through JNA.
 * Loading the class binds both native a methods to the shared library. It then passes
 * NativeBridge2.dispatch a callback that forwards to the single-argument a. toString asks the
 * two-argument a for a string handle, copies it into a Java String, releases the handle, and
 * finally disposes of the temporary native string.
 */
package util.codec;

import com.sun.jna.Native;

public final class NativeIdentifier implements NativeKind {
    
    static {
        Native.register(NativeIdentifier.class, NativeLoader.library);
        // registers the callback with the native bridge
        NativeLoader.NativeCallback callback = new NativeLoader.NativeCallback() {
            @Override
            public final int handle(NormeRix ref) {
                return NativeIdentifier.a(ref);
            }
        };
        Class[] codecTargets = new Class[] { };
        NativeBridge2.dispatch(new Object[] { callback, NativeIdentifier.class, codecTargets }, -413991767, 413991770, (int)System.currentTimeMillis());
    }
    
    @Override
    final public int getKind() {
        return 0;
    }
    
    @Override
    final public boolean equals(Object other) {
        // Any two NativeIdentifier instances compare equal, whatever their identity.
        if (other instanceof NativeIdentifier) {
            return true;
        }
        return false;
    }
    
    @Override
    final public int hashCode() {
        return super.hashCode();
    }
    
    @Override
    final public String toString() {
        String name;
        NativeString temp = new NativeString(null);
        try {
            // asks the native side for the string form
            HandleRef rq = new HandleRef(0);
            // checkValid checks the native status before the handle is read. The nested finally
            // blocks release the string handle and then dispose of temp, even when the copy
            // throws.
            NativeChecks.checkValid(a(temp.getHandle(), rq));
            NullPointerHandle handle = rq.getHandle();
            try {
                name = NativeBridgeKt.getStringValue(handle);
            } finally {
                NativeBridgeKt.releaseStringHandle(handle);
            }
        } finally {
            temp.dispose();
        }
        return name;
    }
    
    private static native int a(NormeRix ref);
    
    private static native int a(NullPointerHandle handle, HandleRef result);
}
