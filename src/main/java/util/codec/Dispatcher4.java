package util.codec;

import com.fasterxml.jackson.databind.util.ClassUtil;

/** Class helpers; each hands on to Jackson's ClassUtil. */
public final class Dispatcher4 {
    private Dispatcher4() {
    }

    /** Runs the helper that op + p selects on args. */
    public static Object dispatch(Object[] args, int op, int p, int q) {
        switch (op + p) {
            case 2:
                return ClassUtil.getPackageName((Class<?>) args[0]);
            case 6:
                return ClassUtil.hasClass(args[0], (Class<?>) args[1]);
            default:
                throw new IllegalArgumentException();
        }
    }

    /** The primitive type of a wrapper class, null for other classes. */
    public static Class<?> resolveDefaultClass(Class<?> type) {
        return ClassUtil.primitiveType(type);
    }

    /** The default value of a primitive type. */
    public static Object createDefault(Class<?> primitive) {
        return ClassUtil.defaultValue(primitive);
    }

    /** The message of the throwable, or of its cause chain's root when it has none. */
    public static String describe(Throwable t) {
        return ClassUtil.exceptionMessage(t);
    }

    /** A new instance through the no-argument constructor. */
    public static <T> T newInstance(Class<T> type, boolean canFixAccess) {
        return ClassUtil.createInstance(type, canFixAccess);
    }

    /** True for the marker classes that annotations use to say "none". */
    public static boolean isPlaceholder(Class<?> type) {
        return ClassUtil.isBogusClass(type);
    }
}
