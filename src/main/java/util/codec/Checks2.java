package util.codec;

/** Class checks over values; dispatch selects the check by op + p. */
public final class Checks2 {
    private Checks2() {
    }

    public static Object dispatch(Object[] args, int op, int p, int q) {
        switch (op + p) {
            case 1:
                return classNameOf(args[0]);
            default:
                throw new IllegalArgumentException();
        }
    }

    /** The name of the value's class, "[null]" for null. */
    private static String classNameOf(Object value) {
        return value == null ? "[null]" : value.getClass().getName();
    }
}
