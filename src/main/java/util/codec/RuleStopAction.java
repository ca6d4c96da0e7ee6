/*
 * Stop step for collection: get removes the RuleSink that the collector added to the rule's
 * source, then returns StringDecoder.INSTANCE.
 */
package util.codec;

final class RuleStopAction extends FunctionBase implements Supplier {
    final Rule rule;
    final RuleSink sink;

    RuleStopAction(Rule rule, RuleSink sink) {
        super(0);
        this.rule = rule;
        this.sink = sink;
    }

    @Override
    public final Object get() {
        this.rule.source.removeListener(this.sink);
        return StringDecoder.INSTANCE;
    }
}
