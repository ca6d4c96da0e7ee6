/*
 * Registers its native methods with JNA against NativeLoader.library when the class loads. It then
 * binds a callback that forwards to native g and a factory that wraps a handle in a new
 * NativeCodec, together with three related classes.
 */
package util.codec;

import com.sun.jna.Native;

public class NativeCodec extends NormeRix2 {
    static {
        // Registration comes first, so native g is linked before any bound callback can call it.
        Native.register(NativeCodec.class, NativeLoader.library);
        NativeBridge2.bindWithHandler(new NativeLoader.NativeCallback() {
            @Override
            public int handle(NormeRix handle) {
                return NativeCodec.g(handle);
            }
        }, NativeCodec.class, new NormeRix2.NativeFactory() {
            @Override
            public NormeRix2 create(PointerRef3 handle) {
                return new NativeCodec(handle);
            }
        }, NativeInfoC.class, NativeMap.class, NativeInfoD.class);
    }

    private static native int g(NormeRix handleRef);

    public NativeCodec(PointerRef3 handle) {
        super(handle, false);
    }
}
