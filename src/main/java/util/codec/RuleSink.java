/*
 * Listener for a rule's value source. Each value given to accept is checked with matchesValue
 * only, not matchesState, and is emitted as a ValueOutcome of the rule's kind on a match, or as
 * EMPTY otherwise.
 */
package util.codec;

public final class RuleSink implements Callback5 {
    final Rule rule;
    final FlowEmitter2 emitter;

    RuleSink(Rule rule, FlowEmitter2 emitter) {
        this.rule = rule;
        this.emitter = emitter;
    }

    @Override
    public final void accept(Object obj) {
        Outcome outcome = this.rule.matchesValue(obj) ? new Outcome.ValueOutcome(this.rule.getKind()) : Outcome.EmptyOutcome.EMPTY;
        this.emitter.getSink().emit(outcome);
    }
}
