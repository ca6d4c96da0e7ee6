/*
 * Adds to a binding the factory that resolve calls to create wrapper instances.
 */
package util.codec;

final class TypeBinding extends BindingBase {
    NormeRix2.NativeFactory factory;

    public TypeBinding(NativeLoader.NativeCallback cb, Class<?> t, NormeRix2.NativeFactory f) {
        super(cb, t);
        factory = f;
    }
}
