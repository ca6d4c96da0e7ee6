package util.codec;

import com.fasterxml.jackson.databind.JsonNode;

/**
 * A bound of a numeric rule: whether a node passes it, and the bound as the message shows it.
 */
public interface ValueMatcher {
    boolean matches(JsonNode node);

    String getThreshold();
}
