/*
 * Validates a JSON number against a limit read from the rule definition. The constructor rejects
 * non-numeric definitions, reads an optional boolean flag that makes equality count, and picks one
 * of two ValueMatcher implementations once. validate logs, runs a dispatched precheck, then
 * returns one message carrying the threshold when the matcher reports the candidate lies above the
 * limit. Message texts and lookup keys come from decode, which reads the key fields, so the static
 * block runs initKeys before its own decode call.
 */
package util.codec;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.JsonNodeType;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Collections;
import java.util.Set;

public class RangeRule extends AbstractRequest {

    /**
     * Key characters used by each decode round; initKeys is their only writer, so they must be set
     * before any call to decode.
     */
    private static char secondKeyShift;
    private static char firstKey;
    private static char firstKeyShift;
    private static char secondKey;

    static {
        initKeys();
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        // The length argument is 15 minus the sign (-1, 0 or 1) of the packed position, so it lies
        // between 14 and 16.
        decode(new char[]{}, 15 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1), new Object[1]);
    }

    /**
     * When false, a candidate equal to the limit does not match; only a boolean node in the
     * definition can change it.
     */
    private boolean inclusive = false;

    /**
     * Chosen once in the constructor; matches is true when the candidate is above the limit, or
     * equal to it while inclusive is set.
     */
    private final ValueMatcher rangeCheck;

    private static final Logger2 logger = LoggerFactory2.getLogger(RangeRule.class);

    public RangeRule(String name, JsonNode request, RuleContext context, CallRouter router) {
        super(name, request, context, RuleType2.RANGE, router);

        // Any definition that is not a JSON number is rejected here, before the flag or matcher is
        // set up.
        if (request.getNodeType() != JsonNodeType.NUMBER) {
            Object[] decoded = new Object[1];
            // Thread priorities run from -20 to 19, so (priority + 20) is 0 to 39, shifting right
            // by 6 gives 0, and the length is 29.
            decode(new char[]{}, (android.os.Process.getThreadPriority(0) + 20 >> 6) + 29, decoded);
            throw new MessageException(((String) decoded[0]).intern());
        }

        // optional boolean flag looked up on the definition node
        Object[] decoded = new Object[1];
        decode(new char[]{}, TextUtils.lastIndexOf("", '0', 0, 0) + 17, decoded);
        // A missing node or a node of any other type leaves inclusive false.
        final JsonNode node = getResponse().getRequest().get(((String) decoded[0]).intern());
        if (node != null && node.getNodeType() == JsonNodeType.BOOLEAN) {
            this.inclusive = node.booleanValue();
        }

        applyLocation(getSession().getCode());

        // Kept as text so the BigDecimal comparisons use the limit exactly as written rather than
        // a rounded double.
        final String limitText = request.asText();

        // The long-based matcher is used only when the definition is an int or long and the header
        // value equals the INTEGER type name; any other combination falls to the decimal matcher.
        if ((request.isInt() || request.isLong()) && RuleType.INTEGER.toString().equals(getHeaderValue())) {

            final long limitValue = request.longValue();

            rangeCheck = new ValueMatcher() {
                @Override
                public final boolean matches(JsonNode candidate) {
                    // Values too large for a long are compared as BigInteger; with limit 10,
                    // candidate 10 matches only when inclusive is set.
                    if (candidate.isBigInteger()) {
                        final BigInteger target = candidate.bigIntegerValue();
                        final BigInteger limit = new BigInteger(request.asText());
                        final int comparisonResult = target.compareTo(limit);
                        return comparisonResult > 0 || (comparisonResult == 0 && inclusive);
                    } else {
                        // Decimal candidates are compared through their text so a fractional part
                        // is not lost.
                        if (candidate.isBigDecimal()) {
                            final BigDecimal limit = new BigDecimal(limitText);
                            final int comparisonResult = new BigDecimal(candidate.asText()).compareTo(limit);
                            return comparisonResult > 0 || comparisonResult == 0 && inclusive;
                        } else {
                            // With limit 10, candidate 11 gives 10 < 11 and matches, candidate 9
                            // does not.
                            final long requestValue = candidate.longValue();
                            return limitValue < requestValue || (limitValue == requestValue && inclusive);
                        }
                    }
                }

                @Override
                public final String getThreshold() {
                    return String.valueOf(limitValue);
                }
            };
        } else {

            rangeCheck = new ValueMatcher() {
                @Override
                public final boolean matches(JsonNode candidate) {
                    // Infinities are settled before the BigDecimal branch, since BigDecimal cannot
                    // parse them: an infinite positive limit never matches, a negative one always
                    // does, and infinite candidates follow the same logic.
                    if (request.isDouble() && request.doubleValue() == Double.POSITIVE_INFINITY) {
                        return false;
                    } else if (request.isDouble() && request.doubleValue() == Double.NEGATIVE_INFINITY) {
                        return true;
                    } else if (candidate.isDouble() && candidate.doubleValue() == Double.NEGATIVE_INFINITY) {
                        return false;
                    } else if (candidate.isDouble() && candidate.doubleValue() == Double.POSITIVE_INFINITY) {
                        return true;
                    } else {
                        final BigDecimal limit = new BigDecimal(limitText);
                        // compareTo ignores scale, so limit 2.5 and candidate 2.50 compare equal
                        // and match only when inclusive is set.
                        final int value = new BigDecimal(candidate.asText()).compareTo(limit);

                        return value > 0 || (inclusive && value == 0);
                    }
                }

                @Override
                public final String getThreshold() {
                    // Reported exactly as written in the definition.
                    return limitText;
                }
            };
        }
    }

    /**
     * Decodes an encrypted string constant of the given length into the first slot of {@code output}.
     */
    private static void decode(char[] input, int length, Object[] output) {
        // Input is consumed two chars at a time; each pair goes through 16 rounds in which one
        // half is mixed with the other half, a key char and the running sum, and passed as four
        // ints to a reflectively loaded static method whose char result replaces that half.
        try {
            CipherState state = new CipherState();
            char[] decoded = new char[input.length];
            state.index = 0;
            char[] block = new char[2];
            while (state.index < input.length) {
                // Starts at 58224 and drops by 40503 after each round, giving 58224 - 16 * 40503 =
                // -589824 after the last.
                int sum = 58224;
                block[0] = input[state.index];
                block[1] = input[state.index + 1];
                try {
                    for (int round = 0; round < 16; round++) {
                        char low = block[1];
                        char high = block[0];
                        int mixed = high + sum ^ (high << 4) + (char) (int) (firstKeyShift ^ 0xccfbcf74fe61b22cL);
                        int shifted = high >>> 5;
                        char key = firstKey;
                        Object[] args = new Object[4];
                        args[3] = (int) key;
                        args[2] = shifted;
                        args[1] = mixed;
                        args[0] = (int) low;
                        // The helper is loaded once and cached under this key; the second half
                        // uses the same key, so it normally finds the method cached by the first.
                        Object method = RuntimeLoader.methodCache.get(-37219015);
                        if (method == null) {
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            method = ((Class) RuntimeLoader.loadClass((globalActionKeyTimeout < 0L ? -1
                                    : globalActionKeyTimeout == 0L ? 0 : 1) - 1, (char) (54145 - Color.red(0)),
                                    (ViewConfiguration.getPressedStateDuration() >> 16) + 11))
                                    .getMethod("", int.class, int.class, int.class, int.class);
                            RuntimeLoader.methodCache.put(-37219015, method);
                        }
                        char charValue = (Character) ((Method) method).invoke(null, args);
                        // The updated low half feeds the mixing of the high half in the same
                        // round.
                        block[1] = charValue;

                        char first = block[0];
                        int mixedSecond = charValue + sum ^ (charValue << 4) + (char) (int) (secondKeyShift ^ 0xccfbcf74fe61b22cL);
                        int shiftedSecond = charValue >>> 5;
                        char keySecond = secondKey;
                        Object[] argsSecond = new Object[4];
                        argsSecond[3] = (int) keySecond;
                        argsSecond[2] = shiftedSecond;
                        argsSecond[1] = mixedSecond;
                        argsSecond[0] = (int) first;
                        Object methodSecond = RuntimeLoader.methodCache.get(-37219015);
                        if (methodSecond == null) {
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            methodSecond = ((Class) RuntimeLoader.loadClass(1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                                    (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 54145),
                                    11 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)))
                                    .getMethod("", int.class, int.class, int.class, int.class);
                            RuntimeLoader.methodCache.put(-37219015, methodSecond);
                        }
                        block[0] = (Character) ((Method) methodSecond).invoke(null, argsSecond);
                        sum -= 40503;
                    }
                    decoded[state.index] = block[0];
                    decoded[state.index + 1] = block[1];

                    // advances the read position to the next block
                    Object[] advanceArgs = {state, state};
                    Object advance = RuntimeLoader.methodCache.get(1048351959);
                    if (advance == null) {
                        advance = ((Class) RuntimeLoader.loadClass(TextUtils.getOffsetAfter("", 0),
                                (char) (Color.argb(0, 0, 0, 0) + 54145), (KeyEvent.getMaxKeyCode() >> 16) + 11))
                                .getMethod("", Object.class, Object.class);
                        RuntimeLoader.methodCache.put(1048351959, advance);
                    }
                    ((Method) advance).invoke(null, advanceArgs);
                } catch (Throwable e) {
                    // Method.invoke wraps failures thrown inside the helper, so the cause is
                    // rethrown in preference to the wrapper.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // Only the first length chars of the result become the output string.
            output[0] = new String(decoded, 0, length);
        } catch (Throwable thrown) {
            // Routes any Throwable, checked or not, out of decode without a throws clause.
            throw rethrow(thrown);
        }
    }

    @Override
    public final Set<Message2> validate(JsonNode request, JsonNode headerRequest, String headerValue) {
        logIfEnabled(logger, request, headerRequest, headerValue);

        // When the dispatched check returns false the request yields no message, whatever its
        // value.
        if (!(Boolean) ValueMatcher2.dispatchCall(new Object[]{request, Boolean.valueOf(cookies.lenient)}, 1757649631, -1757649631,
                (int) System.currentTimeMillis())) {
            return Collections.emptySet();
        }

        // A match produces exactly one message carrying the threshold text.
        if (rangeCheck.matches(request)) {

            return Collections.singleton(buildParam(headerValue, rangeCheck.getThreshold()));
        } else {
            return Collections.emptySet();
        }
    }

    /**
     * Assigns the four key chars read by decode's rounds.
     */
    static void initKeys() {
        secondKeyShift = '\u6d00';
        secondKey = '\u7408';
        firstKeyShift = '\u5b9a';
        firstKey = '\u448d';
    }

    /**
     * The unchecked cast lets a checked Throwable escape undeclared; the method never returns
     * normally, and its return type lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
