package util.codec;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.HashMap;
import java.util.Map;

/**
 * A schema language (draft 4): its address, the keyword that names a schema's own address, and
 * the keywords it knows, each making the rule of its value. A keyword it does not know makes no
 * rule.
 */
public final class MethodRouter {
    private static final Logger2 log = LoggerFactory2.getLogger(MethodRouter.class);
    private static final String URI = "http://json-schema.org/draft-04/schema#";
    private static final String ID = "id";
    private static final String[] NON_VALIDATION = {"$schema", ID, "title", "description", "default",
            "definitions"};
    private static MethodRouter instance;

    private final String name;
    private final String idKeyword;
    private final Map<String, Handler2> keywords;

    private MethodRouter(String name, String idKeyword, Map<String, Handler2> keywords) {
        this.name = name;
        this.idKeyword = idKeyword;
        this.keywords = keywords;
    }

    public static synchronized MethodRouter getInstance() {
        if (instance == null) {
            Map<String, Handler2> keywords = new HashMap<>();
            for (Handler2 keyword : RuleType2.values()) {
                keywords.put(keyword.getName(), keyword);
            }
            for (String keyword : NON_VALIDATION) {
                keywords.put(keyword, new RuleFactoryImpl(keyword));
            }
            instance = new MethodRouter(URI, ID, keywords);
        }
        return instance;
    }

    public String getName() {
        return name;
    }

    /** The schema's own address, or null where it names none. */
    public String findValue(JsonNode schema) {
        JsonNode id = schema.get(idKeyword);
        return id == null ? null : id.textValue();
    }

    /** The rule that the keyword makes of its value, or null for a keyword this language lacks. */
    public Result2 dispatch(CallRouter router, String path, String keyword, JsonNode node, RuleContext parent) {
        Handler2 handler = keywords.get(keyword);
        if (handler == null) {
            if (log.isEnabled()) {
                log.debug(keyword);
            }
            return null;
        }
        return handler.createRule(path, node, parent, router);
    }
}
