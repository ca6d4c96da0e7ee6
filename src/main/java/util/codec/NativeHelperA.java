/*
 * A NativeChannel subclass. Its static initializer binds native i through JNA and registers two
 * things with NativeBridge2: a callback that forwards to i and a factory that wraps a native
 * pointer in a new NativeHelperA. The byte constructor ignores its tag.
 */
package util.codec;

import com.sun.jna.Native;

public final class NativeHelperA extends NativeChannel {
    NativeHelperA(PointerRef3 pointer, byte tag) {
        this(pointer);
    }

    private NativeHelperA(PointerRef3 pointer) {
        super(pointer, false);
    }

    static {
        Native.register(NativeHelperA.class, NativeLoader.library);
        NativeBridge2.bindWithHandler(new NativeLoader.NativeCallback() {
            @Override
            public final int handle(NormeRix ref) {
                return NativeHelperA.i(ref);
            }
        }, NativeHelperA.class, new NormeRix2.NativeFactory() {
            @Override
            public final NormeRix2 create(PointerRef3 pointer) {
                return new NativeHelperA(pointer, (byte) 0);
            }
        });
    }

    private static native int i(NormeRix ref);
}
