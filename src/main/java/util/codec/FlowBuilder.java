package util.codec;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.flow.FlowKt;

/**
 * A flow whose values a producer block puts into a channel from callbacks, until the block's
 * awaitClose ends with the collection (kotlinx.coroutines' callbackFlow). Bits 2, 4 and 8 of
 * mask take the defaults for context, capacity and overflow.
 */
final class FlowBuilder<T> implements Flow<T> {
    private final kotlinx.coroutines.flow.Flow<T> flow;

    FlowBuilder(BiMapper block, CoroutineContext context, int capacity, BufferOverflow onBufferOverflow, int mask) {
        if ((mask & 2) != 0) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        if ((mask & 4) != 0) {
            capacity = Channel.BUFFERED;
        }
        if ((mask & 8) != 0) {
            onBufferOverflow = BufferOverflow.SUSPEND;
        }
        kotlinx.coroutines.flow.Flow<T> produced = FlowKt.callbackFlow(
                (scope, continuation) -> block.apply(new FlowEmitter2<>(scope), continuation));
        flow = FlowKt.buffer(FlowKt.flowOn(produced, context), capacity, onBufferOverflow);
    }

    @Override
    public Object collect(FlowEmitter<? super T> emitter, Continuation<? super Unit> continuation) {
        return flow.collect(emitter::emit, continuation);
    }
}
