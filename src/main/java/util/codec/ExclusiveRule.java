/*
 * Checks that a JSON value equals one of the values listed in a schema array, and builds a
 * readable label of those values for error messages. The constructor copies each element into
 * allowedNodes and joins their text with decoded separators into label. When the shared
 * cookies.nullable flag is set and the parent schema holds a true flag under a decoded key, JSON
 * null is allowed as well. validate reports one message when the value is not in the set, unless
 * lenient mode is on and hasMatchingName finds an allowed element with the same text. All label
 * fragments and keys come from decodeString.
 */
package util.codec;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.NullNode;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

public class ExclusiveRule extends AbstractRequest {
    /**
     * decodeState and decodeToggle are only advanced inside decodeString and do not feed into its
     * output.
     */
    private static int decodeToggle;
    private static int decodeState = 1;
    /**
     * Set by initXorKey; decodeString XORs it with a fixed constant for the permutation and passes
     * it raw to the character helper.
     */
    private static long xorKey;
    private static int flowState = 1;
    private static final Logger2 logger;
    private static int flowToggle;
    /**
     * Membership uses JsonNode equals and hashCode, so a number node and a text node with the same
     * digits count as different values.
     */
    private final Set<JsonNode> allowedNodes;
    /**
     * Built once in the constructor and passed as the message argument on every rejection.
     */
    private final String label;

    static {
        // The key has to be set before the constructor or any other decodeString caller runs.
        initXorKey();
        logger = LoggerFactory2.getLogger(ExclusiveRule.class);
        int step = flowState + 17;
        flowToggle = step % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    public ExclusiveRule(String name, JsonNode schemaNode, RuleContext parentContext, CallRouter callRouter) {
        super(name, schemaNode, parentContext, RuleType2.EXCLUSIVE, callRouter);
        // Only an array schema yields allowed values; any other node, null included, leaves the
        // set empty so validate rejects every value.
        if (schemaNode != null && schemaNode.isArray()) {
            this.allowedNodes = new HashSet<>();
            float minVolume = AudioTrack.getMinVolume();
            int prefixSeed = minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1;
            Object[] prefix = new Object[1];
            decodeString(new char[]{}, prefixSeed, prefix);
            // The label starts with a decoded prefix and is closed with ']' after the loop.
            StringBuilder sb = new StringBuilder(((String) prefix[0]).intern());
            // str starts empty so the first element gets no separator; after each element it
            // becomes the decoded separator.
            String str = "";
            Iterator<JsonNode> it = schemaNode.iterator();
            while (it.hasNext()) {
                int step = flowState + 41;
                flowToggle = step % 128;
                int parity = step % 2;
                JsonNode next = it.next();
                this.allowedNodes.add(next);
                sb.append(str);
                // textValue() is null for non-text elements, and StringBuilder appends the word
                // null for them.
                sb.append(next.textValue());
                int separatorSeed = -1 - TextUtils.indexOf("", '0');
                Object[] separator = new Object[1];
                decodeString(new char[]{}, separatorSeed, separator);
                str = ((String) separator[0]).intern();
            }
            if (cookies.nullable) {
                int step = flowToggle + 11;
                flowState = step % 128;
                if (step % 2 == 0) {
                    JsonNode schema = parentContext.getRequest();
                    int keySeed = TextUtils.indexOf("", "");
                    Object[] key = new Object[1];
                    decodeString(new char[]{}, keySeed, key);
                    schema.get(((String) key[0]).intern());
                    throw null;
                }
                // The flag is read from the parent's schema node, not from this rule's own array.
                JsonNode schema = parentContext.getRequest();
                int keySeed = TextUtils.indexOf("", "");
                Object[] key = new Object[1];
                decodeString(new char[]{}, keySeed, key);
                JsonNode flag = schema.get(((String) key[0]).intern());
                // A missing key leaves null disallowed; a present key adds NullNode only when
                // booleanValue() is true, and Jackson returns false for non-boolean nodes.
                if (flag != null) {
                    int check = flowState + 105;
                    flowToggle = check % 128;
                    if (check % 2 != 0) {
                        flag.booleanValue();
                        throw null;
                    }
                    if (flag.booleanValue()) {
                        // A parsed JSON null compares equal to this NullNode, so contains() in
                        // validate finds it.
                        this.allowedNodes.add(NullNode.getInstance());
                        int suffixSeed = ViewConfiguration.getDoubleTapTimeout() >> 16;
                        Object[] suffix = new Object[1];
                        decodeString(new char[]{}, suffixSeed, suffix);
                        sb.append(((String) suffix[0]).intern());
                    }
                }
            }
            this.label = sb.append(']').toString();
            int step = flowToggle + 17;
            flowState = step % 128;
            int parity = step % 2;
            int unused = 2 % 2;
        } else {
            // An immutable empty set; the label is then a single decoded string.
            this.allowedNodes = Collections.emptySet();
            int labelSeed = TextUtils.lastIndexOf("", '0', 0, 0) + 1;
            Object[] decoded = new Object[1];
            decodeString(new char[]{}, labelSeed, decoded);
            this.label = ((String) decoded[0]).intern();
        }
        applyLocation(getSession().getCode());
    }

    // Decodes an obfuscated string into out[0].
    private static void decodeString(char[] encoded, int seed, Object[] out) {
        try {
            int unused = 2 % 2;
            CharPermuter cp = new CharPermuter();
            // permuteChars produces the working array; its first four chars act as a key block and
            // are dropped from the result.
            char[] chars = CharPermuter.permuteChars(xorKey ^ 0x47351cb05eac36feL, encoded, seed);
            cp.endIndex = 4;
            int step = decodeState + 125;
            decodeToggle = step % 128;
            int parity = step % 2;
            while (cp.endIndex < chars.length) {
                int loopStep = decodeToggle + 99;
                decodeState = loopStep % 128;
                int loopParity = loopStep % 2;
                // startIndex trails endIndex by four, and each char is XOR-ed with the key-block
                // char at endIndex % 4 before the transform. Example: at endIndex 6, startIndex is
                // 2 and the key char is chars[2].
                cp.startIndex = cp.endIndex - 4;
                int index = cp.endIndex;
                long mixed = chars[cp.endIndex] ^ chars[cp.endIndex % 4];
                long offset = cp.startIndex;
                long key = xorKey;
                Throwable failure;
                decodeStep:
                {
                    char charValue;
                    try {
                        Object[] charArgs = new Object[3];
                        charArgs[2] = key;
                        charArgs[1] = offset;
                        charArgs[0] = mixed;
                        // The transform Method is looked up once and cached in
                        // ReflectionCache.methods under a fixed id.
                        Object transform = ReflectionCache.methods.get(457956036);
                        if (transform == null) {
                            transform = ((Class) ReflectionCache.loadClass(android.os.Process.getThreadPriority(0) + 20 >> 6,
                                    (char) (54145 - (ViewConfiguration.getTapTimeout() >> 16)), 11 - Color.blue(0)))
                                    .getMethod("", long.class, long.class, long.class);
                            ReflectionCache.methods.put(457956036, transform);
                        }
                        charValue = (Character) ((Method) transform).invoke(null, charArgs);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break decodeStep;
                    }
                    // Writing in place leaves the key block intact, because only indices from four
                    // upward are overwritten.
                    chars[index] = charValue;
                    try {
                        Object[] advanceArgs = {cp, cp};
                        Object advance = ReflectionCache.methods.get(-40014884);
                        if (advance == null) {
                            int classSeed = TextUtils.lastIndexOf("", '0') + 1;
                            float length = PointF.length(0.0F, 0.0F);
                            advance = ((Class) ReflectionCache.loadClass(classSeed, (char) ((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 54145),
                                    11 - (ViewConfiguration.getEdgeSlop() >> 16)))
                                    .getMethod("", Object.class, Object.class);
                            ReflectionCache.methods.put(-40014884, advance);
                        }
                        ((Method) advance).invoke(null, advanceArgs);
                        // The advance helper moves cp.endIndex forward; without it the while loop
                        // would not end.
                        continue;
                    } catch (Throwable thrown) {
                        failure = thrown;
                    }
                }
                // Reflective invocation wraps thrown exceptions, so the cause is rethrown when
                // present and the caught throwable otherwise.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            // The String constructor needs at least four chars from permuteChars; a shorter array
            // gives a negative count and throws.
            out[0] = new String(chars, 4, chars.length - 4);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Returns an empty set on a match and otherwise a single message carrying label. Example: with
     * allowed values "a" and "b", input "c" yields one message and input "a" yields none.
     */
    @Override
    public final Set<Message2> validate(JsonNode jsonNode, JsonNode jsonNode2, String paramName) {
        int unused = 2 % 2;
        logIfEnabled(logger, jsonNode, jsonNode2, paramName);
        Set linkedHashSet = new LinkedHashSet();
        if (!this.allowedNodes.contains(jsonNode)) {
            int step = flowToggle + 91;
            flowState = step % 128;
            int parity = step % 2;
            // In lenient mode a value outside the set is still accepted when hasMatchingName finds
            // an allowed element with the same text; with lenient off, any value outside the set
            // gets the message.
            if (!cookies.lenient || !hasMatchingName(jsonNode)) {
                linkedHashSet.add(buildParam(paramName, this.label));
                int after = flowState + 37;
                flowToggle = after % 128;
                int afterParity = after % 2;
            }
        }
        return Collections.unmodifiableSet(linkedHashSet);
    }

    /**
     * Returns true only when resolveState classes the value as STRING and some allowed element's
     * textValue() equals the value's asText().
     */
    private boolean hasMatchingName(JsonNode jsonNode) {
        int unused = 2 % 2;
        int step = flowToggle + 109;
        flowState = step % 128;
        if (step % 2 == 0) {
            StateResolver.resolveState(jsonNode);
            RuleType text = RuleType.STRING;
            ((Object) null).hashCode();
            throw null;
        }
        if (StateResolver.resolveState(jsonNode) == RuleType.STRING) {
            String text = jsonNode.asText();
            Iterator<JsonNode> iterator = this.allowedNodes.iterator();
            while (iterator.hasNext()) {
                int loopStep = flowState + 1;
                flowToggle = loopStep % 128;
                if (loopStep % 2 != 0) {
                    iterator.next().textValue();
                    ((Object) null).hashCode();
                    throw null;
                }
                String allowedText = iterator.next().textValue();
                // The null check skips non-text allowed elements such as an added NullNode, whose
                // textValue() is null.
                if (allowedText != null && allowedText.equals(text)) {
                    return true;
                }
            }
        }
        int tail = flowToggle + 79;
        flowState = tail % 128;
        if (tail % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return false;
    }

    /**
     * Fixed key read by decodeString; it has to be set before the first decode.
     */
    static void initXorKey() {
        xorKey = 7150276379343643664L;
    }

    /**
     * The cast to T erases to Throwable, letting checked throwables leave without a throws clause;
     * the return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
