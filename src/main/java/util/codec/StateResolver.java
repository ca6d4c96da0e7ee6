package util.codec;

import com.fasterxml.jackson.databind.JsonNode;

/**
 * The JSON type of a node, and the type that a schema's type value names (null for neither).
 */
public final class StateResolver {
    private StateResolver() {
    }

    /** The type that a schema's type value names: one name, or a union for a list of them. */
    public static RuleType classify(JsonNode schema) {
        if (schema.isTextual()) {
            String name = schema.textValue();
            for (RuleType type : RuleType.values()) {
                if (type != RuleType.UNION && type.toString().equals(name)) {
                    return type;
                }
            }
        }
        if (schema.isArray()) {
            return RuleType.UNION;
        }
        return null;
    }

    /** The type of a value node. */
    public static RuleType resolveState(JsonNode node) {
        if (node.isObject()) {
            return RuleType.OBJECT;
        }
        if (node.isArray()) {
            return RuleType.ARRAY;
        }
        if (node.isTextual()) {
            return RuleType.STRING;
        }
        if (node.isIntegralNumber()) {
            return RuleType.INTEGER;
        }
        if (node.isNumber()) {
            return RuleType.NUMBER;
        }
        if (node.isBoolean()) {
            return RuleType.BOOLEAN;
        }
        if (node.isNull()) {
            return RuleType.NULL;
        }
        return null;
    }
}
