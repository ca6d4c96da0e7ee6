/*
 * Binding for an enum type implementing Countable that records, in public fields, the static
 * method and enum factory NativeBridge2 finds for that type at construction.
 */
package util.codec;

import java.lang.reflect.Method;

public final class ScalarMapping
        extends BindingBase {
    public Method staticMethod;
    public Method factoryMethod;

    public <E extends Enum<E> & Countable> ScalarMapping(NativeLoader.NativeCallback nl, Class<E> t) {
        super(nl, t);
        Method m1 = NativeBridge2.findStaticMethod(t);
        staticMethod = m1;
        Method m2 = NativeBridge2.findEnumFactory(t);
        factoryMethod = m2;
    }


}
