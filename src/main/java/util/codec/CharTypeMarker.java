/*
 * An enum with no constants whose static initializer binds its native method a to
 * NativeLoader.library through JNA and registers a callback that hands each NormeRix to a; count
 * returns zero.
 */
package util.codec;

import com.sun.jna.Native;

public enum CharTypeMarker implements Countable {
    ;

    static {
        NativeBridgeKt.enumToMap(CharTypeMarker.class);
        Native.register(CharTypeMarker.class, NativeLoader.library);
        NativeBridge2.bindEnumSet(new NativeLoader.NativeCallback() {
            @Override
            public final int handle(NormeRix jv) {
                return CharTypeMarker.a(jv);
            }
        },
		CharTypeMarker.class
        );
    }

    private static native int a(NormeRix jv);

    @Override
    public final int count() {
        return 0;
    }
}
