package util.codec;

import java.lang.reflect.Constructor;

/**
 * Binding made by NativeBridge2.bindClass; NativeSequence builds its values through the
 * constructor taking a single short.
 */
final class ConstructorMapping extends BindingBase {
    Constructor<?> constructor;

    ConstructorMapping(NativeLoader.NativeCallback relay) {
        super(relay, null);
    }
}
