/*
 * Validates a JSON value against a list of alternative subschemas and accepts it as soon as one
 * alternative yields no messages. The constructor builds one RuleContext per element of the schema
 * array, all sharing the parent's base URI. validate walks these children in order, first
 * pre-checking a child with a value matcher found in its rules under a decoded key, then running
 * the child's full validation. Messages from every failing child are merged into an
 * insertion-ordered set. The static counters flowState and flowToggle are shared by all instances
 * and rewritten on each step without locking.
 */
package util.codec;

import com.fasterxml.jackson.databind.JsonNode;

import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class CompositeRule extends AbstractRequest {
    /**
     * decodeState and decodeToggle are only advanced inside decodeString and do not feed into the
     * decoded text.
     */
    private static int decodeToggle;
    private static int decodeState = 1;
    /**
     * Set once by initXorKey in the static initializer; decodeString mixes it with a fixed
     * constant before XOR-ing each transformed character.
     */
    private static long xorKey;
    /**
     * flowState and flowToggle are counters kept modulo 128 and rewritten by the constructor and
     * validate; the parity of their sums selects which branch runs.
     */
    private static int flowState = 1;
    /**
     * Shared logger handed to logIfEnabled on every validate call.
     */
    private static final Logger2 logger;
    private static int flowToggle;
    /**
     * One context per schema array element, kept in schema order so validate tries the
     * alternatives in that order.
     */
    private List<RuleContext> children;

    static {
        // The key has to be in place before any decodeString call, so it is initialised first in
        // the static block.
        initXorKey();
        logger = LoggerFactory2.getLogger(MissingResolver.class);
        int step = flowState + 75;
        flowToggle = step % 128;
        if (step % 2 != 0) {
            int unusedQuotient = 86 / 0;
        }
    }

    public CompositeRule(String name, JsonNode schemaNode, RuleContext parentContext, CallRouter callRouter) {
        super(name, schemaNode, parentContext, RuleType2.COMPOSITE, callRouter);
        this.children = new ArrayList();
        // size() of an array node is its element count; for an empty array no children are built,
        // and validate then returns an empty set, accepting any value.
        int size = schemaNode.size();
        int unused = 2 % 2;
        for (int i = 0; i < size; i++) {
            // Each child is built from element i with the session's name, the parent's base URI
            // and parentContext as its parent.
            this.children.add(new RuleContext(callRouter, getSession().getName(), parentContext.getBaseUri(), schemaNode.get(i), parentContext));
            int step = flowToggle + 45;
            flowState = step % 128;
            if (step % 2 == 0) {
                int unusedQuotient = 4 / 2;
            }
        }
    }

    /**
     * Returns an empty set as soon as a child accepts jsonNode; otherwise returns an unmodifiable
     * union of all child messages plus one message per failed matcher pre-check. Example: with
     * three children where the first fails with message A and the second yields none, the loop
     * stops at the second, returns its empty set and discards A.
     */
    @Override
    public final Set<Message2> validate(JsonNode jsonNode, JsonNode jsonNode2, String paramName) {
        int unused = 2 % 2;
        logIfEnabled(logger, jsonNode, jsonNode2, paramName);
        // LinkedHashSet keeps first-seen order and drops duplicate messages coming from different
        // children.
        Set linkedHashSet = new LinkedHashSet();
        Iterator<RuleContext> iterator = this.children.iterator();
        while (iterator.hasNext()) {
            int step = flowToggle + 41;
            flowState = step % 128;
            int parity = step % 2;
            RuleContext ruleContext = iterator.next();
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            // The seed follows the sign of the zoom-controls timeout: a positive timeout gives
            // 3390 - 1 = 3389, the same seed the even branch below uses for its lookup, since
            // makeMeasureSpec(0, 0) is 0.
            int keySeed = 3390 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
            Object[] key = new Object[1];
            decodeString(new char[]{}, keySeed, key);
            // Breaking out of this block skips the pre-check and sends the child straight to full
            // validation.
            checkMatcher:
            {
                // Only children whose rules contain the decoded key get the matcher pre-check; the
                // rest go directly to full validation.
                if (ruleContext.rules.containsKey(((String) key[0]).intern())) {
                    int branch = flowState + 119;
                    flowToggle = branch % 128;
                    ValueMatcher2 valueMatcher;
                    if (branch % 2 != 0) {
                        int lookupSeed = 2228 / View.MeasureSpec.makeMeasureSpec(0, 0);
                        Object[] lookupKey = new Object[1];
                        decodeString(new char[]{}, lookupSeed, lookupKey);
                        valueMatcher = (ValueMatcher2) ruleContext.rules.get(((String) lookupKey[0]).intern());
                        if (valueMatcher.getKind() == RuleType.ANY) {
                            break checkMatcher;
                        }
                    } else {
                        int lookupSeed = 3389 - View.MeasureSpec.makeMeasureSpec(0, 0);
                        Object[] lookupKey = new Object[1];
                        decodeString(new char[]{}, lookupSeed, lookupKey);
                        valueMatcher = (ValueMatcher2) ruleContext.rules.get(((String) lookupKey[0]).intern());
                        // A matcher of kind ANY gets no pre-check, so the child falls through to
                        // its full validation.
                        if (valueMatcher.getKind() == RuleType.ANY) {
                            break checkMatcher;
                        }
                    }
                    // When the matcher rejects the value, one message naming the matcher's kind is
                    // recorded and continue skips the child's full validation, so a mismatch here
                    // adds a single message instead of the child's whole set.
                    if (!valueMatcher.matches(jsonNode)) {
                        linkedHashSet.add(buildParam(paramName, valueMatcher.getKind().toString()));
                        continue;
                    }
                }
            }
            Set<Message2> childMessages = ruleContext.validate(jsonNode, jsonNode2, paramName);
            // A child without messages makes the whole node valid.
            if (childMessages.isEmpty()) {
                // The child's own set is returned, so messages gathered from earlier children are
                // dropped.
                return childMessages;
            }
            // This alternative failed, so its messages are merged and the loop moves on to the
            // next child.
            linkedHashSet.addAll(childMessages);
            int tail = flowState + 119;
            flowToggle = tail % 128;
            int tailParity = tail % 2;
        }
        // Reached only when no child passed; the wrapper stops callers from altering the collected
        // messages.
        return Collections.unmodifiableSet(linkedHashSet);
    }

    // Decodes an obfuscated string into out[0].
    private static void decodeString(char[] encoded, int seed, Object[] out) {
        try {
            int unused = 2 % 2;
            // pair.first is the running index and pair.second carries the seed; both loops end
            // only because the advance helper moves pair.first forward.
            SizePair pair = new SizePair();
            pair.second = seed;
            int length = encoded.length;
            // Holds one transformed long per input character until the second pass narrows them.
            long[] state = new long[length];
            pair.first = 0;
            int step = decodeState + 7;
            decodeToggle = step % 128;
            if (step % 2 != 0) {
                int unusedRemainder = 4 % 5;
            }
            Throwable failure;
            // First pass transforms each character through a reflectively loaded helper and XORs
            // the result with the mixed key; the inner loop then copies every long into a char.
            while (true) {
                if (pair.first >= encoded.length) {
                    char[] result = new char[length];
                    pair.first = 0;
                    while (true) {
                        if (pair.first >= encoded.length) {
                            out[0] = new String(result);
                            return;
                        }
                        int innerStep = decodeState + 91;
                        decodeToggle = innerStep % 128;
                        int innerParity = innerStep % 2;
                        // The cast keeps only the low 16 bits of each long.
                        result[pair.first] = (char) (int) state[pair.first];
                        try {
                            Object[] advanceArgs = {pair, pair};
                            // The helper Method is looked up once and cached in
                            // ReflectionCache.methods under a fixed id, so later calls skip
                            // loadClass and getMethod.
                            Object advance = ReflectionCache.methods.get(-463661606);
                            if (advance == null) {
                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                advance = ((Class) ReflectionCache.loadClass(1
                                        - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                                        (char) (54145 - ExpandableListView.getPackedPositionType(0L)),
                                        TextUtils.getTrimmedLength("") + 11)).getMethod("", Object.class, Object.class);
                                ReflectionCache.methods.put(-463661606, advance);
                            }
                            ((Method) advance).invoke(null, advanceArgs);
                        } catch (Throwable thrown) {
                            // Storing the failure and breaking leads to the rethrow below the
                            // outer loop.
                            failure = thrown;
                            break;
                        }
                    }
                    break;
                }
                int index = pair.first;
                char current = encoded[pair.first];
                long value;
                try {
                    Object[] valueArgs = new Object[3];
                    valueArgs[2] = pair;
                    valueArgs[1] = pair;
                    // The character goes to the helper as its int code, together with the shared
                    // pair.
                    valueArgs[0] = (int) current;
                    Object transform = ReflectionCache.methods.get(1805159722);
                    if (transform == null) {
                        transform = ((Class) ReflectionCache.loadClass(TextUtils.lastIndexOf("", '0', 0, 0) + 1,
                                (char) (54145 - TextUtils.getOffsetAfter("", 0)),
                                11 - View.resolveSizeAndState(0, 0, 0)))
                                .getMethod("", int.class, Object.class, Object.class);
                        ReflectionCache.methods.put(1805159722, transform);
                    }
                    // The helper must return a boxed Long; any other result fails the cast and
                    // goes down the rethrow path.
                    value = (Long) ((Method) transform).invoke(null, valueArgs);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break;
                }
                // The effective mask is xorKey XOR a fixed constant, recomputed for every
                // character rather than stored.
                state[index] = value ^ (xorKey ^ 0x827af114ba35298fL);
                try {
                    Object[] advanceArgs = {pair, pair};
                    Object advance = ReflectionCache.methods.get(-463661606);
                    if (advance == null) {
                        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        advance = ((Class) ReflectionCache.loadClass(convertQuartSecToDecDegrees > 0.0 ? 1
                                : convertQuartSecToDecDegrees == 0.0 ? 0 : -1,
                                (char) (54145 - TextUtils.indexOf("", "", 0)),
                                (ViewConfiguration.getDoubleTapTimeout() >> 16) + 11))
                                .getMethod("", Object.class, Object.class);
                        ReflectionCache.methods.put(-463661606, advance);
                    }
                    ((Method) advance).invoke(null, advanceArgs);
                    continue;
                } catch (Throwable thrown) {
                    failure = thrown;
                }
                break;
            }
            // Reflective invocation wraps thrown exceptions in InvocationTargetException, so the
            // underlying cause is rethrown when present and the caught throwable itself otherwise.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // Routing through sneakyThrow lets checked throwables escape a method that declares
            // none.
            throw sneakyThrow(undeclared);
        }
    }

    static void initXorKey() {
        xorKey = 3414661857468197494L;
    }

    /**
     * The cast to T erases to Throwable, so any throwable leaves without a throws clause; the
     * RuntimeException return type is never produced and only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
