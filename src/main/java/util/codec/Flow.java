package util.codec;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * A cold stream of values: collect hands each value to the emitter, suspending through the
 * continuation.
 */
public interface Flow<T> {
    Object collect(FlowEmitter<? super T> emitter, Continuation<? super Unit> continuation);
}
