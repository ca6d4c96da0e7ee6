package util.codec;

/** Helpers over resolved types. */
public final class Dispatcher {
    private Dispatcher() {
    }

    /** Runs the helper that op + p selects on args. */
    public static Object dispatch(Object[] args, int op, int p, int q) {
        switch (op + p) {
            case 10:
                return quotedOr(args[0], (String) args[1]);
            default:
                throw new IllegalArgumentException();
        }
    }

    /** The value in double quotes, or the given text when there is no value. */
    private static String quotedOr(Object value, String forNull) {
        return value == null ? forNull : "\"" + value + "\"";
    }

    /** The raw class of the type, null for no type. */
    public static Class<?> resolveType(ChainEvent type) {
        return type == null ? null : type.getRawType();
    }
}
