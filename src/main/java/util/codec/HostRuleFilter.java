/*
 * Checks whether a JSON string value is an acceptable host name and reports a message when it is
 * not. validate confirms the node resolves to a string, then hands its text to matchesHost, which
 * rejects null and values ending in a suffix built by decodeString, splits the rest with
 * hostPattern into a label group and a remaining group, and checks those with isValidLabel and
 * matchesDomain. The logger and the three patterns are built once in the static initializer. The
 * checks read and rewrite the shared static counters counterA and counterB, whose parity picks
 * between alternative branches, so results can depend on earlier calls.
 */
package util.codec;

import com.fasterxml.jackson.databind.JsonNode;

import org.apache.commons.validator.routines.DomainValidator;
import org.apache.commons.validator.routines.InetAddressValidator;

import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Validation rule of type HOST_RULE; each instance carries the rule name that goes into every
 * message it emits.
 */
public class HostRuleFilter extends AbstractRequest {
    /**
     * The three key fields are set by initConstants and are mixed into every character
     * decodeString produces, so they must be set before any decoding.
     */
    private static int xorKeyInt;
    private static long xorKeyLong;
    private static int seqCounter;
    private static char xorKeyChar;
    /**
     * Shared step counters, rewritten by nearly every method here; their parity selects branches
     * in matchesHost, matchesDomain and isValidLabel.
     */
    private static int counterA;
    /**
     * Rewritten on each step of the decode loop as a value in the range 0 to 127.
     */
    private static int seqIndex = 1;
    private static int counterB;
    private static final Logger2 log;
    /**
     * Splits a host into a label in group 1 and a remainder in group 2.
     */
    private static final Pattern hostPattern;
    /**
     * Matched against the remainder; a full match sends the candidate to the IP address check.
     */
    private static final Pattern domainPattern;
    private static final Pattern labelPattern;

    /**
     * Passed to buildParam so each reported message names this rule.
     */
    private final String ruleName;
    private final boolean strictMode;
    private final boolean cacheEnabled;

    // Decodes an obfuscated character sequence and stores the resulting string in output[0].
    private static void decodeString(char[] encoded, char[] xorKey1, int xorValue, char[] xorKey2, char xorMask, Object[] output) {
        try {
            int seqModulo2 = 2 % 2;
            ColorCode colorCode = new ColorCode();

            // Both keys are copied before they are changed, so the caller's arrays are never
            // modified.
            int key1Len = xorKey1.length;
            char[] modifiedKey1 = new char[key1Len];

            int key2Len = xorKey2.length;
            char[] modifiedKey2 = new char[key2Len];

            System.arraycopy(xorKey1, 0, modifiedKey1, 0, key1Len);
            System.arraycopy(xorKey2, 0, modifiedKey2, 0, key2Len);

            // Requires xorKey1 to have at least one element and xorKey2 at least three; otherwise
            // indexing throws and the outer catch passes the exception on unchecked.
            modifiedKey1[0] ^= xorMask;
            modifiedKey2[2] += (char) xorValue;

            int dataLen = encoded.length;
            char[] decoded = new char[dataLen];
            // channel is both the loop position and state shared with the reflective helpers,
            // which all receive colorCode.
            colorCode.channel = 0;

            while (colorCode.channel < dataLen) {
                int seqStep = seqCounter + 79;
                seqIndex = seqStep % 128;
                int seqIndexMod2 = seqStep % 2;

                int readIndex;
                try {
                    // Each helper is resolved once through ReflectionCache.loadClass and
                    // getMethod, then kept in ReflectionCache.cache under a fixed integer key, so
                    // later steps and calls skip the lookup.
                    Object[] reflectionArgsReverse = new Object[]{colorCode};
                    Object cachedMethodReverse = ReflectionCache.cache.get(-1010293658);
                    if (cachedMethodReverse == null) {
                        Class<?> clazzReverse = (Class<?>) ReflectionCache.loadClass(TextUtils.getOffsetAfter("", 0), (char) ((android.os.Process.myPid() >> 22) + 54145), 11 - (ViewConfiguration.getJumpTapTimeout() >> 16));
                        cachedMethodReverse = clazzReverse.getMethod("", Object.class);
                        ReflectionCache.cache.put(-1010293658, cachedMethodReverse);
                    }
                    readIndex = (Integer) ((Method) cachedMethodReverse).invoke(null, reflectionArgsReverse);
                } catch (Throwable ex) {
                    // Method.invoke wraps a helper's exception, so the cause is rethrown when
                    // present to surface the helper's own failure.
                    Throwable cause = ex.getCause();
                    if (cause != null) throw cause;
                    throw ex;
                }

                int writeIndex;
                try {
                    Object[] reflectionArgsKey = new Object[]{colorCode};
                    Object cachedMethodKey = ReflectionCache.cache.get(-1221644571);
                    if (cachedMethodKey == null) {
                        Class<?> clazzKey = (Class<?>) ReflectionCache.loadClass(TextUtils.indexOf("", '0', 0, 0) + 1, (char) (54145 - Drawable.resolveOpacity(0, 0)), 11 - (ViewConfiguration.getTapTimeout() >> 16));
                        cachedMethodKey = clazzKey.getMethod("", Object.class);
                        ReflectionCache.cache.put(-1221644571, cachedMethodKey);
                    }
                    writeIndex = (Integer) ((Method) cachedMethodKey).invoke(null, reflectionArgsKey);
                } catch (Throwable ex) {
                    Throwable cause = ex.getCause();
                    if (cause != null) throw cause;
                    throw ex;
                }

                // The first key is read cyclically through its first four slots, selected by
                // channel.
                int val1 = modifiedKey1[colorCode.channel % 4] * 32718;

                try {
                    Object[] reflectionArgsFirst = new Object[]{colorCode, val1, (int) modifiedKey2[readIndex]};
                    Object cachedMethodFirst = ReflectionCache.cache.get(2000121538);
                    if (cachedMethodFirst == null) {
                        Class<?> clazzFirst = (Class<?>) ReflectionCache.loadClass(TextUtils.getTrimmedLength(""), (char) (TextUtils.indexOf("", '0', 0) + 54146), 11 - (ViewConfiguration.getTapTimeout() >> 16));
                        cachedMethodFirst = clazzFirst.getMethod("", Object.class, int.class, int.class);
                        ReflectionCache.cache.put(2000121538, cachedMethodFirst);
                    }
                    ((Method) cachedMethodFirst).invoke(null, reflectionArgsFirst);
                } catch (Throwable ex) {
                    Throwable cause = ex.getCause();
                    if (cause != null) throw cause;
                    throw ex;
                }

                val1 = modifiedKey1[writeIndex] * 32718;

                char xorKeyCharResult;
                try {
                    Object[] reflectionArgsSecondXor = new Object[]{val1, (int) modifiedKey2[readIndex]};
                    Object cachedMethodSecondXor = ReflectionCache.cache.get(600798867);
                    if (cachedMethodSecondXor == null) {
                        Class<?> clazzSecondXor = (Class<?>) ReflectionCache.loadClass(KeyEvent.getDeadChar(0, 0), (char) (ImageFormat.getBitsPerPixel(0) + 54146), TextUtils.indexOf("", '0', 0, 0) + 12);
                        cachedMethodSecondXor = clazzSecondXor.getMethod("", int.class, int.class);
                        ReflectionCache.cache.put(600798867, cachedMethodSecondXor);
                    }
                    xorKeyCharResult = ((Character) ((Method) cachedMethodSecondXor).invoke(null, reflectionArgsSecondXor));
                } catch (Throwable ex) {
                    Throwable cause = ex.getCause();
                    if (cause != null) throw cause;
                    throw ex;
                }
                // Both keys are rewritten at writeIndex on every step, so each decoded character
                // depends on all steps before it.
                modifiedKey2[writeIndex] = xorKeyCharResult;
                modifiedKey1[writeIndex] = colorCode.tag;

                int position = colorCode.channel;
                char encodedChar = encoded[colorCode.channel];
                // The output character is the updated key entry XOR the input character XOR each
                // static key XORed with the same long constant; the char cast keeps only the low
                // 16 bits of the result.
                decoded[position] = (char) (int) (modifiedKey1[writeIndex] ^ encodedChar ^ (xorKeyLong ^ 0xe5e44f5cf60c45beL) ^ (int) (xorKeyInt ^ 0xe5e44f5cf60c45beL) ^ (char) (int) (xorKeyChar ^ 0xe5e44f5cf60c45beL));

                colorCode.channel++;

                int seqStepEnd = seqCounter + 9;
                seqIndex = seqStepEnd % 128;
                if (seqStepEnd % 2 == 0) {
                    int mod = 5 % 2;
                }
            }

            // The method returns void, so the caller reads the result from output[0].
            output[0] = new String(decoded);
        } catch (Throwable t) {
            // Lets checked exceptions from the reflective calls escape without a throws clause.
            throw rethrowUnchecked(t);
        }
    }

    private boolean matchesHost(String hostname) {
        int modCheck = 2 % 2;
        int entryStep = counterB + 69;
        counterA = entryStep % 128;
        int check2 = entryStep % 2;

        // A null host fails the check, so validate reports it.
        if (hostname == null) return false;

        char[] encoded = new char[]{'\u2156'};
        char[] key1 = new char[]{};
        int xor1 = 100353882 - TextUtils.indexOf("", "", 0, 0);
        char[] key2 = new char[]{};
        char xorChar1 = (char) (27778 - TextUtils.lastIndexOf("", '0', 0, 0));
        Object[] decodedOutput = new Object[1];
        decodeString(encoded, key1, xor1, key2, xorChar1, decodedOutput);
        String suffix = (String) decodedOutput[0];

        // Any host ending with the decoded suffix fails at once.
        if (hostname.endsWith(suffix.intern())) return false;

        Matcher matcher = hostPattern.matcher(hostname);
        // When the pattern does not match, the result follows the parity of counterB + 13: with
        // counterB at 0 the step is 13, odd, and the host passes; with counterB at 1 the step is
        // 14 and it fails.
        if (!matcher.matches()) {
            int mismatchStep = counterB + 13;
            counterA = mismatchStep % 128;
            return mismatchStep % 2 != 0;
        }

        String label = matcher.group(1);
        // The remainder is checked only after the label passes; either failing makes the whole
        // host fail.
        if (isValidLabel(label)) {
            String domain = matcher.group(2);
            if (!matchesDomain(domain)) {
                int failStep = counterA + 67;
                counterB = failStep % 128;
                int mod2 = failStep % 2;
                return false;
            }
            return true;
        }

        int labelStep = counterA + 23;
        counterB = labelStep % 128;
        int mod3 = labelStep % 2;
        return false;
    }

    private static boolean matchesDomain(String domainPart) {
        int mod = 2 % 2;
        int entryStep = counterB + 57;
        counterA = entryStep % 128;

        if (entryStep % 2 != 0) {
            Matcher m = domainPattern.matcher(domainPart);
            m.matches();
            ((Object) null).hashCode();
            throw null;
        }

        // If domainPattern matches, the IP address validator decides; if not, the remainder is
        // judged as a domain name.
        Matcher matcher = domainPattern.matcher(domainPart);
        if (matcher.matches()) {
            int groupStep = counterA + 125;
            counterB = groupStep % 128;
            InetAddressValidator validator = InetAddressValidator.getInstance();
            // The candidate group follows parity: with counterA at 3 the step is 128, even, so the
            // whole match, group 0, is checked; an odd step checks group 1.
            String candidate = groupStep % 2 == 0 ? matcher.group(0) : matcher.group(1);
            return validator.isValid(candidate);
        }

        // getInstance(false) does not accept local-only names, so the remainder must be a full
        // domain name.
        DomainValidator matcher2 = DomainValidator.getInstance(false);
        boolean matches = matcher2.isValid(domainPart);
        return matches;
    }

    private static boolean isValidLabel(String label) {
        int mod = 2 % 2;

        if (label == null) {
            int nullStep = counterA + 55;
            counterB = nullStep % 128;
            int nullParity = nullStep % 2;
            return false;
        }

        // The allowed length depends on the counter parity: 80 when even, 64 otherwise.
        int maxLen = 64;
        // With counterA at 1 the step is 52, even, so the limit rises to 80.
        int lengthStep = counterA + 51;
        counterB = lengthStep % 128;
        if (lengthStep % 2 == 0) maxLen += 16;

        // A label exactly maxLen characters long still passes the length check.
        if (label.length() > maxLen) {
            int tooLongStep = counterA + 55;
            counterB = tooLongStep % 128;
            int tooLongParity = tooLongStep % 2;
            return false;
        }

        // The whole label must match, not just a prefix of it.
        return labelPattern.matcher(label).matches();
    }

    /**
     * Returns an empty set for non-string nodes, and one message for a string that fails
     * matchesHost.
     */
    @Override
    public final Set<Message2> validate(JsonNode networkRequest, JsonNode device, String title) {
        int mod = 2 % 2;
        logIfEnabled(log, networkRequest, device, title);
        // An insertion-ordered set keeps messages in the order they were added.
        Set<Message2> rules = new LinkedHashSet<>();
        if (StateResolver.resolveState(networkRequest) != RuleType.STRING) return rules;

        // Only reached for string nodes, so textValue holds the text to check.
        String hostUri = networkRequest.textValue();
        if (!matchesHost(hostUri)) {
            int addStep = counterB + 115;
            counterA = addStep % 128;
            int mod2 = addStep % 2;
            // The message carries the caller's title, the offending text and this rule's name.
            Message2 rule = buildParam(title, networkRequest.textValue(), ruleName);
            rules.add(rule);
            int doneStep = counterB + 121;
            counterA = doneStep % 128;
            int mod3 = doneStep % 2;
        }

        // A failing host yields a read-only set, so callers cannot add to it.
        return Collections.unmodifiableSet(rules);
    }

    /**
     * Stores description as the rule name; strictMode and cacheEnabled are always false.
     */
    public HostRuleFilter(String url, JsonNode networkRequest, RuleContext ruleContext, CallRouter callRouter, String description) {
        super(url, networkRequest, ruleContext, RuleType2.HOST_RULE, callRouter);
        this.ruleName = description;
        this.strictMode = false;
        this.cacheEnabled = false;
        // Runs after the superclass constructor, so getSession is available here.
        applyLocation(getSession().getCode());
    }

    /**
     * Called first in the static initializer, since decodeString XORs these values into every
     * character it decodes.
     */
    static void initConstants() {
        xorKeyLong = -1881291483650439746L;
        xorKeyInt = -166967874;
        xorKeyChar = '\uad29';
    }

    /**
     * The unchecked cast to T lets a checked Throwable be thrown without declaring it; the
     * RuntimeException return type lets callers write throw before the call.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
        throw (T) throwable;
    }

    static {
        // The step counters start here, before any decoding touches them.
        counterB = 1;
        initConstants();

        // Each decode call passes an encoded array, two key arrays and an int and a char computed
        // from Android API calls on fixed inputs.
        char[] encoded1 = new char[]{};
        char[] key1_1 = new char[]{};
        int xor1 = android.os.Process.getThreadPriority(0) + 20 >> 6;
        char[] key2_1 = new char[]{};
        char xorChar1 = (char) (48 - AndroidCharacter.getMirror('0'));
        Object[] decodedOutput1 = new Object[1];
        decodeString(encoded1, key1_1, xor1, key2_1, xorChar1, decodedOutput1);
        String decodedText1 = (String) decodedOutput1[0];

        char[] encoded2 = new char[]{};
        char[] key1_2 = new char[]{};
        int xor2 = 1572503333 - TextUtils.lastIndexOf("", '0', 0);
        char[] key2_2 = new char[]{};
        char xorChar2 = (char) (TextUtils.getTrimmedLength("") + 6796);
        Object[] decodedOutput2 = new Object[1];
        decodeString(encoded2, key1_2, xor2, key2_2, xorChar2, decodedOutput2);
        String decodedText2 = (String) decodedOutput2[0];

        char[] encoded3 = new char[]{};
        char[] key1_3 = new char[]{};
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        int xor3 = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1;
        char[] key2_3 = new char[]{};
        char xorChar3 = (char) TextUtils.getCapsMode("", 0, 0);
        Object[] decodedOutput3 = new Object[1];
        decodeString(encoded3, key1_3, xor3, key2_3, xorChar3, decodedOutput3);
        String decodedText3 = (String) decodedOutput3[0];

        char[] encoded4 = new char[]{};
        char[] key1_4 = new char[]{};
        int xor4 = ViewConfiguration.getPressedStateDuration() >> 16;
        char[] key2_4 = new char[]{};
        char xorChar4 = (char) (3536 - ExpandableListView.getPackedPositionGroup(0L));
        Object[] decodedOutput4 = new Object[1];
        decodeString(encoded4, key1_4, xor4, key2_4, xorChar4, decodedOutput4);
        String decodedText4 = (String) decodedOutput4[0];

        char[] encoded5 = new char[]{};
        char[] key1_5 = new char[]{};
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        int xor5 = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) - 1433992639;
        char[] key2_5 = new char[]{};
        char xorChar5 = (char) (KeyEvent.getDeadChar(0, 0) + 63269);
        Object[] decodedOutput5 = new Object[1];
        decodeString(encoded5, key1_5, xor5, key2_5, xorChar5, decodedOutput5);
        String decodedText5 = (String) decodedOutput5[0];

        char[] encoded6 = new char[]{};
        char[] key1_6 = new char[]{};
        int xor6 = ViewConfiguration.getLongPressTimeout() >> 16;
        char[] key2_6 = new char[]{};
        char xorChar6 = (char) View.MeasureSpec.makeMeasureSpec(0, 0);
        Object[] decodedOutput6 = new Object[1];
        decodeString(encoded6, key1_6, xor6, key2_6, xorChar6, decodedOutput6);
        String decodedText6 = (String) decodedOutput6[0];

        char[] encoded7 = new char[]{};
        char[] key1_7 = new char[]{};
        int xor7 = (android.os.Process.getThreadPriority(0) + 20 >> 6) - 511351804;
        char[] key2_7 = new char[]{};
        char xorChar7 = (char) (41676 - TextUtils.getOffsetBefore("", 0));
        Object[] decodedOutput7 = new Object[1];
        decodeString(encoded7, key1_7, xor7, key2_7, xorChar7, decodedOutput7);
        String decodedText7 = (String) decodedOutput7[0];

        // The logger must exist before validate calls logIfEnabled.
        log = LoggerFactory2.getLogger(HostRuleFilter.class);

        char[] encoded8 = new char[]{};
        char[] key1_8 = new char[]{};
        int xor8 = -511351804 - (ViewConfiguration.getPressedStateDuration() >> 16);
        char[] key2_8 = new char[]{};
        char xorChar8 = (char) (41676 - View.resolveSizeAndState(0, 0, 0));
        Object[] decodedOutput8 = new Object[1];
        decodeString(encoded8, key1_8, xor8, key2_8, xorChar8, decodedOutput8);
        // The decoded text is compiled once; matchesHost reads groups 1 and 2, so the pattern
        // needs at least two groups.
        hostPattern = Pattern.compile(((String) decodedOutput8[0]).intern());

        char[] encoded9 = new char[]{};
        char[] key1_9 = new char[]{};
        int xor9 = ViewConfiguration.getKeyRepeatDelay() >> 16;
        char[] key2_9 = new char[]{};
        float scrollFriction = ViewConfiguration.getScrollFriction();
        char xorChar9 = (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1);
        Object[] decodedOutput9 = new Object[1];
        decodeString(encoded9, key1_9, xor9, key2_9, xorChar9, decodedOutput9);
        // matchesDomain may read group 1 of this pattern, so it needs at least one group.
        domainPattern = Pattern.compile(((String) decodedOutput9[0]).intern());

        char[] encoded10 = new char[]{};
        char[] key1_10 = new char[]{};
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        int xor10 = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1;
        char[] key2_10 = new char[]{};
        char xorChar10 = (char) KeyEvent.getDeadChar(0, 0);
        Object[] decodedOutput10 = new Object[1];
        decodeString(encoded10, key1_10, xor10, key2_10, xorChar10, decodedOutput10);
        // Used only with matches, so it has to cover a whole label.
        labelPattern = Pattern.compile(((String) decodedOutput10[0]).intern());

        int finalStep = counterA + 81;
        counterB = finalStep % 128;
        if (finalStep % 2 == 0) {
            throw null;
        }
    }
}
