package util.codec;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.CoroutineStackFrame;
import kotlinx.coroutines.internal.StackTraceRecoveryKt;

/** Stack trace recovery for exceptions that resume a coroutine (kotlinx's recoverStackTrace). */
public final class SecurityUtil {
    private SecurityUtil() {
    }

    /** A copy of the exception with the coroutine's frames added, or the exception itself. */
    public static Throwable stripSanitizedStack(Throwable exception, CoroutineStackFrame frame) {
        return frame instanceof Continuation
                ? StackTraceRecoveryKt.recoverStackTrace(exception, (Continuation<?>) frame)
                : exception;
    }
}
