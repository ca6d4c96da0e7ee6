/*
 * Represents the authenticator's reply to the OpenSettings command, built by newInstance from a
 * StatusCode that the constructor passes on together with the response tag. toTlvBinary returns no
 * bytes: it decodes a message through decodeString and raises it as a RuntimeException.
 * decodeString adds a seed to each input character, passes the result with charKey through a
 * reflectively found method cached in ReflectionCache.cache, and then optionally rotates and
 * reverses the array. Each public method steps the shared counters stateA and stateB, while
 * decodeString alone steps flipCounterA and flipCounterB.
 */
package com.welrotec.fido.uaf.internal.authenticator.message;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.welrotec.fido.uaf.internal.authenticator.tag.CommandTag;
import com.welrotec.fido.uaf.internal.authenticator.tag.StatusCode;

import java.lang.reflect.Method;

import util.codec.PointState;
import util.codec.ReflectionCache;

/**
 * Instances of this class represent the response from the authenticator to a {@link AuthenticatorOpenSettingsRequest}.
 */
public class AuthenticatorOpenSettingsResponse extends AuthenticatorResponse {

    /**
     * Creates a new <i>OpenSettings command response</i>.
     */
    private AuthenticatorOpenSettingsResponse(final StatusCode error) {
        // The constructor is private, so newInstance is the only way to attach a StatusCode to
        // this response tag.
        super(CommandTag.TAG_UAFV1_OPEN_SETTINGS_CMD_RESPONSE, error);
    }

    /**
     * Creates a new <i>OpenSettings command response</i>.
     */
    public static AuthenticatorOpenSettingsResponse newInstance(final StatusCode error) {
        int zero = 2 % 2;
        AuthenticatorOpenSettingsResponse response = new AuthenticatorOpenSettingsResponse(error);
        // stateB becomes (stateA + 99) mod 128; with stateA at its initial 1, this gives 100.
        int next = stateA + 99;
        stateB = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return response;
    }

    /**
     * Chooses one of two parameter sets for decodeString by the parity of stateA + 109, then ends
     * by throwing the decoded message through rethrow instead of returning bytes.
     */
    @Override public byte[] toTlvBinary() {
        try {
            int zero = 2 % 2;
            int next = stateA + 109;
            stateB = next % 128;
            int parity = next % 2;
            char[] encoded = {};
            Object decoded;
            // Both branches ask decodeString to reverse its output (clear is true); they differ
            // only in seed, rotation and length.
            if (parity != 0) {
                int seed = 7149 - Color.green(1);
                int rotation = TextUtils.lastIndexOf("", '5', 1) + 71;
                int length = 16 / TextUtils.getTrimmedLength("");
                Object[] result = new Object[1];
                decodeString(encoded, seed, rotation, true, length, result);
                decoded = result[0];
            } else {
                int seed = Color.green(0) + 150;
                int rotation = TextUtils.lastIndexOf("", '0', 0) + 11;
                int length = 15 - TextUtils.getTrimmedLength("");
                Object[] result = new Object[1];
                decodeString(encoded, seed, rotation, true, length, result);
                decoded = result[0];
            }
            // intern returns the pooled canonical instance of the decoded text.
            String message = ((String) decoded).intern();
            // stateA is stepped from stateB before the exception is raised.
            int nextAfter = stateB + 17;
            stateA = nextAfter % 128;
            int parityAfter = nextAfter % 2;
            try {
                if (parityAfter != 0) {
                    Object[] args = {message};
                    throw (Throwable) RuntimeException.class.getDeclaredConstructor(String.class).newInstance(args);
                }
                Object[] args = {message};
                Class<RuntimeException> exceptionClass = RuntimeException.class;
                Class[] parameterTypes = new Class[0];
                parameterTypes[0] = String.class;
                throw (Throwable) exceptionClass.getDeclaredConstructor(parameterTypes).newInstance(args);
            } catch (Throwable e) {
                // Exceptions from reflective construction arrive wrapped and are unwrapped here; a
                // RuntimeException built directly from a String has no cause and is rethrown
                // unchanged.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable thrown) {
            // rethrow lets any Throwable leave this method without a throws clause.
            throw rethrow(thrown);
        }
    }

    @Override public void wipe() {
        // nothing to wipe.
        int zero = 2 % 2;
        // Only the shared counter stateB changes here, set to (stateA + 35) mod 128.
        int next = stateA + 35;
        stateB = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }
    /**
     * flipCounterA and flipCounterB are stepped only inside decodeString, each as the other plus a
     * constant, mod 128.
     */
    private static int flipCounterA;
    private static int flipCounterB = 1;
    /**
     * stateA and stateB are written in turn by newInstance, toTlvBinary and wipe.
     */
    private static int stateA = 1;
    private static int stateB;
    /**
     * charKey is passed unchanged as the second argument of every per-character reflective call.
     */
    private static int charKey = 1202472576;
    /**
     * Builds decodedLength characters from the first decodedLength entries of inputChars and
     * stores the String in outputArr[0]. A positive valIndex rotates the result left by that
     * amount, and clear reverses the final array. inputChars needs at least decodedLength entries,
     * and valIndex must not exceed decodedLength, or arraycopy throws.
     */
    private static void decodeString(char[] inputChars, int seed, int valIndex, boolean clear, int decodedLength, Object[] outputArr) {
        try {
            int zero = 2 % 2;
            // ptState carries the loop position in offset, the current input char in height and
            // the rotation amount in width.
            PointState ptState = new PointState();
            char[] outputChars = new char[decodedLength];
            ptState.offset = 0;
            while (ptState.offset < decodedLength) {
                ptState.height = inputChars[ptState.offset];
                // The sum is cast to char, so it wraps modulo 65536; for example, seed 150 and
                // input char 100 give char 250 before the reflective step.
                outputChars[ptState.offset] = (char) (seed + ptState.height);
                int index = ptState.offset;
                char current = outputChars[index];
                int key = charKey;
                char decodedChar;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = (int) current;
                    Object method = ReflectionCache.cache.get(1488302548);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(Drawable.resolveOpacity(0, 0), (char) (54145 - Color.blue(0)),
                                TextUtils.indexOf("", "", 0, 0) + 11)).getMethod("", int.class, int.class);
                        ReflectionCache.cache.put(1488302548, method);
                    }
                    // The reflective method maps the shifted char and charKey to the final char
                    // for this position.
                    decodedChar = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                outputChars[index] = decodedChar;
                // advances the offset to the next character
                try {
                    // The loop moves forward only when this call updates ptState.offset.
                    Object[] args = {ptState, ptState};
                    Object method = ReflectionCache.cache.get(-887308328);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(Color.alpha(0), (char) (KeyEvent.normalizeMetaState(0) + 54145),
                                KeyEvent.normalizeMetaState(0) + 11)).getMethod("", Object.class, Object.class);
                        ReflectionCache.cache.put(-887308328, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int next = flipCounterB + 103;
                flipCounterA = next % 128;
                int parity = next % 2;
            }
            if (valIndex > 0) {
                int next = flipCounterB + 83;
                flipCounterA = next % 128;
                int parity = next % 2;
                // Rotates left by width: for decodedLength 5, width 2 and the chars a b c d e, the
                // first two move to the end and the rest to the front, giving c d e a b; the copy
                // in tmpArr stops the two arraycopy calls from overwriting their own source.
                ptState.width = valIndex;
                char[] tmpArr = new char[decodedLength];
                System.arraycopy(outputChars, 0, tmpArr, 0, decodedLength);
                System.arraycopy(tmpArr, 0, outputChars, decodedLength - ptState.width, ptState.width);
                System.arraycopy(tmpArr, ptState.width, outputChars, 0, decodedLength -
                        ptState.width);
                int nextAfter = flipCounterA + 41;
                flipCounterB = nextAfter % 128;
                if (nextAfter % 2 == 0) {
                    int unused = 3 / 5;
                }
            }
            if (clear) {
                char[] tmpArr1 = new char[decodedLength];
                // offset is reset because the first loop left it at decodedLength.
                ptState.offset = 0;
                while (ptState.offset < decodedLength) {
                    // Position i is filled from position decodedLength - 1 - i, so c d e a b
                    // becomes b a e d c; as in the first loop, the reflective call has to advance
                    // offset.
                    tmpArr1[ptState.offset] = outputChars[decodedLength - ptState.offset - 1];
                    try {
                        Object[] args = {ptState, ptState};
                        Object method = ReflectionCache.cache.get(-887308328);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getMaximumFlingVelocity() >> 16,
                                    (char) (TextUtils.indexOf("", '0') + 54146),
                                    11 - KeyEvent.keyCodeFromString(""))).getMethod("", Object.class, Object.class);
                            ReflectionCache.cache.put(-887308328, method);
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
                outputChars = tmpArr1;
            }
            // The whole array becomes the String, since its length already equals decodedLength.
            outputArr[0] = new String(outputChars);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * The erased cast throws the Throwable unchanged as if it were unchecked, and the return type
     * lets callers write throw rethrow(t).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
