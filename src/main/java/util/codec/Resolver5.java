package util.codec;

import com.fasterxml.jackson.databind.type.TypeFactory;

import java.lang.reflect.Type;

/** Builds resolved types from reflection types, type names and other resolved types. */
public abstract class Resolver5 {
    /** The resolved type of a reflection type. */
    public abstract ChainEvent resolve(Type type);

    /** The resolved type of a canonical type name such as {@code java.util.List<java.lang.String>}. */
    public abstract ChainEvent parse(String canonicalName);

    /** The base type narrowed to the given subclass. */
    public abstract ChainEvent specialize(ChainEvent base, Class<?> subclass);

    /** A member's type, resolved against the type bindings it is declared in. */
    public abstract ChainEvent resolveMember(Type type, Environment2 bindings);

    /** Loads the named class, primitive names included. */
    public Class<?> findClass(String className) throws ClassNotFoundException {
        return TypeFactory.defaultInstance().findClass(className);
    }

    /** Runs the operation that op + p selects on args; args[0] is the resolver. */
    public static Object dispatch(Object[] args, int op, int p, int q) {
        Resolver5 resolver = (Resolver5) args[0];
        try {
            switch (op + p) {
                case 1:
                    return resolver.findClass((String) args[1]);
                case 4:
                    return resolver.specialize((ChainEvent) args[1], (Class<?>) args[2]);
                case 6:
                    return resolver.resolveMember((Type) args[1], (Environment2) args[2]);
                default:
                    throw new IllegalArgumentException();
            }
        } catch (ClassNotFoundException e) {
            throw Resolver5.<RuntimeException>sneakyThrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
