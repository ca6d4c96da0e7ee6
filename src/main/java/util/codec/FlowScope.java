package util.codec;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/** The scope a flow operator runs its collecting coroutines in (kotlinx's flowScope). */
public final class FlowScope<T> extends JobBase<T> {
    public FlowScope(CoroutineContext context, Continuation<? super T> continuation) {
        super(context, continuation);
    }
}
