package util.codec;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.internal.ThreadContextKt;

/**
 * Installs a context's thread-context elements on the current thread while a continuation runs
 * and restores them afterwards (kotlinx's ThreadContext). The callers use several names for the
 * same two steps and the same "nothing installed" marker.
 */
public final class Suspension {
    /** Returned by enter when the context holds no thread-context element. */
    public static final Object suspended = ThreadContextKt.NO_THREAD_ELEMENTS;
    public static final Object NO_STATE = suspended;
    public static final Object UNDEFINED = suspended;

    private Suspension() {
    }

    /** Installs the elements (countOrElement as the continuation keeps it, or null); returns the old state. */
    public static Object enter(CoroutineContext context, Object countOrElement) {
        return ThreadContextKt.updateThreadContext(context, countOrElement);
    }

    public static Object updateThreadContext(CoroutineContext context, Object countOrElement) {
        return enter(context, countOrElement);
    }

    /** Puts back the state enter returned. */
    public static void exit(CoroutineContext context, Object oldState) {
        ThreadContextKt.restoreThreadContext(context, oldState);
    }

    public static void restore(CoroutineContext context, Object oldState) {
        exit(context, oldState);
    }

    public static void restoreThreadContext(CoroutineContext context, Object oldState) {
        exit(context, oldState);
    }
}
