/*
 * Pairs a native callback and element class, passed to the base binding, with a buffer class and
 * the method that findVoidPointerMethod finds on it.
 */
package util.codec;

import java.lang.reflect.Method;

public final class MethodBinding extends BindingBase {
    public Class<? extends NativeBuffer<?>> type;
    public Method method;

    public <E> MethodBinding(NativeLoader.NativeCallback callback, Class<E> bind1, Class<? extends NativeBuffer<E>> bind2) {
        super(callback, bind1);
        this.type = bind2;
        // The method is looked up once, here, from bind2 and kept next to it in public fields.
        this.method = NativeBridge2.findVoidPointerMethod(bind2);
    }
}
