/*
 * Minimum-value check for JSON numbers, built from a rule node that must be numeric. The
 * constructor reads an optional boolean flag from the parent rule node into exclusive. It then
 * picks one of two ValueMatcher implementations: an exact long comparison when the rule value is
 * an int or long and the header value names the integer type, and a BigDecimal comparison
 * otherwise. validate runs a pre-check through ValueMatcher2.dispatchCall. If that passes, it
 * reports one message carrying the threshold whenever the matcher finds the value below the
 * minimum, or equal to it when exclusive. The flag key and the error text are produced at run time
 * by decodeChars.
 */
package util.codec;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.JsonNodeType;

import android.graphics.Color;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Collections;
import java.util.Set;

public class MinimumRule extends AbstractRequest {
    /**
     * counterA and counterB are shared static counters stepped modulo 128 in the constructor,
     * validate and the static block; their parity decides whether some branches run.
     */
    private static int counterA = 1;
    private static int baseIndex = 1;
    private static int nextIndex;
    private static int counterB;
    private static final Logger2 logger;
    /**
     * Key values mixed into every decoded character; they are set by initKeys before the first
     * decode.
     */
    private static long keyLong;
    private static int keyInt;
    private static char keyChar3;
    private final ValueMatcher matcher;
    /**
     * When true, a value equal to the minimum is reported as well, not only a value below it.
     */
    private boolean exclusive;


    public MinimumRule(final String s, final JsonNode request, final RuleContext ruleContext, final CallRouter callRouter) {
        super(s, request, ruleContext, RuleType2.MINIMUM, callRouter);
        this.exclusive = false;
        if (request.getNodeType() == JsonNodeType.NUMBER) {
            final JsonNode parentNode = this.getResponse().getRequest();
            final char[] array = {'\ue6c3', '\u7aad', '\uc123', '\u73aa', '\u9ec5', '\u7692', '\u5bd5', '\u2c60', '\u4b46', '\ud0bb', '\u63d2', '\u5bd9', '\u2270', '\u3b9c', '\ua7a0', '\u8c57'};
            final char[] array2 = {'\u5b9b', '\u9040', '\u8e72', '\u7e82'};
            final int n = -1 - (byte) KeyEvent.getModifierMetaStateMask();
            final char[] array3 = {'\u2079', '\u92a2', '\u4099', '\u449a'};
            final Object[] array4 = {null};
            decodeChars(array, array2, n, array3, (char)(33422 - View.MeasureSpec.getMode(0)), array4);
            // get returns null when the parent has no such key, so a missing flag leaves exclusive
            // false.
            final JsonNode flagNode = parentNode.get(((String)array4[0]).intern());
            if (flagNode != null && flagNode.getNodeType() == JsonNodeType.BOOLEAN) {
                // exclusive takes the flag's value only when counterA + 117 is even; with counterA
                // still at its initial 1 the sum is 118, so the flag is applied.
                final int step = MinimumRule.counterA + 117;
                MinimumRule.counterB = step % 128;
                if (step % 2 == 0) {
                    this.exclusive = flagNode.booleanValue();
                }
            }
            applyLocation(getSession().getCode());
            // The rule node's text form is kept as the threshold, both for BigDecimal and
            // BigInteger parsing and for the message text.
            final String threshold = request.asText();
            // Both matchers return true when the value falls below the minimum.
            if (!request.isInt() && !request.isLong() || !RuleType.INTEGER.toString().equals(this.getHeaderValue())) {
                // Chosen when the rule value is not an int or long, or when the header value is
                // not the integer type name; for example, a minimum of 2.5, or of 3 under any
                // other type, lands here.
                this.matcher = new ValueMatcher() {
                    @Override
                    public final boolean matches(final JsonNode node) {
                        // Infinite doubles are settled before BigDecimal is reached, because new
                        // BigDecimal throws NumberFormatException on the text Infinity. A minimum
                        // of negative infinity is never broken, and a minimum of positive infinity
                        // always is.
                        if (request.isDouble() && request.doubleValue() == Double.NEGATIVE_INFINITY) {
                            return false;
                        }
                        if (request.isDouble() && request.doubleValue() == Double.POSITIVE_INFINITY) {
                            return true;
                        }
                        if (node.isDouble() && node.doubleValue() == Double.NEGATIVE_INFINITY) {
                            return true;
                        }
                        if (node.isDouble() && node.doubleValue() == Double.POSITIVE_INFINITY) {
                            return false;
                        }
                        final BigDecimal decimal = new BigDecimal(threshold);
                        // compareTo ignores scale, so 2.50 against a threshold of 2.5 gives 0 and
                        // is reported only when exclusive.
                        final int value = new BigDecimal(node.asText()).compareTo(decimal);
                        return value < 0 || exclusive && value == 0;
                    }

                    @Override
                    public final String getThreshold() {
                        return threshold;
                    }
                };
                // Leaves the constructor here so the final matcher field is assigned once; the
                // long matcher below serves only integral rule values.
                MinimumRule.counterB = (MinimumRule.counterA + 15) % 128;
                return;
            }
            // longValue is exact here because this path is reached only when the rule value is an
            // int or a long.
            final long limit = request.longValue();
            this.matcher = new ValueMatcher() {
                @Override
                public final boolean matches(final JsonNode node) {
                    // A BigInteger node may exceed the long range, so it is compared with the
                    // threshold text as a BigInteger rather than through longValue.
                    if (node.isBigInteger()) {
                        final int value = node.bigIntegerValue().compareTo(new BigInteger(threshold));
                        return value < 0 || exclusive && value == 0;
                    }
                    // A string node is compared through BigDecimal, so the text 7.5 against a
                    // minimum of 8 gives -1 and is reported; text that is not a number makes the
                    // BigDecimal constructor throw NumberFormatException.
                    if (node.getNodeType() == JsonNodeType.STRING) {
                        final BigDecimal decimal = new BigDecimal(threshold);
                        final int value = new BigDecimal(node.asText()).compareTo(decimal);
                        return value < 0 || exclusive && value == 0;
                    }
                    // For a limit of 10: value 9 is reported, 10 is reported only when exclusive,
                    // and 11 never is. A double node's longValue drops the fraction, so 9.9 is
                    // compared as 9.
                    final long d = node.longValue();
                    return limit > d || exclusive && limit == d;
                }

                @Override
                public final String getThreshold() {
                    // The message shows the parsed long, so a rule written as 10 gives the text
                    // 10.
                    return String.valueOf(limit);
                }
            };
        }
        else {
            // A rule value that is not a number cannot form a minimum: a message is decoded and
            // thrown as MessageException, so no MinimumRule is built.
            final char[] array = {'\u29be', '\u5357', '\u0164', '\ubffa', '\u1ef8', '\u2d1c', '\u6dbb', '\uc65d', '\ue934', '\uba1c', '\uac87', '\u9db4', '\u8aed', '\u1678', '\ubdbb', '\u9879', '\u4712', '\u78bf', '\ud0b3', '\uf5af', '\u17d0', '\u0b63', '\ufd1f', '\u1b0b', '\ua25b', '\u7292', '\u87a4', '\u9a90', '\u0881'};
            final char[] array2 = {'\u4beb', '\ufcf8', '\u1281', '\ubb21'};
            final int n2 = (ViewConfiguration.getEdgeSlop() >> 16) - 2114127797;
            final char[] array3 = {'\u2079', '\u92a2', '\u4099', '\u449a'};
            final long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            final Object[] array4 = {null};
            decodeChars(array, array2, n2, array3, (char)(8465 - ((packedPositionForChild < 0L) ? -1 : ((packedPositionForChild == 0L) ? 0 : 1))), array4);
            throw new MessageException(((String)array4[0]).intern());
        }
    }

    // Decodes the char data into a String stored in array4[0].
    private static void decodeChars(final char[] array, final char[] array2, final int n, final char[] array3, final char c, final Object[] array4) {
        // Works on copies of array2 and array3, so the caller's arrays stay unchanged; the first
        // char of the first copy is XORed with c, and n is added to the third char of the second
        // copy. One output char is produced per char of array. Each round asks reflected static
        // methods for two indexes from a ColorCode state object and updates that state and the
        // copies. It then XORs the state's tag, the input char and the three key fields into the
        // result.
        try {
            final ColorCode x = new ColorCode();
            final char[] array5 = new char[array2.length];
            final char[] array6 = new char[array3.length];
            System.arraycopy(array2, 0, array5, 0, array5.length);
            System.arraycopy(array3, 0, array6, 0, array6.length);
            array5[0] ^= c;
            array6[2] += (char)n;
            final char[] array7 = new char[array.length];
            x.channel = 0;
            MinimumRule.nextIndex = (MinimumRule.baseIndex + 99) % 128;
            while (x.channel < array7.length) {
                MinimumRule.nextIndex = (MinimumRule.baseIndex + 67) % 128;
                int index1;
                int index2;
                try {
                    // Each reflected Method is looked up once and kept in
                    // ClassResolver.methodCache under a fixed int key, so later rounds and later
                    // calls skip getMethod.
                    Object method = ClassResolver.methodCache.get(-1010293658);
                    if (method == null) {
                        final long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        method = ((Class) ClassResolver.resolveClass(1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                                (char) (Color.alpha(0) + 54145),
                                (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 11))
                                .getMethod("e", Object.class);
                        ClassResolver.methodCache.put(-1010293658, method);
                    }
                    // The values returned by e and d index the four-char copies array6 and array5,
                    // so they must stay within 0 to 3.
                    index1 = (Integer) ((Method) method).invoke(null, x);
                    Object method2 = ClassResolver.methodCache.get(-1221644571);
                    if (method2 == null) {
                        method2 = ((Class) ClassResolver.resolveClass(ViewConfiguration.getMaximumDrawingCacheSize() >> 24,
                                (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 54145),
                                (ViewConfiguration.getLongPressTimeout() >> 16) + 11)).getMethod("d", Object.class);
                        ClassResolver.methodCache.put(-1221644571, method2);
                    }
                    index2 = (Integer) ((Method) method2).invoke(null, x);
                }
                catch (Throwable t) {
                    // Reflection wraps a failure of the invoked method in
                    // InvocationTargetException; rethrowing its cause surfaces the original
                    // exception instead of the wrapper.
                    final Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                // array5 is read at channel modulo 4 because it holds four chars; channel 6, for
                // example, reads array5[2].
                final int mixed = array5[x.channel % 4] * 32718;
                final char key = array6[index1];
                try {
                    Object method = ClassResolver.methodCache.get(2000121538);
                    if (method == null) {
                        final int maxKeyCode = KeyEvent.getMaxKeyCode() >> 16;
                        final float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        final double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        method = ((Class) ClassResolver.resolveClass(maxKeyCode,
                                (char) (54145 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)),
                                11 - (convertQuartSecToDecDegrees > 0.0 ? 1
                                : convertQuartSecToDecDegrees == 0.0 ? 0 : -1)))
                                .getMethod("a", Object.class, int.class, int.class);
                        ClassResolver.methodCache.put(2000121538, method);
                    }
                    ((Method) method).invoke(null, x, mixed, (int) key);
                }
                catch (Throwable t) {
                    final Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                final int mixed2 = array5[index2] * 32718;
                final char key2 = array6[index1];
                char charValue;
                try {
                    Object method = ClassResolver.methodCache.get(600798867);
                    if (method == null) {
                        final int fadeDuration = ViewConfiguration.getScrollBarFadeDuration() >> 16;
                        final float complexToFloat = TypedValue.complexToFloat(0);
                        method = ((Class) ClassResolver.resolveClass(fadeDuration,
                                (char) (54145 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)),
                                TextUtils.getTrimmedLength("") + 11)).getMethod("b", int.class, int.class);
                        ClassResolver.methodCache.put(600798867, method);
                    }
                    // The char returned by b is written back into array6 at index2 on the
                    // following line and feeds later rounds.
                    charValue = (Character) ((Method) method).invoke(null, mixed2, (int) key2);
                }
                catch (Throwable t) {
                    final Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                array6[index2] = charValue;
                array5[index2] = x.tag;
                // Each key field is XORed with the same 64-bit constant before use, and the cast
                // to char keeps only the low 16 bits of the combined value.
                array7[x.channel] = (char) (int) (array5[index2] ^ array[x.channel] ^ (MinimumRule.keyLong ^ 0xE5E44F5CF60C45BEL)
                        ^ (int) (MinimumRule.keyInt ^ 0xE5E44F5CF60C45BEL) ^ (char) (int) (MinimumRule.keyChar3 ^ 0xE5E44F5CF60C45BEL));
                x.channel++;
            }
            // The result goes out through array4[0] because the method itself returns nothing.
            array4[0] = new String(array7);
        }
        catch (Throwable t) {
            // sneakyThrow rethrows any Throwable, checked ones included, without declaring it, so
            // a failed decode reaches the caller unchanged.
            throw sneakyThrow(t);
        }
    }

    /**
     * Returns an empty set, without consulting the matcher, when the dispatched pre-check on the
     * value and the lenient setting yields false. Otherwise it returns one message with the
     * threshold text when the matcher reports a breach.
     */
    @Override
    public final Set<Message2> validate(final JsonNode request3, final JsonNode request4, final String s) {
        logIfEnabled(MinimumRule.logger, request3, request4, s);
        if (!(Boolean) ValueMatcher2.dispatchCall(new Object[] { request3, Boolean.valueOf(cookies.lenient) }, 1757649631, -1757649631, (int) System.currentTimeMillis())) {
            final Set<Message2> set = Collections.emptySet();
            final int step = MinimumRule.counterB + 61;
            MinimumRule.counterA = step % 128;
            if (step % 2 == 0) {
                throw null;
            }
            return set;
        }
        // matcher is always set at this point, since the constructor throws for any rule value
        // that is not a number.
        if (this.matcher.matches(request3)) {
            MinimumRule.counterA = (MinimumRule.counterB + 13) % 128;
            return Collections.singleton(this.buildParam(s, this.matcher.getThreshold()));
        }
        return Collections.emptySet();
    }

    /**
     * Must run before any decodeChars call, because every decoded char is mixed with these three
     * fields; the static block calls it first.
     */
    static void initKeys() {
        keyLong = -6809988246065486393L;
        keyInt = -166967874;
        keyChar3 = '\u45be';
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // initKeys comes first because the decode on the following lines reads the key fields.
        initKeys();
        final char[] array = {'\ue6c3', '\u7aad', '\uc123', '\u73aa', '\u9ec5', '\u7692', '\u5bd5', '\u2c60', '\u4b46', '\ud0bb', '\u63d2', '\u5bd9', '\u2270', '\u3b9c', '\ua7a0', '\u8c57'};
        final char[] array2 = {'\u5b9b', '\u9040', '\u8e72', '\u7e82'};
        final int normalizeMetaState = KeyEvent.normalizeMetaState(0);
        final char[] array3 = {'\u2079', '\u92a2', '\u4099', '\u449a'};
        decodeChars(array, array2, normalizeMetaState, array3, (char)(33423 + TextUtils.indexOf("", '0')), new Object[1]);
        logger = LoggerFactory2.getLogger(MinimumRule.class);
        // With counterA at its initial 1, step is 98 and even, so the branch below is skipped
        // while the class loads.
        final int step = MinimumRule.counterA + 97;
        MinimumRule.counterB = step % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }
}
