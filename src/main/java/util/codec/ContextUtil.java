package util.codec;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.CoroutineStackFrame;

/**
 * Finds the undispatched coroutine (ThreadLocalCoroutine) among a continuation's callers, so that
 * it restores the thread context instead of the resumer (kotlinx's updateUndispatchedCompletion).
 */
public final class ContextUtil {
    private ContextUtil() {
    }

    /**
     * args: the continuation, its context and the thread state Suspension.enter returned. Returns
     * the first ThreadLocalCoroutine among its caller frames, after handing it the state, or null.
     * The three int arguments have no effect.
     */
    public static Object decodeBridge(Object[] args, int first, int second, int third) {
        Object frame = args[0];
        while (frame instanceof CoroutineStackFrame) {
            if (frame instanceof ThreadLocalCoroutine) {
                ThreadLocalCoroutine<?> coroutine = (ThreadLocalCoroutine<?>) frame;
                if (coroutine.savedThreadState == null) {
                    coroutine.savedThreadState = new ThreadLocal<>();
                }
                coroutine.savedThreadState.set(new Pair2<>((CoroutineContext) args[1], args[2]));
                coroutine.threadLocalIsSet = true;
                return coroutine;
            }
            frame = ((CoroutineStackFrame) frame).getCallerFrame();
        }
        return null;
    }
}
