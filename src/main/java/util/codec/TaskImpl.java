/*
 * Every job call is handed to one kotlinx CompletableJob made in the constructor, so state,
 * cancellation, children and completion handlers all live there. The context-element calls (get,
 * minusKey, plus) are handed to TaskOps, and getKey reports Task3.key, so a context holds at most
 * one such task under that key.
 */
package util.codec;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.ChildHandle;
import kotlinx.coroutines.ChildJob;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.JobKt;

/**
 * A job of its own, as kotlinx.coroutines' JobImpl: its state is a kotlinx job that every call is
 * handed on to, so the coroutines Launcher starts with it in their context are its children and
 * cancelling it cancels them.
 */
final class TaskImpl implements CompletableTask {
    final CompletableJob job;
    private final Task3 parent;

    TaskImpl(Task3 parent) {
        this.parent = parent;
        // Only a TaskImpl parent links the new job under its parent's job; any other Task3 or null
        // gives a root job, which a cancelled parent does not cancel, though getParent still
        // returns that parent.
        this.job = JobKt.Job(parent instanceof TaskImpl ? ((TaskImpl) parent).job : null);
    }

    @Override
    public void cancel(CancellationException cause) {
        job.cancel(cause);
    }

    @Override
    public ChildHandle attachChild(ChildJob child) {
        return job.attachChild(child);
    }

    @Override
    public DisposableHandle invokeOnCompletion(boolean onCancelling, boolean invokeImmediately,
            Mapper<? super Throwable, Unit> handler) {
        // The Mapper is wrapped in a kotlin function that calls apply with the Throwable the job
        // completes with (null on normal completion), so the flags mean what they mean in kotlinx.
        return job.invokeOnCompletion(onCancelling, invokeImmediately, handler::apply);
    }

    @Override
    public CancellationException getCancellationException() {
        return job.getCancellationException();
    }

    @Override
    public Task3 getParent() {
        return parent;
    }

    @Override
    public boolean isActive() {
        return job.isActive();
    }

    @Override
    public boolean isCompleted() {
        return job.isCompleted();
    }

    @Override
    public CoroutineContext.Key<?> getKey() {
        return Task3.key;
    }

    @Override
    public <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
        return TaskOps.getElement(this, key);
    }

    @Override
    public <R> R fold(R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
        // Folds as a single element: operation runs once, with initial and this.
        return operation.invoke(initial, this);
    }

    @Override
    public CoroutineContext minusKey(CoroutineContext.Key<?> key) {
        return TaskOps.getElementOrNull(this, key);
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        return TaskOps.plus(this, context);
    }
}
