/*
 * Validates one JSON value against a child rule built from each indexed element of the configuring
 * node, and merges all their messages into one read-only set. The children are built once, in the
 * constructor, in element order, and validate runs them in that same order on the same value, path
 * and context.
 */
package util.codec;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class MultiRequest extends AbstractRequest {
    private static final Logger2 log;
    private List<RuleContext> children;

    public MultiRequest(String str, JsonNode request3, RuleContext ruleContext, CallRouter parent) {
        super(str, request3, ruleContext, RuleType2.MULTI, parent);
        this.children = new ArrayList<RuleContext>();
        int numChildren = request3.size();
        for (int i = 0; i < numChildren; i++) {
            // Each child shares the parent's router, session name and base URI, and takes this
            // context as its parent.
            this.children.add(new RuleContext(parent, getSession().getName(), ruleContext.getBaseUri(), request3.get(i), ruleContext));
        }
    }

    @Override
    public final Set<Message2> validate(JsonNode request3, JsonNode request32, String str) {
        logIfEnabled(log, request3, request32, str);
        // A LinkedHashSet drops messages that several children report twice, while keeping
        // first-seen order.
        Set linkedHashSet = new LinkedHashSet();
        for (RuleContext ruleContext : this.children) {
            linkedHashSet.addAll(ruleContext.validate(request3, request32, str));
        }
        return Collections.unmodifiableSet(linkedHashSet);
    }

    static {
        log = LoggerFactory2.getLogger(MultiRequest.class);
    }
}
