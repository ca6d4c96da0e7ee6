package util.codec;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import org.junit.Test;

/** The distinct-until-changed step that the constraint rules' flow passes through. */
public class InfrastructureFlowTest {

    private static final Continuation<Unit> DONE = new Continuation<Unit>() {
        @Override public CoroutineContext getContext() { return EmptyCoroutineContext.INSTANCE; }
        @Override public void resumeWith(Object result) { }
    };

    @Test
    public void distinctFlowDropsOnlyRepeatsOfThePreviousValue() {
        final List<Object> source = Arrays.<Object>asList("met", "met", "not met", "not met", "met");
        Flow<Object> upstream = new Flow<Object>() {
            @Override
            public Object collect(FlowEmitter<? super Object> emitter, Continuation<? super Unit> continuation) {
                for (Object value : source) {
                    emitter.emit(value, continuation);
                }
                return Unit.INSTANCE;
            }
        };
        Flow<Object> distinct = DistinctFlowKt.distinctUntilChanged(upstream);
        assertEquals(distinct, DistinctFlowKt.distinctUntilChanged(distinct));

        final List<Object> seen = new ArrayList<>();
        distinct.collect(new FlowEmitter<Object>() {
            @Override
            public Object emit(Object value, Continuation<? super Unit> continuation) {
                seen.add(value);
                return Unit.INSTANCE;
            }
        }, DONE);
        assertEquals(Arrays.<Object>asList("met", "not met", "met"), seen);
    }
}
