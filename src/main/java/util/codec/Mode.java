/*
 * Enum with no constants that, on class load, registers its native methods with JNA, binds a
 * callback through NativeBridge2.bindEnumSet, and fills a lookup map built by
 * NativeBridgeKt.enumToMap.
 */
package util.codec;

import com.sun.jna.Native;

import java.util.EnumSet;
import java.util.HashMap;

/**
 * Enum registered with the native bridge.
 */
public enum Mode implements Countable {
    /**
     * The lone semicolon ends an empty constant list, so EnumSet.allOf yields nothing and the loop
     * in the static block runs zero times.
     */
    ;
    private static native int a(NormeRix ref);
    private static final HashMap lookup;
    static {
        Native.register(Mode.class, NativeLoader.library);
        NativeBridge2.bindEnumSet(new NativeLoader.NativeCallback() {
            @Override
            public final int handle(NormeRix ref) {
                return Mode.a(ref);
            }
        }, Mode.class);
        lookup = NativeBridgeKt.enumToMap(Mode.class);
        for (Mode mode : EnumSet.allOf(Mode.class)) {
            lookup.put(0, mode);
        }
    }

    @Override
    public int count() {
        return 0;
    }
}
