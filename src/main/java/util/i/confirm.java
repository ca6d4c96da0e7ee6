/*
 * For a TypeToken, values returns a factory whose IdProof calls the raw type's no-argument
 * constructor through reflection on every call, private constructors included.
 */
package util.i;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

import util.codec.TypeToken;

/** Makes the constructors of types: each new instance through the type's no-argument constructor. */
public final class confirm {

    public <T> verificationFailed<T> values(TypeToken<T> type) {
        final Class<? super T> rawType = type.getRawType();
        return new verificationFailed<T>() {
            @Override
            @SuppressWarnings("unchecked")
            public T IdProof() {
                try {
                    Constructor<? super T> constructor = rawType.getDeclaredConstructor();
                    // Without this, a private or package-private constructor would fail with
                    // IllegalAccessException.
                    constructor.setAccessible(true);
                    return (T) constructor.newInstance();
                } catch (InvocationTargetException e) {
                    // Unwraps what the constructor itself threw, so the RuntimeException carries
                    // the real cause.
                    throw new RuntimeException(e.getCause());
                } catch (ReflectiveOperationException e) {
                    // Covers a missing no-argument constructor or an abstract raw type.
                    throw new RuntimeException(e);
                }
            }
        };
    }
}
