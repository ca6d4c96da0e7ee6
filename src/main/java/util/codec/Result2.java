package util.codec;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.Set;

/**
 * A rule of a schema: validates a node, found at the given path under the root node, and
 * returns the messages of what it finds wrong.
 */
public interface Result2 {
    Set<Message2> validate(JsonNode node, JsonNode rootNode, String at);
}
