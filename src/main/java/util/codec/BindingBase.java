package util.codec;

/**
 * Binds a Java type to its native type: the callback fills in the native type's handle, by which
 * NativeBridge2 keeps the binding. With no callback the handle is PointerRef3.NULL and the
 * binding is kept nowhere.
 */
public class BindingBase {
    private final PointerRef3 handle;
    private final Class<?> returnType;

    BindingBase(NativeLoader.NativeCallback callback, Class<?> returnType) {
        this.returnType = returnType;
        if (callback == null) {
            this.handle = PointerRef3.NULL;
        } else {
            NormeRix ref = new NormeRix();
            NativeChecks.checkValid(callback.handle(ref));
            this.handle = ref.getHandle();
        }
    }

    public final PointerRef3 getHandle() {
        return handle;
    }

    public final Class<?> getReturnType() {
        return returnType;
    }
}
