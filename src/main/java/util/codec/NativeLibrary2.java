/*
 * Binds this class's native methods with JNA and registers two objects with NativeBridge2: a
 * callback that forwards to h, and a factory that wraps an existing handle with the flag false.
 * The no-argument constructor instead gets a handle from openNewSession and passes true.
 * SessionBinding forwards three of its four operations to the native methods and rejects
 * readValue.
 */
package util.codec;

import com.sun.jna.Native;
import com.sun.jna.ptr.IntByReference;
import com.sun.jna.ptr.PointerByReference;

public class NativeLibrary2 extends NormeRix2 {
    static {
        // Native.register must run before any native method here is called, so it sits in the
        // static initializer ahead of the bridge registration whose callback calls h.
        Native.register(NativeLibrary2.class, NativeLoader.library);
        NativeBridge2.bindWithHandler(new NativeLoader.NativeCallback() {
            @Override
            public final int handle(NormeRix ref) {
                return NativeLibrary2.h(ref);
            }
        }, NativeLibrary2.class, new NormeRix2.NativeFactory() {
            @Override
            public final NormeRix2 create(PointerRef3 handle) {
                return new NativeLibrary2(handle, false);
            }
        }, Mode.class, NativeFunctions.class);
    }

    /**
     * Runs g on a fresh NormeRix(0) and passes the returned status to NativeChecks.checkValid;
     * only after that check does it return the handle held in that NormeRix.
     */
    private static PointerRef3 openNewSession() {
        NormeRix ref = new NormeRix(0);
        NativeChecks.checkValid(g(ref));
        return ref.getHandle();
    }

    // Native method names are the exported symbols bound by Native.register.
    private static native int a(PointerRef3 handle, int i, NormeRix ref);

    private static native int a(PointerRef3 handle, PointerByReference pointerByReference, IntByReference intByReference);

    private static native int b(PointerRef3 handle, IntByReference intByReference);

    private static native int g(NormeRix ref);

    private static native int h(NormeRix ref);

    public static final class SessionBinding extends NativeArray5<NativeSessionOps> {
        SessionBinding(NativeLibrary2 nativeLibrary2) {
            super(NativeSessionOps.class, nativeLibrary2);
        }

        @Override // util.codec.NativeArray5
        public final int openSession(PointerRef3 handle, PointerByReference pointerByReference, IntByReference intByReference) {
            return NativeLibrary2.a(handle, pointerByReference, intByReference);
        }

        @Override // util.codec.NativeArray5
        public final int readValue() {
            // No native method backs this operation, so every call fails with
            // UnsupportedOperationException.
            throw new UnsupportedOperationException();
        }

        @Override // util.codec.NativeArray5
        public final int readRecord(PointerRef3 handle, int i, NormeRix ref) {
            return NativeLibrary2.a(handle, i, ref);
        }

        @Override // util.codec.NativeArray5
        public final int sizeInto(PointerRef3 handle, IntByReference intByReference) {
            return NativeLibrary2.b(handle, intByReference);
        }
    }

    public NativeLibrary2(PointerRef3 handle, boolean z) {
        super(handle, z);
        // The new SessionBinding is not stored in any field of this class.
        new SessionBinding(this);
    }

    public NativeLibrary2() {
        this(openNewSession(), true);
    }
}
