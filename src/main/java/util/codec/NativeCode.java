/*
 * An enum with no constants, used for its static setup. Loading it first converts it into a map
 * through NativeBridgeKt.enumToMap, then registers its native method with JNA, then binds native a
 * as a callback through bindEnumSet.
 */
package util.codec;

import com.sun.jna.Native;

public enum NativeCode implements Countable {
    ;

    static {
        NativeBridgeKt.enumToMap(NativeCode.class);
        Native.register(NativeCode.class, NativeLoader.library);
        NativeBridge2.bindEnumSet(new NativeLoader.NativeCallback() {
            @Override
            public final int handle(NormeRix jv) {
                return NativeCode.a(jv);
            }
        }, NativeCode.class);
    }

    /**
     * Returns zero; since no constants are declared, no instance exists to call it on.
     */
    @Override
    public final int count() {
        return 0;
    }

    private native static int a(NormeRix jv);
}
