/*
 * Wraps a delegate continuation so that resuming it runs inside the thread context of the
 * delegate's coroutine context. resumeWith unwraps the result with Outcomes.unwrap, installs the
 * context with Suspension.updateThreadContext and resumes the delegate. A finally block then
 * restores the earlier state when no restoring coroutine was obtained from
 * ContextUtil.decodeBridge, or when that coroutine reports its flag set. threadLocalIsSet is read
 * at the start of resumeWith and by isThreadLocalSet.
 */
package util.codec;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/**
 * Continuation that resumes with the thread context of its delegate installed and restores it afterwards.
 */
public final class ThreadLocalCoroutine<T> extends DispatchedContinuation<T> {
    ThreadLocal<Pair2<CoroutineContext, Object>> savedThreadState;
    volatile boolean threadLocalIsSet;

    public final boolean isThreadLocalSet() {
        if (threadLocalIsSet) {
            throw null;
        }
        throw null;
    }

    @Override
    public final void resumeWith(Object result) {
        boolean threadLocalIsSet = this.threadLocalIsSet;
        ThreadLocalCoroutine restoringCoroutine = null;
        if (threadLocalIsSet) {
            throw null;
        }

        final Object unwrapped = Outcomes.unwrap(
            result,
            this.continuation
        );
        Continuation<T> threadLocalCoroutine = this.continuation;
        CoroutineContext context = threadLocalCoroutine.getContext();
        // The returned value is the earlier thread state; when it equals Suspension.UNDEFINED, no
        // restoring coroutine is looked up and restoreThreadContext gets that value back.
        Object oldValue = Suspension.updateThreadContext(context, null);
        if (oldValue != Suspension.UNDEFINED) {
            restoringCoroutine = ( (ThreadLocalCoroutine)
                ContextUtil.decodeBridge(
                    new Object[]{threadLocalCoroutine,context, oldValue},
                    -748392013,
                    748392013,
                    (int) System.currentTimeMillis()
                )

            );
        }
        // The finally block makes the restore step run even when the delegate's resumeWith throws.
        try {
            this.continuation.resumeWith(unwrapped);
            Unit unit = Unit.INSTANCE;
        }
        finally {
            if (restoringCoroutine == null || restoringCoroutine.isThreadLocalSet()) {
                Suspension.restoreThreadContext(context, oldValue);
            }
        }
    }

    protected ThreadLocalCoroutine(){
        super(null, null);
    }
}
