/*
 * Represents the OpenSettings command for the authenticator, built by newInstance, which passes
 * the command tag and the reserved byte to the AuthenticatorRequest constructor. toTlvBinary
 * returns no bytes: it decodes a message with decodeString and raises it as a RuntimeException.
 * Each public method steps the shared static counters stateA and stateB, while flipCounterA,
 * flipCounterB and the char keys are used only by decodeString. decodeString transforms its input
 * two characters at a time through static methods that it looks up reflectively and caches in
 * ReflectionCache.cache.
 */
package com.welrotec.fido.uaf.internal.authenticator.message;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.welrotec.fido.uaf.internal.authenticator.tag.CommandTag;

import java.lang.reflect.Method;

import util.codec.Counter;
import util.codec.ReflectionCache;

/**
 * Instances of this class represent a request to the authenticator to open its settings.
 */
public class AuthenticatorOpenSettingsRequest extends AuthenticatorRequest {

    /**
     * Creates a new <i>OpenSettings command</i>.
     */
    private AuthenticatorOpenSettingsRequest(final byte reserved) {
        // The constructor is private, so newInstance is the only way to pair the reserved byte
        // with this command tag.
        super(CommandTag.TAG_UAFV1_OPEN_SETTINGS_CMD, reserved);
    }

    /**
     * Creates a new <i>OpenSettings command</i>.
     */
    public static AuthenticatorOpenSettingsRequest newInstance(final byte reserved) {
        int zero = 2 % 2;
        AuthenticatorOpenSettingsRequest request = new AuthenticatorOpenSettingsRequest(reserved);
        // Steps the shared counters: stateB becomes (stateA + 117) mod 128, which is 117 when
        // stateA is still 0.
        int next = stateA + 117;
        stateB = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return request;
    }

    /**
     * Ends by throwing instead of returning: it decodes the message, creates a RuntimeException
     * reflectively and sends it out unchecked through rethrow.
     */
    @Override public byte[] toTlvBinary() {
        try {
            int zero = 2 % 2;
            int next = stateB + 119;
            stateA = next % 128;
            int parity = next % 2;
            char[] encoded = {};
            // decodeString cuts the decoded text to this length.
            int length = 19 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
            Object[] result = new Object[1];
            decodeString(encoded, length, result);
            // intern returns the pooled canonical instance of the decoded text.
            String message = ((String) result[0]).intern();
            int nextAfter = stateA + 123;
            stateB = nextAfter % 128;
            int parityAfter = nextAfter % 2;
            try {
                Object[] args = {message};
                // A RuntimeException built from a String has no cause, so the catch below rethrows
                // it unchanged; if reflective construction fails with a wrapped exception,
                // getCause unwraps it first.
                throw (Throwable) RuntimeException.class.getDeclaredConstructor(String.class).newInstance(args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable thrown) {
            // rethrow lets any Throwable, checked or not, leave this method without a throws
            // clause.
            throw rethrow(thrown);
        }
    }

    @Override public void wipe() {
        // nothing to wipe.
        int zero = 2 % 2;
        // Only the shared counters change here: stateB becomes (stateA + 107) mod 128.
        int next = stateA + 107;
        stateB = next % 128;
        int parity = next % 2;
    }
    /**
     * flipCounterA and flipCounterB are stepped only inside decodeString; the mod 128 keeps their
     * non-negative values within 0..127.
     */
    private static int flipCounterA;
    private static int flipCounterB = 1;
    /**
     * These char constants feed the rounds of decodeString: charKeyC and charKeyD are XORed with a
     * long and cast back to 16 bits, and charKeyB and charKeyE are the last argument of the
     * reflective calls.
     */
    private static char charKeyB = '\u1d14';
    private static char charKeyC = '\uf15f';
    private static char charKeyD = '\ua92a';
    private static char charKeyE = '\u0d55';
    /**
     * newInstance, toTlvBinary and wipe write stateA and stateB in turn, each time as the other
     * counter plus a constant, mod 128.
     */
    private static int stateA;
    private static int stateB = 1;
    /**
     * Decodes inputChars two characters at a time and stores the String in outputArr[0], which
     * serves as an out parameter. Each step reads count + 1, so the input length must be even.
     * xorIndex must not exceed the input length, or the String constructor throws.
     */
    private static void decodeString(char[] inputChars, int xorIndex, Object[] outputArr) {
        try {
            int zero = 2 % 2;
            Counter counter = new Counter();
            char[] outputChars = new char[inputChars.length];
            counter.count = 0;
            // resultChars holds the current left and right halves of the pair while the rounds
            // run.
            char[] resultChars = new char[2];
            while (counter.count < inputChars.length) {
                int next = flipCounterA + 47;
                flipCounterB = next % 128;
                int parity = next % 2;
                resultChars[0] = inputChars[counter.count];
                resultChars[1] = inputChars[counter.count + 1];
                // prevChar restarts at this value for every pair and drops by 40503 after each
                // round, so each of the 16 rounds uses a different offset.
                int prevChar = 58224;
                for (int rData = 0; rData < 16; rData++) {
                    char rightChar = resultChars[1];
                    char leftChar = resultChars[0];
                    // Java binds + tighter than ^, so this computes (left + prevChar) XOR ((left
                    // << 4) + the low 16 bits of charKeyC XOR the long).
                    int mixedLeft = leftChar + prevChar ^ (leftChar << 4)
                            + (char) (int) (charKeyC ^ 0xccfbcf74fe61b22cL);
                    int shiftedLeft = leftChar >>> 5;
                    char keyE = charKeyE;
                    char newRight;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) keyE;
                        args[2] = shiftedLeft;
                        args[1] = mixedLeft;
                        args[0] = (int) rightChar;
                        // Each Method is looked up once per key and kept in ReflectionCache.cache;
                        // both halves of a round use the same key, so the second lookup reuses the
                        // entry the first one stored.
                        Object method = ReflectionCache.cache.get(-37219015);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(View.getDefaultSize(0, 0),
                                    (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 54145),
                                    11 - View.getDefaultSize(0, 0)))
                                    .getMethod("", int.class, int.class, int.class, int.class);
                            ReflectionCache.cache.put(-37219015, method);
                        }
                        // The static method receives the old right char, the two mixed values and
                        // the key, and returns the new right char; a wrapped failure is unwrapped
                        // to its cause before it is rethrown.
                        newRight = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // The new right half is stored before the left half is computed, because the
                    // left half's mixing uses it.
                    resultChars[1] = newRight;
                    char currentLeft = resultChars[0];
                    // The same precedence applies here: (newRight + prevChar) XOR ((newRight << 4)
                    // + the low 16 bits of charKeyD XOR the long).
                    int mixedRight = newRight + prevChar ^ (newRight << 4) + (char) (int) (charKeyD ^ 0xccfbcf74fe61b22cL);
                    int shiftedRight = newRight >>> 5;
                    char keyB = charKeyB;
                    char newLeft;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) keyB;
                        args[2] = shiftedRight;
                        args[1] = mixedRight;
                        args[0] = (int) currentLeft;
                        Object method = ReflectionCache.cache.get(-37219015);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(Color.alpha(0),
                                    (char) (TextUtils.indexOf("", '0', 0) + 54146),
                                    10 - TextUtils.lastIndexOf("", '0', 0, 0)))
                                    .getMethod("", int.class, int.class, int.class, int.class);
                            ReflectionCache.cache.put(-37219015, method);
                        }
                        newLeft = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    resultChars[0] = newLeft;
                    prevChar -= 40503;
                    int nextRound = flipCounterB + 15;
                    flipCounterA = nextRound % 128;
                    int parityRound = nextRound % 2;
                }
                // The processed pair goes back to the same two positions it was read from.
                outputChars[counter.count] = resultChars[0];
                outputChars[counter.count + 1] = resultChars[1];
                // advances the counter to the next pair of characters
                try {
                    // The loop ends only if this call moves counter.count forward, since nothing
                    // else in the loop changes it.
                    Object[] args = {counter, counter};
                    Object method = ReflectionCache.cache.get(1048351959);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getWindowTouchSlop() >> 8,
                                (char) (54145 - Drawable.resolveOpacity(0, 0)),
                                11 - KeyEvent.keyCodeFromString(""))).getMethod("", Object.class, Object.class);
                        ReflectionCache.cache.put(1048351959, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // Only the first xorIndex characters are kept; for example, with 20 input chars and
            // xorIndex 19, the last decoded char is dropped.
            outputArr[0] = new String(outputChars, 0, xorIndex);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * The cast to T is erased, so the Throwable is thrown unchanged while the compiler treats it
     * as unchecked; the RuntimeException return type lets callers write throw rethrow(t) to end
     * control flow.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
