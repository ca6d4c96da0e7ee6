package util.codec;

import java.lang.reflect.Constructor;

/**
 * Binding for a type built from a single byte through its public byte constructor.
 */
final class ByteValueMapping extends BindingBase {
    Constructor<? extends ByteSource2> constructor;

    ByteValueMapping(NativeLoader.NativeCallback relay, Class<? extends ByteSource2> type) {
        super(relay, type);
        constructor = NativeBridge2.getByteConstructor(type);
    }
}
