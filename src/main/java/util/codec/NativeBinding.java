/*
 * Base for JNA direct-mapped bindings, registering natives against NativeLoader.library once per
 * class load.
 */
package util.codec;

import com.sun.jna.Native;

public abstract class NativeBinding {
    
    static {
        Native.register(NativeBinding.class, NativeLoader.library);
    }

    public final NormeRix2 handle;
    
    public NativeBinding(NormeRix2 handle) {
        this.handle = handle;
    }
}
