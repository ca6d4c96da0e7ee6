package util.codec;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.JsonNodeType;

import java.lang.reflect.Method;
import java.net.URI;
import java.util.Set;

public abstract class AbstractRequest implements Result2 {

    protected static final ThreadLocal<Flags> threadState = new ThreadLocal<>();
    protected Callback3 cookies;

    private String endpoint;
    private JsonNode request;
    private RuleContext response;
    private RuleType2 session;
    private boolean keepAlive;
    private Localizable listener;

    private static char[] dhArray;
    private static char dhKey;

    static {
        initTables();
    }

    public AbstractRequest(String endpoint, JsonNode request, RuleContext response, RuleType2 listener, CallRouter nexus) {
        this(endpoint, request, response, listener, false);
        cookies = nexus.getCallback() != null ? nexus.getCallback() : new Callback3();
    }

    public AbstractRequest(String endpoint, JsonNode request, RuleContext response, RuleType2 session, boolean keepAlive) {
        this.listener = session;
        this.endpoint = endpoint;
        this.request = request;
        this.response = response;
        this.session = session;
        this.keepAlive = keepAlive;
    }

    protected final String getEndpoint() {
        return endpoint;
    }

    public final JsonNode getRequest() {
        return request;
    }

    protected final RuleContext getResponse() {
        return response;
    }

    protected final RuleContext loadReferencedContext(CallRouter router) {
        if (keepAlive) {
            return null;
        }
        return fetchResponse(request, router);
    }

    private static RuleContext fetchResponse(JsonNode param, CallRouter nexus) {
        return calculateResponse(param, nexus);
    }

    // Follows the node's reference entry unless it points back to the same node.
    private static RuleContext calculateResponse(JsonNode node, CallRouter router) {
        JsonNode target = node.get(decoded(new char[]{'\u0010', '\u000e'}, 2, (byte) 62));
        if (target == null) {
            return null;
        }
        if (target.equals(node.get(decoded(new char[]{}, 7, (byte) 44)))) {
            return null;
        }
        if (target.textValue() == null) return null;
        URI uri;
        try {
            uri = router.getResolver().resolve(target.textValue());
        } catch (IllegalArgumentException illegal) {
            return null;
        }
        return router.getLoader().fetch(uri, router.getCallback());
    }

    public final Set<Message2> collectParams(JsonNode rp) {
        return validate(rp, rp, decoded(new char[]{'\u360b'}, 1, (byte) 77));
    }

    protected final void applyLocation(String key) {
        JsonNode header = getResponse().getRequest().get(key);
        if (header != null && header.getNodeType() == JsonNodeType.STRING) {
            String s = header.asText();
            if (StringDecoder13.isNotBlank(s))
                listener = new FormattedMessage(s, null);
        }
    }

    protected final Message2 buildParam(String key, String... argument) {
        return Message2.create(getSession().getName(), listener, key, argument);
    }

    protected static void logIfEnabled(Logger2 logger, JsonNode request, JsonNode response, String status) {
        if (logger.isEnabled())
            logger.debug(decoded(new char[]{}, 10, (byte) 76) + request
                    + decoded(new char[]{'\u0007', '\u0001'}, 2, (byte) 32) + response
                    + decoded(new char[]{'\u0007', '\u0001'}, 2, (byte) 32) + status
                    + decoded(new char[]{'\u360d'}, 1, (byte) 90));
    }

    protected final RuleType2 getSession() {
        return session;
    }

    protected final String getHeaderValue() {
        JsonNode current = getResponse().getRequest().get(decoded(new char[]{}, 4, (byte) 67));

        if (current != null) return current.asText();

        return null;
    }

    private static String decoded(char[] content, int length, byte key) {
        Object[] out = new Object[1];
        decodeString(content, length, key, out);
        return ((String) out[0]).intern();
    }

    // Decodes an obfuscated string with a digraph substitution table and a final xor.
    private static void decodeString(char[] content, int hashInt, byte initialKey, Object[] fillStatus) {
        ScanRegion d = new ScanRegion();
        char[] table = dhArray;
        if (table != null) {
            int length = table.length;
            char[] mapped = new char[length];
            for (int index = 0; index < length; index++) {
                mapped[index] = (Character) invokeCached(-61759546, new Class<?>[]{int.class}, (int) table[index]);
            }
            table = mapped;
        }
        char key = (Character) invokeCached(-61759546, new Class<?>[]{int.class}, (int) dhKey);

        char[] cArr = new char[hashInt];
        int pairEnd;
        if (hashInt % 2 != 0) {
            pairEnd = hashInt - 1;
            cArr[pairEnd] = (char) (content[pairEnd] - initialKey);
        } else {
            pairEnd = hashInt;
        }
        if (pairEnd > 1) {
            d.position = 0;
            while (d.position < pairEnd) {
                d.first = content[d.position];
                d.second = content[d.position + 1];
                if (d.first == d.second) {
                    cArr[d.position] = (char) (d.first - initialKey);
                    cArr[d.position + 1] = (char) (d.second - initialKey);
                } else {
                    int column = (Integer) invokeCached(1683327277,
                            new Class<?>[]{Object.class, Object.class, int.class, Object.class, Object.class, int.class,
                                    Object.class, Object.class, int.class, Object.class, Object.class, int.class,
                                    Object.class},
                            d, d, (int) key, d, d, (int) key, d, d, (int) key, d, d, (int) key, d);
                    if (column == d.secondColumn) {
                        int firstIndex = (Integer) invokeCached(2135900775,
                                new Class<?>[]{Object.class, Object.class, int.class, int.class, Object.class,
                                        Object.class, int.class, int.class, Object.class, int.class, Object.class},
                                d, d, (int) key, (int) key, d, d, (int) key, (int) key, d, (int) key, d);
                        int secondIndex = d.secondRow * key + d.secondColumn;
                        cArr[d.position] = table[firstIndex];
                        cArr[d.position + 1] = table[secondIndex];
                    } else if (d.firstRow == d.secondRow) {
                        d.firstColumn = (d.firstColumn + key - 1) % key;
                        d.secondColumn = (d.secondColumn + key - 1) % key;
                        cArr[d.position] = table[d.firstRow * key + d.firstColumn];
                        cArr[d.position + 1] = table[d.secondRow * key + d.secondColumn];
                    } else {
                        cArr[d.position] = table[d.firstRow * key + d.secondColumn];
                        cArr[d.position + 1] = table[d.secondRow * key + d.firstColumn];
                    }
                }
                d.position += 2;
            }
        }
        for (int i11 = 0; i11 < hashInt; i11++) {
            cArr[i11] ^= 0x359a;
        }
        fillStatus[0] = new String(cArr);
    }

    // Calls a cached helper method reflectively and rethrows the original failure.
    private static Object invokeCached(int cacheKey, Class<?>[] parameterTypes, Object... arguments) {
        try {
            Object method = ReflectionCache.methods.get(cacheKey);
            if (method == null) {
                method = ((Class<?>) ReflectionCache.loadClass(0, (char) 54145, 11)).getMethod("", parameterTypes);
                ReflectionCache.methods.put(cacheKey, method);
            }
            return ((Method) method).invoke(null, arguments);
        } catch (Throwable thrown) {
            Throwable cause = thrown.getCause();
            throw sneakyThrow(cause != null ? cause : thrown);
        }
    }

    static void initTables() {
        dhArray = new char[]{};
        dhKey = '\u67e9';
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
