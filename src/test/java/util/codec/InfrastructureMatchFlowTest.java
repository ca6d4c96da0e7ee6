/*
 * MatchFlow is collected over single-outcome flows to check that it emits exactly one value. That
 * value is the first outcome that is not EmptyOutcome.EMPTY, or EMPTY when every input is empty.
 */
package util.codec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;

/** MatchFlow, the combine RuleSet puts the constraint flows of a work spec through. */
public class InfrastructureMatchFlowTest {

    /**
     * runBlocking holds the test thread until the MatchFlow finishes, and the collector appends
     * each emitted value in order, returning Unit.INSTANCE as a Kotlin suspend lambda must.
     */
    private static List<Object> collect(Flow... flows) throws InterruptedException {
        List<Object> seen = new ArrayList<>();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                new MatchFlow(flows).collect((value, c) -> {
                    seen.add(value);
                    return Unit.INSTANCE;
                }, continuation));
        return seen;
    }

    /**
     * A flow that emits exactly one outcome and then completes.
     */
    private static Flow of(Outcome outcome) {
        return (emitter, continuation) -> emitter.emit(outcome, continuation);
    }

    @Test
    public void emitsTheFirstUnmetOutcomeElseEmpty() throws InterruptedException {
        Outcome unmet = new Outcome.ValueOutcome(3);
        // With EMPTY, 3 and 5 as inputs, only the 3 is emitted and the later 5 never appears.
        List<Object> seen = collect(of(Outcome.EmptyOutcome.EMPTY), of(unmet), of(new Outcome.ValueOutcome(5)));
        assertEquals(1, seen.size());
        assertSame(unmet, seen.get(0));

        seen = collect(of(Outcome.EmptyOutcome.EMPTY), of(Outcome.EmptyOutcome.EMPTY));
        assertEquals(1, seen.size());
        assertSame(Outcome.EmptyOutcome.EMPTY, seen.get(0));
    }
}
