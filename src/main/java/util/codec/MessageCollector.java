/*
 * Checks each element of an array against positional rules taken from a JSON node and gathers the
 * resulting messages. The constructor turns an object node into one RuleContext shared by all
 * positions, or an array node into one RuleContext per index plus an optional keyed setting. That
 * setting is either a boolean switch or an extra rule for indexes past the list. validate walks
 * the input array and hands each index to addEntries, which picks the rule and extends the message
 * path. decode rebuilds the short strings used as that key and as the path pieces.
 */
package util.codec;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.JsonNodeType;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class MessageCollector extends AbstractRequest {

    private static final Logger2 logger;
    /**
     * One rule per array position, in node order; set only when the constructor got a non-object
     * node, otherwise null.
     */
    private List<RuleContext> children;
    /**
     * Rule for positions beyond the children list; set only when the keyed setting is an object.
     */
    private RuleContext defaultChild;
    /**
     * Rule for every position; set only for an object node, in which case children stays null.
     */
    private RuleContext singleChild;
    /**
     * When false and no defaultChild exists, each surplus position adds its own message; a boolean
     * keyed setting overwrites the initial true.
     */
    private boolean fallbackEnabled = true;
    private static int stepIndex = 1;
    private static int stepMark;
    private static int seedB = 1;
    private static int seedA;
    /**
     * Round keys that decode mixes into each pair of chars.
     */
    private static char keyA;
    private static char keyD;
    private static char keyC;
    private static char keyB;

    static {
        // The key fields must be set before decode runs, and decode is called right after.
        initKeys();
        String key = decode((android.os.Process.myPid() >> 22) + 15, new char[]{'\ua70e', '\ub63a', '\u0d1e',
                '\u0bf1', '\u0104', '\u1096', '\ud965', '\u02d7', '\u15bf', '\u2c12', '\ubb5e', '\u0c80', '\u84c6',
                '\u348f', '\u7bb5', '\u87b4'});
        logger = LoggerFactory2.getLogger(MessageCollector.class);
        int step = stepIndex + 33;
        stepMark = step % 128;
        if (step % 2 != 0) {
            int trap = 85 / 0;
        }
    }


    public MessageCollector(String path, JsonNode request, RuleContext parent, CallRouter context) {
        super(path, request, parent, RuleType2.COLLECTOR, context);
        // An object node means one rule for all positions; anything else is iterated as a list of
        // per-position rules.
        if (request.isObject()) {
            this.singleChild = new RuleContext(context, this.getSession().getName(), parent.getBaseUri(), request, parent);
        } else {
            // Each element becomes a rule bound to the session name and the parent's base URI, so
            // index i of this list checks array position i.
            this.children = new ArrayList<>();
            for (JsonNode r : request) {
                this.children.add(new RuleContext(context, this.getSession().getName(), parent.getBaseUri(), r, parent));
            }
            String key = decode(15 - (ViewConfiguration.getWindowTouchSlop() >> 8), new char[]{'\ua70e', '\ub63a',
                    '\u0d1e', '\u0bf1', '\u0104', '\u1096', '\ud965', '\u02d7', '\u15bf', '\u2c12', '\ubb5e', '\u0c80',
                    '\u84c6', '\u348f', '\u7bb5', '\u87b4'});
            // The keyed setting is read from the request behind getResponse(), not from the
            // request argument; if it is absent, fallbackEnabled stays true and defaultChild stays
            // null.
            JsonNode defaultRequest = this.getResponse().getRequest().get(key.intern());
            if (defaultRequest != null) {
                int step = stepIndex + 15;
                stepMark = step % 128;
                if (step % 2 != 0) {
                    defaultRequest.getNodeType();
                    throw null;
                }
                // A boolean sets the surplus-position switch, an object becomes the default rule,
                // and any other node type is ignored.
                if (defaultRequest.getNodeType() == JsonNodeType.BOOLEAN) {
                    step = stepIndex + 17;
                    stepMark = step % 128;
                    step = stepMark + 17;
                    stepIndex = step % 128;
                    this.fallbackEnabled = defaultRequest.booleanValue();

                } else if (defaultRequest.isObject()) {
                    // Unlike the per-position rules, this one is built without the session name.
                    this.defaultChild = new RuleContext(context, parent.getBaseUri(), defaultRequest);
                    step = stepMark + 47;
                    stepIndex = step % 128;
                }
            }
        }
        // Called last, once all rules exist, with the session's code.
        applyLocation(getSession().getCode());
    }

    /**
     * Messages keep the order they were found in, and duplicates are dropped by the LinkedHashSet.
     */
    @Override
    public final Set<Message2> validate(JsonNode request, JsonNode response, String language) {
        logIfEnabled(logger, request, response, language);
        Set<Message2> keys = new LinkedHashSet<>();
        // A non-array input yields an empty set unless the lenient flag is on, in which case it is
        // checked as a single element at position 0.
        if (!request.isArray() && !cookies.lenient) {
            return keys;
        } else if (request.isArray()) {
            // pos counts from 0, so for [a, b] addEntries sees a at 0 and b at 1.
            int pos = 0;
            int step = stepMark + 103;
            stepIndex = step % 128;
            Iterator<JsonNode> reqIt = request.iterator();
            step = stepMark + 83;
            stepIndex = step % 128;
            while (reqIt.hasNext()) {
                JsonNode requestItem = reqIt.next();
                addEntries(keys, pos++, requestItem, response, language);
            }
        } else {
            addEntries(keys, 0, request, response, language);
        }

        // The result is wrapped read-only; the early return for non-arrays hands back the plain
        // empty set instead.
        return Collections.unmodifiableSet(keys);
    }

    /**
     * Picks the rule for one position and extends the path with a decoded prefix, the index and a
     * decoded suffix before delegating to that rule.
     */
    private void addEntries(Set<Message2> keys, int pos, JsonNode request, JsonNode response, String language) {
        int step = stepMark + 3;
        stepIndex = step % 128;
        // With a single rule, every position is checked by it, whatever the index.
        if (this.singleChild != null) {
            String n = decode(KeyEvent.normalizeMetaState(0) + 1, new char[]{'\ud1f8', '\u67dc'}).intern();
            String sfx = decode(KeyEvent.normalizeMetaState(0) + 1, new char[]{'\u537d', '\ubfcb'}).intern();
            keys.addAll(this.singleChild.validate(request, response, language + n + pos + sfx));
        }

        // With, say, 3 per-position rules, positions 0 to 2 use their own rule; position 3 and
        // later go to defaultChild, or, when there is none and fallbackEnabled is false, each adds
        // a message.
        if (this.children != null) {
            step = stepMark + 77;
            stepIndex = step % 128;
            if (pos < this.children.size()) {
                RuleContext rc = this.children.get(pos);

                String n = decode(View.MeasureSpec.makeMeasureSpec(0, 0) + 1, new char[]{'\ud1f8', '\u67dc'}).intern();
                String sfx = decode(1 - KeyEvent.normalizeMetaState(0), new char[]{'\u537d', '\ubfcb'}).intern();
                keys.addAll(rc.validate(request, response, language + n + pos + sfx));
            } else {
                if (this.defaultChild != null) {
                    float complexValue = TypedValue.complexToFloat(0);
                    String n = decode((complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1) + 1,
                            new char[]{'\ud1f8', '\u67dc'}).intern();
                    long uptime = SystemClock.uptimeMillis();
                    String sfx = decode(uptime < 0L ? -1 : uptime == 0L ? 0 : 1,
                            new char[]{'\u537d', '\ubfcb'}).intern();
                    keys.addAll(this.defaultChild.validate(request, response, language + n + pos + sfx));
                } else if (!this.fallbackEnabled) {
                    // buildParam gets the unextended path and the index as text, for example "5"
                    // for the sixth element.
                    keys.add(buildParam(language, "" + pos));
                }
            }
        }
    }

    /**
     * Fixed round keys; decode reads all four, so this must run before any decode call.
     */
    static void initKeys() {
        keyA = (char)33715;
        keyD = (char)4172;
        keyC = (char)1858;
        keyB = (char)38820;
    }

    // Decodes the given chars in pairs over 16 rounds, using reflectively loaded helper methods
    private static String decode(int length, char[] data) {
        try {
            // counter.count indexes the current pair of input chars.
            Counter counter = new Counter();
            // Room for every input char, but only the first length chars are returned, so a length
            // above data.length makes new String throw.
            char[] result = new char[data.length];
            counter.count = 0;
            char[] block = new char[2];
            while (counter.count < data.length) {
                int step = seedA + 13;
                seedB = step % 128;
                // delta starts at 58224 and drops by 40503 in int arithmetic after each of the 16
                // rounds, so every round mixes differently.
                int delta = 58224;
                int round;
                if (step % 2 == 0) {
                    block[0] = data[counter.count];
                    block[0] = data[0];
                    round = 1;
                } else {
                    block[0] = data[counter.count];
                    block[1] = data[counter.count + 1];
                    round = 0;
                }
                while (round < 16) {
                    char right = block[1];
                    char left = block[0];
                    // Each round updates one half from the other: the left half, shifted and
                    // combined with delta and keyC, is passed to h with the right half and keyB,
                    // and h's result becomes the new right half.
                    int mixed = left + delta ^ (left << 4) + (char) (int) (keyC ^ 0xccfbcf74fe61b22cL);
                    int shifted = left >>> 5;
                    char first;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) keyB;
                        args[2] = shifted;
                        args[1] = mixed;
                        args[0] = (int) right;
                        // h is looked up once and cached under a fixed id; both half-steps and all
                        // later calls share that entry.
                        Object method = DynamicLoader.cache.get(-37219015);
                        if (method == null) {
                            long threadTime = SystemClock.currentThreadTimeMillis();
                            float distance = PointF.length(0.0F, 0.0F);
                            method = ((Class) DynamicLoader.loadClass(1 - (threadTime < -1L ? -1
                                    : threadTime == -1L ? 0 : 1),
                                    (char) ((distance > 0.0F ? 1 : distance == 0.0F ? 0 : -1) + 54145),
                                    TextUtils.lastIndexOf("", '0', 0, 0) + 12))
                                    .getMethod("h", int.class, int.class, int.class, int.class);
                            DynamicLoader.cache.put(-37219015, method);
                        }
                        first = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        // Method.invoke wraps failures in InvocationTargetException, so the cause
                        // is rethrown to surface the helper's own exception.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    block[1] = first;
                    char other = block[0];
                    // The second half-step mirrors the first, feeding the new right half with keyA
                    // and keyD into h to get the new left half.
                    int mixedNext = first + delta ^ (first << 4) + (char) (int) (keyA ^ 0xccfbcf74fe61b22cL);
                    int shiftedNext = first >>> 5;
                    char second;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) keyD;
                        args[2] = shiftedNext;
                        args[1] = mixedNext;
                        args[0] = (int) other;
                        Object method = DynamicLoader.cache.get(-37219015);
                        if (method == null) {
                            float maxVolume = AudioTrack.getMaxVolume();
                            method = ((Class) DynamicLoader.loadClass((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1,
                                    (char) (54145 - Color.blue(0)), View.resolveSize(0, 0) + 11))
                                    .getMethod("h", int.class, int.class, int.class, int.class);
                            DynamicLoader.cache.put(-37219015, method);
                        }
                        second = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    block[0] = second;
                    delta -= 40503;
                    round++;
                }
                // After the rounds, the pair is written back at the same index it was read from.
                result[counter.count] = block[0];
                result[counter.count + 1] = block[1];
                try {
                    Object[] args = {counter, counter};
                    // The loop body never increments counter.count; it relies on f, called with
                    // the counter twice and cached like h, to advance it to the next pair.
                    Object method = DynamicLoader.cache.get(1048351959);
                    if (method == null) {
                        int base = ViewConfiguration.getKeyRepeatTimeout() >> 16;
                        char id = (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 54145);
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        method = ((Class) DynamicLoader.loadClass(base, id,
                                (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 10))
                                .getMethod("f", Object.class, Object.class);
                        DynamicLoader.cache.put(1048351959, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                step = seedB + 117;
                seedA = step % 128;
            }

            return new String(result, 0, length);
        } catch (Throwable thrown) {
            // Any failure, checked or not, propagates unchanged through sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Rethrows the given Throwable unchecked: the cast to T is erased, so checked exceptions pass
     * without a throws clause, and the RuntimeException return type lets callers write throw
     * sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
