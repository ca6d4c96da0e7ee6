package util.codec;

import com.sun.jna.Native;

import java.util.EnumSet;

/**
 * Flags of a native value access (which form a value is read or written in), one bit each; a
 * set of them goes to the native side as the bits or-ed together
 * (NativeBridgeKt.combineEnumFlags).
 */
public enum Accessors implements Countable {
    OBJECT_ELEMENTS,
    INTERNAL,
    PLAIN_ENUM,
    UTC,
    LOCAL_TIME,
    DATE,
    SINGLE_VALUE,
    SHARED,
    TRACKED,
    NARROW,
    RAW,
    COMPACT;

    static {
        Native.register(Accessors.class, NativeLoader.library);
        NativeBridge2.bindEnumSet(new Accessors$RefCallback(), Accessors.class);
    }

    private static native int a(NormeRix ref);

    static int access$2500(NormeRix ref) {
        return a(ref);
    }

    /** The flags whose bits are set in mask. */
    public static EnumSet<Accessors> fromMask(int mask) {
        EnumSet<Accessors> set = EnumSet.noneOf(Accessors.class);
        for (Accessors flag : values()) {
            if ((mask & flag.count()) != 0) {
                set.add(flag);
            }
        }
        return set;
    }

    @Override
    public final int count() {
        return 1 << ordinal();
    }
}
