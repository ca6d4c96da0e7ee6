/*
 * Binds this constant-less enum's native methods to NativeLoader.library when the class
 * initializes, then hands NativeBridge2 a callback that forwards to nativeHandle and builds an
 * enum map; count reports zero.
 */
package util.codec;

import com.sun.jna.Native;

/**
 * JNA direct mapping to the native library.
 **/
public enum NativeFunctions implements Countable {

    ;

    static {
        // Registration comes first so that nativeHandle is bound before the callback below can
        // reach it.
        Native.register(NativeFunctions.class, NativeLoader.library);
        NativeBridge2.bindEnumSet(new NativeLoader.NativeCallback() {
            @Override
            public final int handle(NormeRix ref) {
                return nativeHandle(ref);
            }
        }, NativeFunctions.class);
        NativeBridgeKt.enumToMap(NativeFunctions.class);
    }

    private static native int nativeHandle(NormeRix ref);

    @Override
    public final int count() {
        return 0;
    }
}
