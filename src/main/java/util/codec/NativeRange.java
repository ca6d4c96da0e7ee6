/*
 * Holds a pair of int bounds and links them to native code through JNA. The static block registers
 * the natives and binds callbacks to a and b, each with RangeCollector. toString gets a string
 * handle from native a, copies it into a Java String and releases every native object in reverse
 * order. createHandle fills a NormeRix through native a and wraps the resulting handle as a
 * NativeSessionOps.
 */
package util.codec;

import com.sun.jna.Native;

public final class NativeRange {
    public int start;
    public int end;

    static {
        Native.register(NativeRange.class, NativeLoader.library);
        NativeBridge2.bindWithFactory(new NativeLoader.NativeCallback() {
            @Override
            public int handle(NormeRix handle) {
                return NativeRange.a(handle);
            }
        }, NativeRange.class, RangeCollector.class);
        NativeBridge2.bindWithFactory(new NativeLoader.NativeCallback() {
            @Override
            public int handle(NormeRix handle) {
                return NativeRange.b(handle);
            }
        }, NativeRange.class, RangeCollector.class);
    }

    private static native int a(NormeRix handle);

    private static native int a(RangeCollector collector, NullPointerHandle name, HandleRef handleRef);

    private static native int b(NormeRix handle);

    /**
     * start and end both default to 0.
     */
    public NativeRange() {
        this(0, 0);
    }

    @Override
    public final String toString() {
        NativeString nativeString = new NativeString(null);
        try {
            RangeCollector collector = new RangeCollector();
            try {
                HandleRef handleRef = new HandleRef(0);
                // checkValid throws on a negative status, so the out handle is read only after
                // success.
                NativeChecks.checkValid(a(collector, nativeString.getHandle(), handleRef));
                NullPointerHandle handle = handleRef.getHandle();
                String value;
                try {
                    value = NativeBridgeKt.getStringValue(handle);
                } finally {
                    // The string handle is released even when reading it fails.
                    NativeBridgeKt.releaseStringHandle(handle);
                }
                return value;
            } finally {
                // Cleanup runs innermost first: string handle, then collector, then the native
                // name string.
                collector.dispose();
            }
        } finally {
            nativeString.dispose();
        }
    }

    public NativeRange(int start, int end) {
        this.start = start;
        this.end = end;
    }

    public static NativeSessionOps createHandle() {
        NormeRix kHandle = new NormeRix(0);
        NativeChecks.checkValid(a(kHandle));
        PointerRef3 handle = kHandle.getHandle();
        NativeSessionOps sessionOps;
        try {
            // If wrapping fails, the fresh native handle is released before the error propagates,
            // so it is not leaked.
            sessionOps = NormeRix2.obtain(handle, true, true, NativeSessionOps.class);
        } catch (Throwable e) {
            NormeRix2.release(handle);
            throw e;
        }
        NormeRix2.release((PointerRef3) null);
        return sessionOps;
    }
}
