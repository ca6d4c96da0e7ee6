package util.codec;

import java.lang.reflect.Constructor;
import java.util.Arrays;

/**
 * Builds the copy function for an exception class from its public constructors, trying those
 * with the most parameters first: (String, Throwable), (Throwable), (String), (). A copy whose
 * message differs from the original's is refused, and so is one whose constructor throws; then
 * the function returns null.
 */
final class ExceptionCtorFactory {
    private ExceptionCtorFactory() {
    }

    static Mapper<Throwable, Throwable> create(Class<? extends Throwable> cls) {
        Constructor<?>[] constructors = cls.getConstructors();
        Arrays.sort(constructors, (a, b) -> b.getParameterTypes().length - a.getParameterTypes().length);
        for (Constructor<?> constructor : constructors) {
            Mapper<Throwable, Throwable> factory = forConstructor(constructor);
            if (factory != null) {
                return factory;
            }
        }
        return e -> null;
    }

    private static Mapper<Throwable, Throwable> forConstructor(final Constructor<?> constructor) {
        Class<?>[] types = constructor.getParameterTypes();
        if (types.length == 2 && types[0] == String.class && types[1] == Throwable.class) {
            return checked(e -> (Throwable) constructor.newInstance(e.getMessage(), e));
        }
        if (types.length == 1 && types[0] == Throwable.class) {
            return checked(e -> (Throwable) constructor.newInstance(e));
        }
        if (types.length == 1 && types[0] == String.class) {
            return checked(e -> ((Throwable) constructor.newInstance(e.getMessage())).initCause(e));
        }
        if (types.length == 0) {
            return checked(e -> ((Throwable) constructor.newInstance()).initCause(e));
        }
        return null;
    }

    private interface Copier {
        Throwable copy(Throwable e) throws Exception;
    }

    private static Mapper<Throwable, Throwable> checked(final Copier copier) {
        return e -> {
            try {
                Throwable copy = copier.copy(e);
                String message = copy.getMessage();
                boolean same = message == null ? e.getMessage() == null : message.equals(e.getMessage());
                return same || (message != null && message.equals(e.toString())) ? copy : null;
            } catch (Exception | LinkageError failure) {
                return null;
            }
        };
    }
}
