/*
 * Resumes a continuation with a task's outcome and runs tasks on the current thread's event loop.
 * startCoroutine either queues the task when the loop reports isDue, or claims the loop, resumes
 * the task through resumeWith and then drains the queue. resumeWith turns the task's state into
 * either a success value or a Result.Failure before it resumes.
 */
package util.codec;

import kotlin.Unit;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public final class CoroutineRunner {
    public static final <T> void resumeWith(DeferredTask<? super T> deferredTask, Continuation<? super T> continuation2, boolean z) {
        CancelledState lockVar;
        // computeResult supplies the raw state. unwrapFailure returns a non-null throwable only
        // when that state holds a failure, and this picks the branch below.
        Object state = deferredTask.computeResult();
        Throwable error = deferredTask.unwrapFailure(state);
        Object failure;
        if (error != null) {
            Result.Companion companion = Result.Companion;
            Preconditions2.checkNotNull(error, "");
            failure = new Result.Failure(error);
        } else {
            Result.Companion companion = Result.Companion;
            failure = deferredTask.castResult(state);
        }
        Object result = failure;
        // When z is true the continuation must be a CancelledState. Its inner continuation is
        // resumed with the thread state from its result field entered into the context, and the
        // saved state is restored afterwards.
        if (z) {
            Preconditions2.checkParameter(continuation2, "");
            lockVar = (CancelledState) continuation2;
            Continuation delegate = lockVar.continuation;
            Object threadState = lockVar.result;
            CoroutineContext context = delegate.getContext();
            Object saved = Suspension.enter(context, threadState);
            ThreadLocalCoroutine holder = saved != Suspension.NO_STATE ? (ThreadLocalCoroutine) ContextUtil.decodeBridge(new Object[]{delegate, context, saved}, -748392013, 748392013, (int) System.currentTimeMillis()) : null;
            try {
                lockVar.continuation.resumeWith(result);
                Unit unit = Unit.INSTANCE;
            } finally {
                // Restore runs when no holder was built or when the holder reports its
                // thread-local as set. A holder without it leaves the entered state in place.
                if (holder == null || holder.isThreadLocalSet()) {
                    Suspension.restore(context, saved);
                }
            }
        } else {
            continuation2.resumeWith(result);
        }
    }

    static final void startCoroutine(DeferredTask<?> deferredTask) {
        ThreadEventLoop instance = ThreadEventLoop.INSTANCE;
        TaskQueue eventLoop = ThreadEventLoop.getEventLoop();
        // If the loop says isDue, the task is queued instead of run here, so it runs later from
        // that loop rather than inside the current call.
        if (eventLoop.isDue()) {
            eventLoop.enqueue(deferredTask);
            return;
        }
        eventLoop.acquire(true);
        try {
            resumeWith((DeferredTask) deferredTask, deferredTask.createContext(), true);
            // Drains queued tasks until runNext reports nothing left, so tasks queued during the
            // resume also run before returning.
            do {
            } while (eventLoop.runNext());
        } catch (Throwable th) {
            // Any throwable from the resume or the drain goes to the task's reportFailure instead
            // of escaping.
            deferredTask.reportFailure(th, null);
        } finally {
            // Runs whether or not the body threw, passing the loop and the same true flag that was
            // given to acquire.
            TaskQueue.run(new Object[]{eventLoop, true}, 962992737, -962992737, System.identityHashCode(eventLoop));
        }
    }
}
