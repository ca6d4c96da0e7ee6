package util.codec;

import com.sun.jna.Native;

/**
 * {@link NormeRix2} subclass registered with the native bridge.
 */
public class NormeRix3 extends NormeRix2 implements Cloneable {
    private static native int g(NormeRix ref);
    static {
        Native.register(NormeRix3.class, NativeLoader.library);
        // This registration also passes NativeMap.class alongside the handler and the factory.
        NativeBridge2.bindWithHandler(new NativeLoader.NativeCallback() {
            @Override
            public final int handle(NormeRix ref) {
                return NormeRix3.g(ref);
            }
        }, NormeRix3.class, new NormeRix2.NativeFactory() {
            @Override
            public final NormeRix2 create(PointerRef3 handle) {
                // Handles wrapped by the bridge get fullAccess false.
                return new NormeRix3(handle, false);
            }
        }, NativeMap.class);
    }


    /**
     * Creates a new reference wrapper for the given handle.
     */
    public NormeRix3(PointerRef3 handle, boolean fullAccess) {
        // fullAccess is passed through unchanged to NormeRix2.
        super(handle, fullAccess);
    }
}
