/*
 * Runs as a coroutine with no result whose job failures are passed to the context's coroutine
 * exception handler; returning true marks them as handled.
 */
package util.codec;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.AbstractCoroutine;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;

class ExceptionRelay extends AbstractCoroutine<Unit> {
    public ExceptionRelay(CoroutineContext parentContext, boolean active) {
        super(parentContext, true, active);
    }

    @Override
    protected final boolean handleJobException(Throwable exception) {
        CoroutineExceptionHandlerKt.handleCoroutineException(getContext(), exception);
        return true;
    }
}
