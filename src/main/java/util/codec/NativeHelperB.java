/*
 * A NativeChannel subclass. Its static initializer binds the package-visible native i through JNA
 * and registers two things with NativeBridge2: a callback that forwards to i and a factory that
 * wraps a native pointer in a new NativeHelperB. The byte constructor ignores its tag.
 */
package util.codec;

import com.sun.jna.Native;

final class NativeHelperB extends NativeChannel {
    NativeHelperB(PointerRef3 pointer, byte tag) {
        this(pointer);
    }

    private NativeHelperB(PointerRef3 pointer) {
        super(pointer, false);
    }

    static native int i(NormeRix ref);

    static {
        Native.register(NativeHelperB.class, NativeLoader.library);
        NativeBridge2.bindWithHandler(new NativeLoader.NativeCallback() {
            @Override
            public final int handle(NormeRix ref) {
                return NativeHelperB.i(ref);
            }
        }, NativeHelperB.class, new NormeRix2.NativeFactory() {
            @Override
            public final NormeRix2 create(PointerRef3 pointer) {
                return new NativeHelperB(pointer, (byte) 0);
            }
        });
    }
}
