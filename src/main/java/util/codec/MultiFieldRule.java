/*
 * Reports each listed field name that is present on a JSON node, under the FORBIDDEN rule type.
 * The constructor copies the rule node's array items as text into fieldNames, and validate emits
 * one message per name the node has, in list order.
 */
package util.codec;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class MultiFieldRule extends AbstractRequest {
    private static final Logger2 logger = LoggerFactory2.getLogger(MultiFieldRule.class);

    private List<String> fieldNames;

    public MultiFieldRule(String name, JsonNode request, RuleContext ruleContext, CallRouter callRouter) {
        super(name, request, ruleContext, RuleType2.FORBIDDEN, callRouter);
        fieldNames = new ArrayList<>();
        // A rule node that is not an array leaves the list empty, so validate never reports
        // anything.
        if (request.isArray()) {
            int size = request.size();
            for (int i = 0; i < size; ++i) {
                fieldNames.add(request.get(i).asText());
            }
        }
        applyLocation(getSession().getCode());
    }

    // Reports every listed field that is present on the node.
    @Override
    public final Set<Message2> validate(JsonNode node, JsonNode parentNode, String path) {
        logIfEnabled(logger, node, parentNode, path);
        // LinkedHashSet keeps the messages in fieldNames order and drops equal duplicates.
        LinkedHashSet matches = new LinkedHashSet();
        Iterator iterator = this.fieldNames.iterator();
        while (iterator.hasNext()) {
            String fieldName = (String) iterator.next();
            // An explicit JSON null value still comes back as a node, so a field set to null
            // counts as present; on a node that is not an object, get returns null and nothing is
            // reported.
            if (node.get(fieldName) != null) {
                matches.add(this.buildParam(path, fieldName));
            }
        }
        return Collections.unmodifiableSet(((Set) matches));
    }
}
