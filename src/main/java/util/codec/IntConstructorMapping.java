/*
 * Binding that also stores the constructor NativeBridge2.getIntConstructor returns for a concrete
 * type; for an abstract type the lookup is skipped and constructor stays null.
 */
package util.codec;

import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;

final class IntConstructorMapping
        extends BindingBase {

    Constructor<? extends Sized> constructor;

    public IntConstructorMapping(NativeLoader.NativeCallback nl, Class<? extends Sized> t) {
        super(nl, t);
        if (!Modifier.isAbstract(t.getModifiers())) {
            Constructor<? extends Sized> ctor = NativeBridge2.getIntConstructor(t);
            constructor = ctor;
        }
    }


}
