/*
 * Combines the given flows into one flow of Outcome: collect builds a CombineTask from the flows,
 * a MatchFlow$2 array factory and a MatchFlow$1 transform, then starts it undispatched inside a
 * FlowScope tied to the caller's continuation and context.
 */
package util.codec;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function3;

public final class MatchFlow implements Flow<Outcome> {

    final Flow[] tasks;

    public MatchFlow(Flow[] tasks) {
        this.tasks = tasks;
    }

    @Override
    public final Object collect(FlowEmitter emitter, Continuation continuation) {
        Flow[] flows = tasks;
        Supplier arrayFactory = (Supplier) new MatchFlow$2(flows);
        Function3 transform = (Function3) new MatchFlow$1(null);
        BiMapper block = (BiMapper) new CombineTask(flows, arrayFactory, transform, emitter, null);
        FlowScope scope = new FlowScope<>(continuation.getContext(), continuation);
        Object result = Undispatched.start((JobBase) scope, scope, block);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            Preconditions2.checkNotNull(continuation, "");
        }
        // Any result other than the suspension marker is collapsed to Unit, so callers see either
        // COROUTINE_SUSPENDED or Unit.
        if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
            result = Unit.INSTANCE;
        }
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
