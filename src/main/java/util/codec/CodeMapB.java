/*
 * An enum with no constants. Its static initializer binds native method a to NativeLoader.library
 * through JNA, registers a callback with NativeBridge2 that forwards to a, and builds the codes
 * map from the enum. count always returns 0.
 */
package util.codec;

import com.sun.jna.Native;

import java.util.EnumSet;
import java.util.HashMap;

public enum CodeMapB implements Countable {
    ;

    private static final HashMap codes;

    private static native int a(NormeRix ref);

    static {
        Native.register(CodeMapB.class, NativeLoader.library);
        NativeBridge2.bindEnumSet(new NativeLoader.NativeCallback() {
            @Override
            public final int handle(NormeRix ref) {
                return CodeMapB.a(ref);
            }
        }, CodeMapB.class);
        codes = NativeBridgeKt.enumToMap(CodeMapB.class);
        for (CodeMapB value : EnumSet.allOf(CodeMapB.class)) {
            codes.put(0, value);
        }
    }

    @Override
    public final int count() {
        return 0;
    }
}
