package util.codec;

import com.sun.jna.Native;

/**
 * Pair of integers mirrored by a native struct.
 */
public final class IntPair {
    /**
     * The fields are public and mutable. toString copies their current values into a native struct
     * on every call.
     */
    public int first;
    public int second;
    private static native int a(NormeRix ref);
    private static native int a(IntPairStruct self, NullPointerHandle text, HandleRef result);

    static {
        Native.register(IntPair.class, NativeLoader.library);
        // Registers IntPairStruct as the native layout for this class.
        NativeBridge2.bindWithFactory(new NativeLoader.NativeCallback() {
            @Override
            public final int handle(NormeRix ref) {
                return IntPair.a(ref);
            }
        }, IntPair.class, IntPairStruct.class);
    }


    /**
     * Creates a pair of integers from the supplied values.
     */
    public IntPair(int first, int second) {
        this.first = first;
        this.second = second;
    }

    /**
     * Creates a pair with zeroed components.
     */
    public IntPair() {
        // Both components start at 0.
        this(0, 0);
    }

    /**
     * {@inheritDoc}
     *
     * <p>Copies the integer pair into the native struct layout, asks native code to produce a textual
     * representation, and converts the returned {@link StringHandle} back into a Java string. The native
     * allocations are disposed before returning.</p>
     */
    @Override
    public String toString() {
        // Its handle is passed as the text argument of the native call.
        NativeString string = new NativeString(null);
        try {
            IntPairStruct pair = new IntPairStruct();
            try {
                pair.reset(this);
                // Receives the StringHandle produced by native code.
                HandleRef handle = new HandleRef(0);
                NativeChecks.checkValid(a(pair, string.getHandle(), handle));
                NullPointerHandle native_ref = handle.getHandle();
                try {
                    return NativeBridgeKt.getStringValue(native_ref);
                } finally {
                    // The native string is released after its contents are copied into a Java
                    // string.
                    NativeBridgeKt.releaseStringHandle(native_ref);
                }
            } finally {
                // The struct is disposed before the NativeString, the reverse of creation order.
                pair.dispose();
            }
        } finally {
            string.dispose();
        }
    }

}
