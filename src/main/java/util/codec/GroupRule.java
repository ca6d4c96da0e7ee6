/*
 * Validates object property dependencies: for each property present in the value, array entries in
 * the schema name other properties that must also be present, and object entries hold a nested
 * rule applied to the whole value. The constructor sorts the schema's fields into those two maps,
 * and validate walks the value's field names in order, collecting messages in an insertion-ordered
 * set.
 */
package util.codec;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class GroupRule extends AbstractRequest {
    /**
     * Maps a trigger property to the names that must accompany it; non-text array entries are
     * stored as null.
     */
    private final Map<String, List<String>> groups;
    private Map<String, RuleContext> nested;
    private static final Logger2 logger = LoggerFactory2.getLogger(GroupRule.class);

    public GroupRule(String nodeName, JsonNode rightSide, RuleContext parentCtx, CallRouter router) {
        super(nodeName, rightSide, parentCtx, RuleType2.GROUP, router);
        this.groups = new HashMap();
        this.nested = new HashMap();
        Iterator<String> it = rightSide.fieldNames();
        while (it.hasNext()) {
            String next = it.next();
            JsonNode child = rightSide.get(next);
            // Fields whose value is neither an array nor an object are ignored.
            if (child.isArray()) {
                List<String> list = this.groups.get(next);
                if (list == null) {
                    list = new ArrayList<>();
                    this.groups.put(next, list);
                }
                for (int i = 0; i < child.size(); i++) {
                    list.add(child.get(i).textValue());
                }
            } else if (child.isObject()) {
                this.nested.put(next, new RuleContext(router, next, parentCtx.getBaseUri(), child, parentCtx));
            }
        }
        applyLocation(getSession().getCode());
    }

    @Override
    public final Set<Message2> validate(JsonNode jsonNode, JsonNode jsonNode2, String paramName) {
        logIfEnabled(logger, jsonNode, jsonNode2, paramName);
        Set linkedHashSet = new LinkedHashSet();
        Iterator<String> it = jsonNode.fieldNames();
        while (it.hasNext()) {
            String next = it.next();
            List<String> list = this.groups.get(next);
            if (list != null && !list.isEmpty()) {
                for (String str : list) {
                    if (jsonNode.get(str) == null) {
                        // Each missing name adds a message built from paramName and the whole
                        // groups map text, not from the missing name itself.
                        linkedHashSet.add(buildParam(paramName, this.groups.toString()));
                    }
                }
            }
            RuleContext ruleContext = this.nested.get(next);
            if (ruleContext != null) {
                // The nested context validates the whole object, not just the triggering
                // property's value.
                linkedHashSet.addAll(ruleContext.validate(jsonNode, jsonNode2, paramName));
            }
        }
        return Collections.unmodifiableSet(linkedHashSet);
    }
}
