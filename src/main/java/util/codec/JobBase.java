package util.codec;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.internal.ScopeCoroutine;

/** A coroutine that runs a block in its caller's scope and resumes the caller with its result (kotlinx's ScopeCoroutine). */
public class JobBase<T> extends ScopeCoroutine<T> {
    public JobBase(CoroutineContext context, Continuation<? super T> continuation) {
        super(context, continuation);
    }
}
