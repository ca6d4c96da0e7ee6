package util.codec;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.internal.ThreadContextKt;

/**
 * A continuation resumed through a dispatcher (kotlinx's DispatchedContinuation): resumeWith
 * keeps the outcome and dispatches this task, or runs it at once on the thread's event loop
 * when the dispatcher needs no dispatch; run then resumes the wrapped continuation.
 */
public final class CancelledState<T> extends DeferredTask<T> implements Continuation<T> {
    public final CoroutineDispatcher dispatcher;
    public final Continuation<T> continuation;
    /** The context's thread-context elements (their count or the one element), for Suspension.enter. */
    public final Object result;
    private Object state;

    public CancelledState(CoroutineDispatcher dispatcher, Continuation<T> continuation) {
        super(-1);
        this.dispatcher = dispatcher;
        this.continuation = continuation;
        this.result = ThreadContextKt.threadContextElements(continuation.getContext());
    }

    @Override
    public CoroutineContext getContext() {
        return continuation.getContext();
    }

    @Override
    public void resumeWith(Object outcome) {
        CoroutineContext context = getContext();
        state = outcome instanceof Result.Failure ? new ExceptionHolder(((Result.Failure) outcome).exception) : outcome;
        mode = 0;
        if (dispatcher.isDispatchNeeded(context)) {
            dispatcher.dispatch(context, this);
        } else {
            CoroutineRunner.startCoroutine(this);
        }
    }

    @Override
    public Continuation<T> createContext() {
        return this;
    }

    @Override
    public Object computeResult() {
        Object taken = state;
        state = null;
        return taken;
    }
}
