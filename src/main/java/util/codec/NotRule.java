package util.codec;

import java.util.Collections;
import java.util.Set;

public final class NotRule extends AbstractRequest {

    private static final Logger2 logger = LoggerFactory2.getLogger(MissingResolver.class);

    private RuleContext subRule;

    /**
     * The sub-rule is built from this keyword's session value, and the given context is passed as
     * its parent.
     */
    public NotRule(String name, Request3 dir, RuleContext ruleContext, CallRouter router) {
        super(name, dir, ruleContext, RuleType2.NOT, router);
        subRule = new RuleContext(router, getSession().getValue(), ruleContext.getLocation(), dir, ruleContext);
        collectParams(getSession().getKey());
    }

    // Reports a message only when the sub-rule finds nothing.
    @Override
    public final Set<Message2> findMatches(Request3 s, Request3 instance, String name) {
        logIfEnabled(logger, s, instance, name);
        // Inverts the sub-rule: any finding means the node passes. Without a finding there is one
        // message, which carries the sub-rule's toString().
        if (subRule.findMatches(s, instance, name).isEmpty()) {
            return Collections.singleton(this.buildParam(name, this.subRule.toString()));
        }
        return Collections.emptySet();
    }
}
