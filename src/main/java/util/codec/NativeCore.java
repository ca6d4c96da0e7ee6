package util.codec;

import com.sun.jna.Native;

import java.util.HashMap;

/**
 * The core (primitive) types of the native type system, by the code the native side reports for
 * a type's underlying kind.
 */
public enum NativeCore implements Countable {
    INT8(1),
    UINT8(2),
    INT16(3),
    UINT16(4),
    INT32(5),
    UINT32(6),
    INT64(7),
    UINT64(8),
    STRING(9),
    OBJECT(10);

    private static final HashMap<Integer, NativeCore> byCode;

    static {
        byCode = NativeBridgeKt.enumToMap(NativeCore.class);
        Native.register(NativeCore.class, NativeLoader.library);
        NativeBridge2.bindEnumSet(new NativeCoreCallback(), NativeCore.class);
    }

    private final int code;

    NativeCore(int code) {
        this.code = code;
    }

    private static native int a(NormeRix ref);

    static int access$2500(NormeRix ref) {
        return a(ref);
    }

    /** The core type of a native code; null for a code that names none. */
    public static NativeCore fromCode(int code) {
        return byCode.get(code);
    }

    @Override
    public final int count() {
        return code;
    }
}
