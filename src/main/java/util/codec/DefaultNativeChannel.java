/*
 * A ByteChannel over a native handle that either wraps a handle passed in from native code without
 * owning it, or creates a new handle and owns it. The static block registers this class's native
 * methods with JNA against NativeLoader.library. It then binds native method j as the class
 * callback, along with a factory that lets native code wrap its own pointers as non-owned
 * DefaultNativeChannel objects.
 */
package util.codec;

import com.sun.jna.Native;

public final class DefaultNativeChannel extends NativeChannel {

    /**
     * Ownership is left false here; the factory in the static block uses this constructor for
     * handles supplied by native code.
     */
    DefaultNativeChannel(PointerRef3 handle) {
        this(handle, false);
    }

    private DefaultNativeChannel(PointerRef3 handle, boolean owned) {
        super(handle, owned);
    }

    /**
     * Creates a new handle through createHandle and passes true as ownership.
     */
    public DefaultNativeChannel() {
        this(createHandle(), true);
    }

    /**
     * Passes a fresh NormeRix to native i and hands the returned status to NativeErrors.errorAt
     * before reading the handle back from that NormeRix.
     */
    private static PointerRef3 createHandle() {
        NormeRix jv = new NormeRix(0);
        NativeErrors.errorAt(i(jv));
        return jv.getHandle();
    }

    private native static int j(NormeRix jv);

    private native static int i(NormeRix jv);

    static {
        Native.register(DefaultNativeChannel.class, NativeLoader.library);
        NativeBridge2.bindWithHandler(new NativeLoader.NativeCallback() {
                    @Override
                    public final int handle(NormeRix jv) {
                        return DefaultNativeChannel.j(jv);
                    }
                }, DefaultNativeChannel.class,
                new NormeRix3.NativeFactory() {
                    @Override
                    public final NormeRix3 create(PointerRef3 jv) {
                        return new DefaultNativeChannel(jv);
                    }
                });
    }
}
