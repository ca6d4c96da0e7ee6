package util.codec;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.internal.CombineKt;

/**
 * The body of a combine of flows (kotlinx's combineInternal): collects every flow at once and,
 * once each has given a value, hands the latest values (in an array from arrayFactory) to
 * transform with the emitter, again on every new value.
 */
public final class CombineTask implements BiMapper<Object, Continuation<Object>, Object> {
    private final Flow[] flows;
    private final Supplier arrayFactory;
    private final Function3 transform;
    private final FlowEmitter emitter;

    public CombineTask(Flow[] flows, Supplier arrayFactory, Function3 transform, FlowEmitter emitter, Continuation<?> completion) {
        this.flows = flows;
        this.arrayFactory = arrayFactory;
        this.transform = transform;
        this.emitter = emitter;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object apply(Object scope, Continuation<Object> continuation) {
        kotlinx.coroutines.flow.Flow[] sources = new kotlinx.coroutines.flow.Flow[flows.length];
        for (int i = 0; i < flows.length; i++) {
            Flow flow = flows[i];
            sources[i] = (collector, k) -> flow.collect((value, k2) -> collector.emit(value, k2), k);
        }
        FlowCollector collector = (value, k) -> emitter.emit(value, k);
        return CombineKt.combineInternal(collector, sources, () -> (Object[]) arrayFactory.get(),
                (c, values, k) -> transform.invoke(emitter, values, k), (Continuation) continuation);
    }
}
