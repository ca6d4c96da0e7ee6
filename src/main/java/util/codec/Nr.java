package util.codec;

import kotlin.jvm.internal.Intrinsics;

/**
 * The null checks and equality that compiled Kotlin calls, as kotlin.jvm.internal.Intrinsics does
 * them.
 */
public final class Nr {
    private Nr() {
    }

    /** Whether both are null or first equals second. */
    public static boolean b(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** Throws NullPointerException naming the parameter when value is null. */
    public static void b(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    /** Throws NullPointerException naming the expression when value is null. */
    public static void d(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }
}
