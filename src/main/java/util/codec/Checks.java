package util.codec;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.internal.LimitedDispatcherKt;

/**
 * Null, equality and parallelism checks that the coroutine copies call; each hands on to the
 * Kotlin runtime check of the same meaning.
 */
public final class Checks {
    private Checks() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void checkParameterNotNull(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkValueNotNull(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void notNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    /** Dispatch form of notNull: op + p selects the check (0: args[0] not null). */
    public static Object prepareHash(Object[] args, int op, int p, int q) {
        switch (op + p) {
            case 0:
                Intrinsics.checkNotNull(args[0]);
                return null;
            default:
                throw new IllegalArgumentException();
        }
    }

    public static void checkParallelism(int parallelism) {
        LimitedDispatcherKt.checkParallelism(parallelism);
    }

    public static void checkConcurrency(int concurrency) {
        LimitedDispatcherKt.checkParallelism(concurrency);
    }

    public static void checkLevel(int level) {
        LimitedDispatcherKt.checkParallelism(level);
    }

    public static void validate(int limit) {
        LimitedDispatcherKt.checkParallelism(limit);
    }
}
