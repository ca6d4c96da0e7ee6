/*
 * Every public check passes to one of two private helpers, so the exception type and message are
 * decided only there. requireParameter puts a fixed sentence before the name, while requireValue
 * uses the bare name as the message. Aliases within one group differ only in name, but moving a
 * call from a value alias to a parameter alias changes the message text. All equality aliases
 * reduce to areEqual, which counts two nulls as equal and otherwise asks the first value's equals.
 */
package util.codec;

/**
 * Null and equality checks that the compiled code calls at parameters, casts and results
 * (the role of kotlin.jvm.internal.Intrinsics, under the names its callers use).
 */
public final class Preconditions2 {
    /**
     * The private constructor leaves only the static entries; no instance is made.
     */
    private Preconditions2() {
    }

    /**
     * The NullPointerException's message is the name alone, so with a null name, as the dispatch
     * entries pass, the exception has no message.
     */
    private static void requireValue(Object value, String name) {
        if (value == null) {
            NullPointerException e = new NullPointerException(name);
            throw e;
        }
    }

    /**
     * For example, the name "request" gives "Parameter specified as non-null is null: request".
     */
    private static void requireParameter(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    // Parameters.
    public static void checkNotNullParameter(Object value, String name) { requireParameter(value, name); }
    /**
     * Each alias in this group returns normally on a non-null value and throws the prefixed
     * message otherwise.
     */
    public static void checkParameterNotNull(Object value, String name) { requireParameter(value, name); }
    public static void checkParameter(Object value, String name) { requireParameter(value, name); }
    public static void checkParam(Object value, String name) { requireParameter(value, name); }
    public static void checkNonNull(Object value, String name) { requireParameter(value, name); }
    public static void requireNonNull(Object value, String name) { requireParameter(value, name); }
    public static void ensureNonNull(Object value, String name) { requireParameter(value, name); }
    public static void ensureNotNull(Object value, String name) { requireParameter(value, name); }
    public static void checkReceiver(Object value, String name) { requireParameter(value, name); }
    public static void checkValid(Object value, String name) { requireParameter(value, name); }

    // Values, expressions and casts.
    public static void checkNotNull(Object value, String name) { requireValue(value, name); }
    /**
     * These aliases throw with the bare name as message and return normally on a non-null value.
     */
    public static void checkNotNullValue(Object value, String name) { requireValue(value, name); }
    public static void checkValueNotNull(Object value, String name) { requireValue(value, name); }
    public static void checkValue(Object value, String name) { requireValue(value, name); }
    public static void checkExpr(Object value, String name) { requireValue(value, name); }
    public static void checkExpressionNotNull(Object value, String name) { requireValue(value, name); }
    public static void checkNotNullExpression(Object value, String name) { requireValue(value, name); }
    public static void checkNotNullExpressionValue(Object value, String name) { requireValue(value, name); }
    public static void checkCastNotNull(Object value, String name) { requireValue(value, name); }
    public static void requireNotNullCast(Object value, String name) { requireValue(value, name); }
    public static void requireNonNullValue(Object value, String name) { requireValue(value, name); }
    public static void checkResultNotNull(Object value, String name) { requireValue(value, name); }
    public static void requireResult(Object value, String name) { requireValue(value, name); }
    public static void check(Object value, String name) { requireValue(value, name); }

    /** A lateinit property read before it was set. */
    public static void throwUninitialized(String name) {
        // This is an IllegalStateException rather than a NullPointerException, so a catch of
        // NullPointerException does not see it.
        throw new IllegalStateException("lateinit property " + name + " has not been initialized");
    }

    /** The failure a caller wraps must be there. */
    public static void reportFailure(Throwable t, String name) { requireParameter(t, name); }

    // The dispatch-style entries: args[0] is the value that must not be null.
    public static Object dispatch(Object[] args, int a, int b, int c) { requireValue(args[0], null); return null; }
    /**
     * The three ints are ignored and the result is always null, so only a null args[0] throws; an
     * empty args array fails first with ArrayIndexOutOfBoundsException.
     */
    public static Object invokeBridge(Object[] args, int a, int b, int c) { requireValue(args[0], null); return null; }
    public static Object record(Object[] args, int a, int b, int c) { requireValue(args[0], null); return null; }
    public static Object checkComponentType(Object[] args, int a, int b, int c) { requireValue(args[0], null); return null; }

    // Equality.
    public static boolean areEqual(Object first, Object second) { return first == null ? second == null : first.equals(second); }
    /**
     * This overloads check(Object, String). A call whose second argument is typed String binds to
     * the null check, not to equality, because Java picks the more specific overload.
     */
    public static boolean check(Object first, Object second) { return areEqual(first, second); }
    public static boolean equal(Object first, Object second) { return areEqual(first, second); }
    public static boolean isEqual(Object first, Object second) { return areEqual(first, second); }
    public static boolean isSameKey(Object first, Object second) { return areEqual(first, second); }
    public static boolean keysMatch(Object first, Object second) { return areEqual(first, second); }
    public static boolean isSame(Object first, Object second) { return areEqual(first, second); }

    /**
     * This is the signed difference of the char codes: 'a' and 'c' give -2. It cannot overflow,
     * since both fit in 16 bits.
     */
    public static int charDifference(char first, char second) { return first - second; }
}
