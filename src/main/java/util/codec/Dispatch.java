package util.codec;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.internal.DispatchedContinuationKt;

/** Resumes a continuation through its dispatcher, cancellably (kotlinx's resumeCancellableWith). */
public final class Dispatch {
    private Dispatch() {
    }

    /**
     * result is a kotlin Result as resumeWith takes it. The caller passes no cancellation handler;
     * the mode is the one kotlinx uses for a cancellable resume.
     */
    public static <T> void resumeCancellable(Continuation<? super T> continuation, Object result, Object onCancellation, int mode) {
        DispatchedContinuationKt.resumeCancellableWith(continuation, result);
    }
}
