package util.codec;

import com.fasterxml.jackson.databind.JsonNode;

import java.net.URI;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * A schema: the rules that the router makes of each of its keywords, the address its references
 * resolve against, and the schema holding it (null at the root). A node is valid when every
 * rule finds nothing wrong.
 */
public class RuleContext extends AbstractRequest {
    private final URI baseUri;
    final Map<String, Result2> rules;

    public RuleContext(CallRouter router, URI baseUri, JsonNode schema) {
        this(router, "#", baseUri, schema, null, false);
    }

    public RuleContext(CallRouter router, URI baseUri, JsonNode schema, boolean keepAlive) {
        this(router, "#", baseUri, schema, null, keepAlive);
    }

    public RuleContext(CallRouter router, String path, URI baseUri, JsonNode schema, RuleContext parent) {
        this(router, path, baseUri, schema, parent, false);
    }

    private RuleContext(CallRouter router, String path, URI baseUri, JsonNode schema, RuleContext parent,
            boolean keepAlive) {
        super(path, schema, parent, null, keepAlive);
        this.baseUri = baseUri;
        Map<String, Result2> read = new LinkedHashMap<>();
        Iterator<String> names = schema.fieldNames();
        while (names.hasNext()) {
            String name = names.next();
            Result2 rule = router.resolve(path, name, schema.get(name), this);
            if (rule != null) {
                read.put(path + "/" + name, rule);
            }
        }
        this.rules = Collections.unmodifiableMap(read);
    }

    public final URI getBaseUri() {
        return baseUri;
    }

    /** The schema holding this one, or null at the root. */
    public final RuleContext getParent() {
        return getResponse();
    }

    /** The outermost schema. */
    public final RuleContext getTarget() {
        RuleContext root = this;
        while (root.getResponse() != null) {
            root = root.getResponse();
        }
        return root;
    }

    /** The node that a reference within the outermost schema ("#/a/b") names, or null. */
    public final JsonNode findRequest(String ref) {
        JsonNode node = getTarget().getRequest();
        if (ref.startsWith("#/")) {
            for (String part : ref.substring(2).split("/")) {
                node = part.matches("[0-9]+") ? node.get(Integer.parseInt(part)) : node.get(part);
                if (node == null) {
                    break;
                }
            }
        }
        return node;
    }

    @Override
    public Set<Message2> validate(JsonNode node, JsonNode rootNode, String at) {
        Set<Message2> messages = new LinkedHashSet<>();
        for (Result2 rule : rules.values()) {
            messages.addAll(rule.validate(node, rootNode, at));
        }
        return messages;
    }
}
