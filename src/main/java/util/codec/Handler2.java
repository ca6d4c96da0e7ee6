package util.codec;

import com.fasterxml.jackson.databind.JsonNode;

/**
 * A keyword of a schema language: its name, and the rule it makes of the keyword's value.
 */
public interface Handler2 {
    String getName();

    Result2 createRule(String path, JsonNode node, RuleContext context, CallRouter router);
}
