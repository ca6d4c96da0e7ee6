package util.codec;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/** A collector that fails every value with its cause: what a flow emits into after it failed. */
public final class FlowFailure implements FlowEmitter<Object> {
    public final Throwable cause;

    public FlowFailure(Throwable cause) {
        this.cause = cause;
    }

    @Override
    public Object emit(Object value, Continuation<? super Unit> continuation) {
        throw rethrow(cause);
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
