package util.codec;

import com.sun.jna.Native;

public final class DefaultNativeChannel extends NativeChannel {

    DefaultNativeChannel(Handle handle) {
        this(handle, false);
    }

    private DefaultNativeChannel(Handle handle, boolean owned) {
        super(handle, owned);
    }

    public DefaultNativeChannel() {
        this(createHandle(), true);
    }

    private static Handle createHandle() {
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
                new NativeSession.NativeFactory() {
                    @Override
                    public final NativeSession create(Handle jv) {
                        return new DefaultNativeChannel(jv);
                    }
                });
    }
}
