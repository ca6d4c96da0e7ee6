package util.codec;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.CoroutineStackFrame;

/**
 * A coroutine that runs a block in its caller's scope and hands its result back to the caller's
 * continuation (kotlinx's ScopeCoroutine): subclasses decide how resumeWith resumes it.
 */
public abstract class DispatchedContinuation<T> implements Continuation<T>, CoroutineStackFrame {
    private final CoroutineContext context;
    /** The caller's continuation. */
    public final Continuation<T> continuation;

    protected DispatchedContinuation(CoroutineContext context, Continuation<T> continuation) {
        this.context = context;
        this.continuation = continuation;
    }

    @Override
    public CoroutineContext getContext() {
        return context != null ? context : continuation.getContext();
    }

    /** Resumes the caller once the block completed; by default as resumeWith does. */
    public void resumeCancellable(Object state) {
        resumeWith(state);
    }

    @Override
    public CoroutineStackFrame getCallerFrame() {
        return continuation instanceof CoroutineStackFrame ? (CoroutineStackFrame) continuation : null;
    }

    @Override
    public StackTraceElement getStackTraceElement() {
        return null;
    }
}
