package util.codec;

import kotlinx.coroutines.DebugKt;

/** The coroutine debug switches, as kotlinx-coroutines sets them from its system properties. */
public final class DebugFlags {
    private DebugFlags() {
    }

    /** Whether the internal state assertions run. */
    public static boolean isFlagged() {
        return DebugKt.getASSERTIONS_ENABLED();
    }

    /** Whether exceptions get the coroutine's frames added to their stack trace. */
    public static boolean shouldDecorateStack() {
        return DebugKt.getRECOVER_STACK_TRACES();
    }
}
