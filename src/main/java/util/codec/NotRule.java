/*
 * Inverts a nested rule. The constructor builds a RuleContext from the rule node, using this
 * rule's session name and the parent's base URI. validate reports one message naming that context
 * when the nested check returns no messages, and nothing when it returns any.
 */
package util.codec;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.Collections;
import java.util.Set;

public final class NotRule extends AbstractRequest {

    private static final Logger2 logger = LoggerFactory2.getLogger(MissingResolver.class);

    private RuleContext subRule;

    public NotRule(String name, JsonNode dir, RuleContext ruleContext, CallRouter router) {
        super(name, dir, ruleContext, RuleType2.NOT, router);
        // subRule is built once here and then reused by every validate call.
        subRule = new RuleContext(router, getSession().getName(), ruleContext.getBaseUri(), dir, ruleContext);
        applyLocation(getSession().getCode());
    }

    // Reports a message only when the sub-rule finds nothing.
    @Override
    public final Set<Message2> validate(JsonNode s, JsonNode instance, String name) {
        logIfEnabled(logger, s, instance, name);
        if (subRule.validate(s, instance, name).isEmpty()) {
            return Collections.singleton(this.buildParam(name, this.subRule.toString()));
        }
        return Collections.emptySet();
    }
}
