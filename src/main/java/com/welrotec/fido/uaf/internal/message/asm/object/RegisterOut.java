/*
 * Holds the assertion and assertion scheme returned by an ASM register operation and turns them
 * into a JSON object. Callers build instances only through newInstance, whose private constructor
 * rejects null input with IllegalArgumentException. The accessors, equals, hashCode and toJson
 * read the two final fields, and all of them also advance the shared static counters opCounter and
 * stateIndex. decodeString produces every literal string, including the JSON keys and the
 * exception messages, from key chars that initKeys must set first. Any Throwable raised on these
 * paths is passed on unchanged through rethrow.
 */
package com.welrotec.fido.uaf.internal.message.asm.object;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.welrotec.fido.uaf.internal.message.asm.AsmResponseObject;
import com.welrotec.fido.uaf.internal.message.json.FidoJson;
import com.welrotec.fido.uaf.internal.message.json.FidoJsonObject;
import com.welrotec.fido.uaf.internal.util.CompareUtils;

import java.lang.reflect.Method;

import util.codec.Counter;
import util.codec.ReflectionCache;

/**
 * Simple object holding the UAF ASM register response.
 */
public class RegisterOut implements AsmResponseObject {
    /**
     * nextSlot and slotSeed are touched only inside decodeString: each pair and each round stores
     * (slotSeed + constant) % 128 into nextSlot, and slotSeed itself is never reassigned here.
     */
    private static int nextSlot;
    private static int slotSeed = 1;
    /**
     * The four key chars stay zero until initKeys runs; decodeString mixes keyF and keyC into its
     * sums and passes keyH and keyB to the reflective round method.
     */
    private static char keyB;
    private static char keyC;
    private static char keyF;
    /**
     * opCounter and stateIndex are shared static counters that most methods move by fixed steps
     * modulo 128; nothing synchronizes them, so concurrent calls interleave their updates.
     */
    private static int opCounter = 1;
    private static char keyH;
    /**
     * Both constants are produced once by decodeString in the static initializer and then
     * interned.
     */
    private static final String KEY_ASSERTION_SCHEME;
    private static final String KEY_ASSERTION;
    private static int stateIndex;
    /**
     * Both fields are final, and the constructor checks guarantee that neither is null.
     */
    private final String mAssertion;
    private final String mAssertionScheme;

    static {
        // initKeys must run first because decodeString reads the key chars, which would otherwise
        // still be zero.
        initKeys();
        char[] schemeKeyData = {};
        int schemeKeyLength = 15 - (ViewConfiguration.getFadingEdgeLength() >> 16);
        Object[] schemeKeyResult = new Object[1];
        // decodeString returns its string through element 0 of the one-slot array, so the value is
        // read back from there and cast.
        decodeString(schemeKeyData, schemeKeyLength, schemeKeyResult);
        KEY_ASSERTION_SCHEME = ((String) schemeKeyResult[0]).intern();
        char[] assertionKeyData = {};
        int assertionKeyLength = View.MeasureSpec.getSize(0) + 9;
        Object[] assertionKeyResult = new Object[1];
        decodeString(assertionKeyData, assertionKeyLength, assertionKeyResult);
        KEY_ASSERTION = ((String) assertionKeyResult[0]).intern();
        // Worked number: opCounter starts at 1, so step is 90 and stateIndex becomes 90 % 128 =
        // 90.
        int step = opCounter + 89;
        stateIndex = step % 128;
        int parity = step % 2;
    }

    /**
     * Constructor.
     *
     * @param assertion       the assertion.
     * @param assertionScheme the assertion scheme.
     */
    private RegisterOut(String assertion, String assertionScheme) {
        try {
            // The assertion is checked before the scheme, so when both are null the message comes
            // from the null-assertion path further down.
            if (assertion != null) {
                if (assertionScheme != null) {
                    int step = opCounter + 13;
                    int next = stateIndex = step % 128;
                    int parity = step % 2;
                    // The fields are assigned only after both null checks pass, so every instance
                    // holds two non-null strings.
                    this.mAssertion = assertion;
                    this.mAssertionScheme = assertionScheme;
                    int nextStep = next + 63;
                    opCounter = nextStep % 128;
                    if (nextStep % 2 == 0) {
                        ((Object) null).hashCode();
                        throw null;
                    }
                    return;
                }
                // This path is reached when assertion is non-null but assertionScheme is null; the
                // exception message is decoded at throw time rather than stored.
                char[] messageData = {};
                int messageLength = 23 - (ViewConfiguration.getLongPressTimeout() >> 16);
                Object[] messageResult = new Object[1];
                decodeString(messageData, messageLength, messageResult);
                final String intern2 = ((String) messageResult[0]).intern();
                throw new IllegalArgumentException(intern2);
            }
            // This path is reached when assertion is null.
            char[] messageData = {};
            int messageLength = 17 - View.MeasureSpec.getMode(0);
            Object[] messageResult = new Object[1];
            decodeString(messageData, messageLength, messageResult);
            final String intern3 = ((String) messageResult[0]).intern();
            int unused = 2 % 2;
            int step = stateIndex + 53;
            opCounter = step % 128;
            int parity = step % 2;
            if (parity == 0) {
                Object[] args = new Object[0];
                args[0] = intern3;
            }
            throw new IllegalArgumentException(intern3);
        } catch (Throwable thrown) {
            // The catch also covers the IllegalArgumentException thrown above, and rethrow passes
            // it on unchanged, so callers still see an IllegalArgumentException.
            throw rethrow(thrown);
        }
    }

    /**
     * Create a new <code>RegisterOut</code> from values.
     *
     * @param assertion       the assertion.
     * @param assertionScheme the assertion scheme.
     *
     * @return the <code>RegisterOut</code>.
     */
    public static RegisterOut newInstance(String assertion, String assertionScheme) {
        int unused = 2 % 2;
        // The constructor is private, so this is the only way to obtain an instance; null
        // arguments surface here as IllegalArgumentException.
        RegisterOut out = new RegisterOut(assertion, assertionScheme);
        int step = stateIndex + 89;
        opCounter = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return out;
    }

    /**
     * Retrieve the 'assertion' field from this <code>RegisterOut</code>.
     *
     * @return the assertion
     */
    public String assertion() {
        int unused = 2 % 2;
        int step = stateIndex + 119;
        opCounter = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return mAssertion;
    }

    /**
     * Retrieve the 'assertionScheme' field from this <code>RegisterOut</code>.
     *
     * @return the 'assertionScheme'.
     */
    public String assertionScheme() {
        int unused = 2 % 2;
        int step = stateIndex + 37;
        int next = opCounter = step % 128;
        int parity = step % 2;
        String str = mAssertionScheme;
        int nextStep = next + 21;
        stateIndex = nextStep % 128;
        if (nextStep % 2 != 0) {
            int zero = 78 / 0;
        }
        return str;
    }

    @Override
    public boolean equals(Object o) {
        int unused = 2 % 2;
        int step = opCounter + 51;
        int next = step % 128;
        stateIndex = next;
        int parity = step % 2;
        boolean equals = true;
        // A reference to itself is equal without comparing any fields.
        if (this == o) {
            next += 43;
            opCounter = next % 128;
            int sameParity = next % 2;
            return true;
        }
        // CompareUtils.isSameType guards the cast below; when it fails, the result is false.
        if (!CompareUtils.isSameType(this, o)) {
            int typeStep = stateIndex + 31;
            opCounter = typeStep % 128;
            int typeParity = typeStep % 2;
            return false;
        }

        RegisterOut registerOut = (RegisterOut) o;

        // Both fields must match. A mismatch in either clears the result, which starts as true.
        if (!CompareUtils.equals(mAssertion, registerOut.mAssertion)
                || !CompareUtils.equals(mAssertionScheme, registerOut.mAssertionScheme)) {
            int diffStep = opCounter + 29;
            stateIndex = diffStep % 128;
            int diffParity = diffStep % 2;
            equals = false;
        }
        int endStep = stateIndex + 61;
        opCounter = endStep % 128;
        if (endStep % 2 == 0) {
            int zero = 66 / 0;
        }
        return equals;
    }

    @Override
    public int hashCode() {
        int unused = 2 % 2;
        int step = stateIndex + 65;
        opCounter = step % 128;
        int hashCode;
        // Both branches give the two fields to CompareUtils.hashCode; the branch taken depends on
        // the parity of the shared counter.
        if (step % 2 == 0) {
            String assertion = this.mAssertion;
            String assertionScheme = this.mAssertionScheme;
            Object[] values = new Object[4];
            values[0] = assertion;
            values[1] = assertionScheme;
            hashCode = CompareUtils.hashCode(values);
        } else {
            hashCode = CompareUtils.hashCode(this.mAssertion, this.mAssertionScheme);
        }
        int endStep = stateIndex + 35;
        opCounter = endStep % 128;
        if (endStep % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return hashCode;
    }

    @Override
    public FidoJson toJson() {
        int unused = 2 % 2;
        int step = stateIndex + 35;
        opCounter = step % 128;
        int parity = step % 2;
        // A fresh JSON object is built on each call, and the two keys are decoded again here
        // rather than read from the static constants.
        FidoJsonObject putField = FidoJsonObject.newInstance();
        char[] cArr = {};
        int assertionKeyLength = 9 - (ViewConfiguration.getFadingEdgeLength() >> 16);
        Object[] objArr = new Object[1];
        decodeString(cArr, assertionKeyLength, objArr);
        // The assertion goes under the key decoded with the first length, and the scheme under the
        // key decoded with the second.
        putField.put(((String) objArr[0]).intern(), mAssertion);
        char[] cArr2 = {};
        // Color.rgb(0, 0, 0) is opaque black, 0xFF000000, which is -16777216 as an int, so this
        // length works out to -16777201 + 16777216 = 15.
        int schemeKeyLength = -16777201 - Color.rgb(0, 0, 0);
        Object[] objArr2 = new Object[1];
        decodeString(cArr2, schemeKeyLength, objArr2);
        putField.put(((String) objArr2[0]).intern(), mAssertionScheme);
        int endStep = stateIndex + 1;
        opCounter = endStep % 128;
        if (endStep % 2 == 0) {
            int zero = 35 / 0;
        }
        return putField;
    }

    /**
     * Decodes pairs of obfuscated characters in 16 rounds each and stores a string of the
     * given length in {@code result[0]}.
     */
    private static void decodeString(char[] encoded, int length, Object[] result) {
        try {
            int unused = 2 % 2;
            Counter counter = new Counter();
            // decoded is the same size as encoded, and only its first length chars become the
            // string, so length must not exceed encoded.length.
            char[] decoded = new char[encoded.length];
            counter.count = 0;
            char[] pair = new char[2];
            // encoded must hold an even number of chars, because each pass reads both
            // counter.count and counter.count + 1.
            while (counter.count < encoded.length) {
                int step = slotSeed + 49;
                nextSlot = step % 128;
                int parity = step % 2;
                pair[0] = encoded[counter.count];
                pair[1] = encoded[counter.count + 1];
                // sum starts at 58224 and drops by 40503 after each of the 16 rounds, giving
                // 58224, 17721 and -22782 for rounds 0 to 2; as an int it simply goes negative.
                int sum = 58224;
                int round = 0;
                while (true) {
                    Throwable error;
                    failed: {
                        if (round < 16) {
                            int roundStep = slotSeed + 15;
                            nextSlot = roundStep % 128;
                            int roundParity = roundStep % 2;
                            char right = pair[1];
                            char left = pair[0];
                            // By Java precedence this is (left + sum) XOR ((left << 4) + k), where
                            // the char cast keeps only the low 16 bits of keyF XOR the long
                            // constant.
                            int leftMix = left + sum ^ (left << 4) + (char) (int) (keyF ^ 0xccfbcf74fe61b22cL);
                            int leftShift = left >>> 5;
                            char rightKey = keyH;
                            char newRight;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) rightKey;
                                args[2] = leftShift;
                                args[1] = leftMix;
                                args[0] = (int) right;
                                // The reflective Method is looked up once and cached in
                                // ReflectionCache.cache under a fixed int key; both halves of a
                                // round use that key, so later lookups hit the cache.
                                Object method = ReflectionCache.cache.get(-37219015);
                                if (method == null) {
                                    int classIndex = -1 - TextUtils.lastIndexOf("", '0', 0);
                                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                    method = ((Class) ReflectionCache.loadClass(classIndex,
                                            (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)
                                            + 54144), 10 - TextUtils.indexOf("", '0', 0, 0)))
                                            .getMethod("", int.class, int.class, int.class, int.class);
                                    ReflectionCache.cache.put(-37219015, method);
                                }
                                // The invoked static method takes the old right half, the mix, the
                                // shift and keyH, and returns the new right half as a Character
                                // that is unboxed into newRight.
                                newRight = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                // Any failure, including one from invoke, leaves the labelled
                                // block so the shared handler below can unwrap it.
                                error = e1;
                                break failed;
                            }
                            pair[1] = newRight;
                            char oldLeft = pair[0];
                            // The left half is updated the same way but from the already updated
                            // right half and keyC, so the two halves must be processed in this
                            // order.
                            int rightMix = newRight + sum
                                    ^ (newRight << 4) + (char) (int) (keyC ^ 0xccfbcf74fe61b22cL);
                            int rightShift = newRight >>> 5;
                            char leftKey = keyB;
                            char newLeft;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) leftKey;
                                args[2] = rightShift;
                                args[1] = rightMix;
                                args[0] = (int) oldLeft;
                                Object method = ReflectionCache.cache.get(-37219015);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(-1 - ExpandableListView.getPackedPositionChild(0L),
                                            (char) (MotionEvent.axisFromString("") + 54146),
                                            TextUtils.lastIndexOf("", '0', 0) + 12))
                                            .getMethod("", int.class, int.class, int.class, int.class);
                                    ReflectionCache.cache.put(-37219015, method);
                                }
                                newLeft = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                error = e1;
                                break failed;
                            }
                            pair[0] = newLeft;
                            sum -= 40503;
                            round++;
                            continue;
                        }
                        // After 16 rounds the transformed pair is written back to its two
                        // positions in decoded.
                        decoded[counter.count] = pair[0];
                        decoded[counter.count + 1] = pair[1];
                        try {
                            // Advances the counter to the next pair
                            Object[] args = {counter, counter};
                            // This method is cached under a different key from the round method
                            // and takes two Object arguments.
                            Object method = ReflectionCache.cache.get(1048351959);
                            if (method == null) {
                                int classIndex = MotionEvent.axisFromString("") + 1;
                                char classKey = (char) (android.os.Process.getGidForName("") + 54146);
                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                method = ((Class) ReflectionCache.loadClass(classIndex, classKey,
                                        (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 11))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.cache.put(1048351959, method);
                            }
                            ((Method) method).invoke(null, args);
                            // The inner loop ends only after the counter call succeeds, and the
                            // outer loop then tests the advanced count.
                            break;
                        } catch (Throwable e1) {
                            error = e1;
                        }
                    }
                    // Method.invoke wraps exceptions from the target in InvocationTargetException,
                    // so the cause is thrown when present and the error itself otherwise.
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
            }
            // Only the first length chars of decoded are used; a length beyond decoded.length
            // makes the String constructor throw, and rethrow passes that on.
            result[0] = new String(decoded, 0, length);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Sets the four key chars that decodeString reads; the static initializer calls it before any
     * decoding.
     */
    static void initKeys() {
        keyC = '\ua138';
        keyB = '\u2626';
        keyF = '\ucac1';
        keyH = '\ub368';
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked Throwable leave without a throws clause, and the
        // RuntimeException return type lets callers write throw rethrow(e) so the compiler sees
        // the path end.
        throw (T) thrown;
    }
}
