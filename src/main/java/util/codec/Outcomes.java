package util.codec;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

/** Turns a task's final state into the result its caller is resumed with (kotlinx's recoverResult). */
public final class Outcomes {
    private Outcomes() {
    }

    /** A failure for an ExceptionHolder (with the caller's frames added), else the state as a success. */
    public static Object unwrap(Object state, Continuation<?> continuation) {
        if (state instanceof ExceptionHolder) {
            Throwable exception = ((ExceptionHolder) state).exception;
            if (continuation instanceof kotlin.coroutines.jvm.internal.CoroutineStackFrame) {
                exception = SecurityUtil.stripSanitizedStack(exception,
                        (kotlin.coroutines.jvm.internal.CoroutineStackFrame) continuation);
            }
            return ResultKt.createFailure(exception);
        }
        return state;
    }

    public static Object Success(Object state, Continuation<?> continuation) {
        return unwrap(state, continuation);
    }
}
