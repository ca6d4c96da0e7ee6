/*
 * Holds no instances and is used only for its static setup. Loading the class registers its native
 * methods with JNA and binds two callbacks: native a is bound against ByteOrder, and native b
 * against this class, NativeCode and the CodeMap classes. DEFAULT is assigned before that
 * registration runs.
 */
package util.codec;

import com.sun.jna.Native;

import java.nio.ByteOrder;

public final class NativeBindings {

    public static final int DEFAULT;
    static {
        DEFAULT = 0;
        Native.register(NativeBindings.class, NativeLoader.library);
        NativeBridge2.bind(new NativeLoader.NativeCallback() {
            @Override
            public final int handle(NormeRix jv) {
                return NativeBindings.a(jv);
            }
        },ByteOrder.class);
        NativeBridge2.bind(new NativeLoader.NativeCallback() {
            @Override
            public final int handle(NormeRix jv) {
                return NativeBindings.b(jv);
            }
        },NativeBindings.class,NativeCode.class,CodeMapA.class,CodeMapB.class,CodeMapC.class);
    }

    /**
     * Private so the class cannot be instantiated.
     */
    private NativeBindings() {
    }

    private native static int a(NormeRix jv);

    private native static int b(NormeRix jv);

}
