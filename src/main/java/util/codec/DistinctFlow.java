package util.codec;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Passes on the upstream values, leaving out each value whose key (from keySelector) the
 * comparer finds equal to the key of the value passed on before it.
 */
final class DistinctFlow<T> implements Flow<T> {
    private static final Object NONE = new Object();

    private final Flow<T> upstream;
    final Mapper<T, Object> keySelector;
    final BiMapper<Object, Object, Boolean> comparer;

    DistinctFlow(Flow<T> upstream, Mapper<T, Object> keySelector, BiMapper<Object, Object, Boolean> comparer) {
        this.upstream = upstream;
        this.keySelector = keySelector;
        this.comparer = comparer;
    }

    @Override
    public Object collect(final FlowEmitter<? super T> emitter, Continuation<? super Unit> continuation) {
        return upstream.collect(new FlowEmitter<T>() {
            private Object previousKey = NONE;

            @Override
            public Object emit(T value, Continuation<? super Unit> next) {
                Object key = keySelector.apply(value);
                if (previousKey != NONE && comparer.apply(previousKey, key)) {
                    return Unit.INSTANCE;
                }
                previousKey = key;
                return emitter.emit(value, next);
            }
        }, continuation);
    }
}
