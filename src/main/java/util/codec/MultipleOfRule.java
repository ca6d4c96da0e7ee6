/*
 * Checks that a JSON number is a multiple of the rule's numeric value. The constructor stores that
 * value, or 0.0 when the rule node is not a number. validate reports one message naming the
 * divisor when the remainder exceeds 1E-12, and none for non-number nodes or a zero divisor.
 */
package util.codec;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.JsonNodeType;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.Set;

public class MultipleOfRule extends AbstractRequest {
    private static final Logger2 logger = LoggerFactory2.getLogger(MultipleOfRule.class);
    private double multipleOf;

    public MultipleOfRule(String name, JsonNode request, RuleContext ruleContext, CallRouter callRouter) {
        super(name, request, ruleContext, RuleType2.MULTIPLE_OF, callRouter);
        multipleOf = 0.0;
        if (request.getNodeType() == JsonNodeType.NUMBER) {
            multipleOf = request.doubleValue();
        }
        applyLocation(getSession().getCode());
    }

    @Override
    public final Set<Message2> validate(JsonNode node, JsonNode parentNode, String path) {
        logIfEnabled(MultipleOfRule.logger, node, parentNode, path);
        if (node.getNodeType() == JsonNodeType.NUMBER) {
            double value = node.doubleValue();
            if (this.multipleOf != 0.0) {
                // Both doubles go through String.valueOf into BigDecimal, so the remainder uses
                // their decimal text: 0.3 divided by 0.1 leaves 0, where double arithmetic leaves
                // about 0.1. Math.abs covers negative remainders, whose sign follows the value.
                if (Math.abs(new BigDecimal(String.valueOf(value)).divideAndRemainder(new BigDecimal(String.valueOf(this.multipleOf)))[1].doubleValue()) > 1E-12) {
                    return Collections.singleton(this.buildParam(path, this.multipleOf + ""));
                }
            }
        }
        return Collections.emptySet();
    }
}
