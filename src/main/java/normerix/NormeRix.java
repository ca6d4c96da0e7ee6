/*
 * Concrete NormeRix2 subclass that registers a callback and a factory with NativeBridge2 when the
 * class loads, so the bridge can wrap native peers as NormeRix objects.
 */
package normerix;

import com.sun.jna.Pointer;

import util.codec.NativeBridge2;
import util.codec.NativeCounter;
import util.codec.NativeLoader;
import util.codec.NormeRix2;
import util.codec.PointerRef3;

public final class NormeRix extends NormeRix2 {

    // Registers the native callback and the factory for this class.
    static {
        NativeBridge2.bindWithHandler(new NativeLoader.NativeCallback() {
            @Override
            public final int handle(util.codec.NormeRix target) {
                // Reads the raw native address behind the target's pointer and returns
                // NativeCounter.retainCount for that address.
                return NativeCounter.retainCount(Pointer.nativeValue(target.getPointer()));
            }
        },
        NormeRix.class,
        new NormeRix2.NativeFactory() {
            @Override
            public final NormeRix2 create(PointerRef3 peer) {
                return new NormeRix(peer);
            }
        });
    }

    private NormeRix(PointerRef3 peer) {
        super(peer, false);
    }
}
