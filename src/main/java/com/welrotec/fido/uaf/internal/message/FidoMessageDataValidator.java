/*
 * Checks FIDO message fields: plain string lengths, Base64url text whose decoded byte count must
 * fall in a range, key IDs, server challenges, assertions and AAIDs. The regular expressions for
 * the Base64url and AAID checks are not stored as literals. decodeChars rebuilds them from encoded
 * parameters on every call. The public methods also advance the shared static counters modulo 128,
 * so calls touch mutable static state.
 */
package com.welrotec.fido.uaf.internal.message;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

import util.codec.PointState;
import util.codec.ReflectionCache;

public class FidoMessageDataValidator {
    /**
     * These limits are byte counts. The Base64url checks convert them to character counts, so 4096
     * bytes allow at most 5462 characters.
     */
    public static final int ASSERTION_MAX_LENGTH = 4096;
    public static final int ASSERTION_MIN_LENGTH = 1;
    public static final int EXTENSION_ID_MAX_LENGTH = 32;
    public static final int EXTENSION_ID_MIN_LENGTH = 1;
    public static final int FACET_ID_MAX_LENGTH = 512;
    public static final int FACET_ID_MIN_LENGTH = 1;
    /**
     * The minimum and maximum are both 32, so a key ID must decode to exactly 32 bytes, which is
     * 43 characters.
     */
    public static final int KEYID_MAX_LENGTH = 32;
    public static final int KEYID_MIN_LENGTH = 32;
    public static final int SERVER_CHALLENGE_MAX_LENGTH = 64;
    public static final int SERVER_CHALLENGE_MIN_LENGTH = 8;
    public static final int USERNAME_MAX_LENGTH = 128;
    public static final int USERNAME_MIN_LENGTH = 1;

    // Counters driving the control flow of the methods below
    private static int KeyID$Range = 1;
    private static int SERVER_CHALLENGE$Range;
    private static int $SERVER_CHALLENGE$Range = 1;
    /**
     * This seed is passed with each character to the per-character transform in decodeChars. The
     * shown code never reassigns it.
     */
    private static int USE_CASE$Errs = 1202472465;
    private static int FACET_ID$Range;

    /**
     * Returns whether value fully matches the 14-character pattern produced by decodeChars. The
     * pattern is decoded again on each call rather than cached.
     */
    public static boolean isBase64UrlEncoded(String value) {
        int ignored = 2 % 2;
        int counter = FACET_ID$Range + 123;
        int next = counter % 128;
        KeyID$Range = next;
        if (counter % 2 == 0) {
            throw null;
        }
        boolean result = true;
        if (value == null) {
            next += 63;
            int following = next % 128;
            FACET_ID$Range = following;
            if (next % 2 == 0) {
                result = false;
            }
            following += 3;
            KeyID$Range = following % 128;
            if (following % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return result;
        }
        char[] pattern = {};
        int offset = 232 - TextUtils.lastIndexOf("", '0', 0);
        int shift = (android.os.Process.myPid() >> 22) + 7;
        int length = View.MeasureSpec.getMode(0) + 14;
        Object[] out = new Object[1];
        decodeChars(pattern, offset, shift, true, length, out);
        return value.matches(((String) out[0]).intern());
    }

    public static boolean isBase64UrlEncodedInExpectedLength(String value, int minLength, int maxLength) {
        int ignored = 2 % 2;
        boolean encoded = isBase64UrlEncoded(value);
        boolean result = false;
        // Anything the Base64url pattern refuses is rejected before any length arithmetic.
        if (!encoded) {
            return false;
        }
        // Unpadded Base64url needs ceil(4n/3) characters for n bytes, computed as (4n)/3 plus one
        // when n is not a multiple of 3. For minLength 8 and maxLength 64 that gives 10+1 = 11 and
        // 85+1 = 86, so only strings of 11 to 86 characters pass the range test.
        int minChars = (minLength << 2) / 3;
        int minPadding;
        if (minLength % 3 == 0) {
            int counter = KeyID$Range + 107;
            FACET_ID$Range = counter % 128;
            int parity = counter % 2;
            minPadding = 0;
        } else {
            minPadding = 1;
        }
        int maxChars = (maxLength << 2) / 3;
        int maxPadding = maxLength % 3 == 0 ? 0 : 1;
        if (value.length() >= minChars + minPadding) {
            int counter = KeyID$Range + 87;
            FACET_ID$Range = counter % 128;
            int parity = counter % 2;
            if (value.length() <= maxChars + maxPadding) {
                int current = KeyID$Range;
                int next = current + 123;
                FACET_ID$Range = next % 128;
                if (next % 2 == 0) {
                    result = true;
                }
                current += 53;
                FACET_ID$Range = current % 128;
                int currentParity = current % 2;
            }
        }
        return result;
    }

    /**
     * The bounds are inclusive on value.length(), which counts UTF-16 code units, so a character
     * outside the Basic Multilingual Plane counts as two.
     */
    public static boolean isStringInExpectedLength(String value, int minLength, int maxLength) {
        int ignored = 2 % 2;
        int counter = FACET_ID$Range + 9;
        KeyID$Range = counter % 128;
        int parity = counter % 2;
        if (value == null) {
            return false;
        }
        if (value.length() >= minLength && value.length() <= maxLength) {
            int next = KeyID$Range + 19;
            FACET_ID$Range = next % 128;
            int nextParity = next % 2;
            return true;
        }
        int next = KeyID$Range + 3;
        FACET_ID$Range = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return false;
    }

    /**
     * Null is rejected outright. Otherwise the AAID must match the whole pattern decoded here, as
     * String.matches requires a full match.
     */
    public static boolean isValidAaid(String aaid) {
        int ignored = 2 % 2;
        if (aaid == null) {
            int counter = FACET_ID$Range + 21;
            KeyID$Range = counter % 128;
            int parity = counter % 2;
            return false;
        }
        char[] pattern = {};
        int offset = 236 - android.os.Process.getGidForName("");
        int shift = 2 - KeyEvent.keyCodeFromString("");
        int length = 29 - (ViewConfiguration.getTouchSlop() >> 8);
        Object[] out = new Object[1];
        decodeChars(pattern, offset, shift, true, length, out);
        if (!!aaid.matches(((String) out[0]).intern())) {
            int counter = FACET_ID$Range + 13;
            KeyID$Range = counter % 128;
            if (counter % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return true;
        }
        int counter = FACET_ID$Range + 63;
        KeyID$Range = counter % 128;
        int parity = counter % 2;
        return false;
    }

    /**
     * Accepts assertions of 1 to 5462 characters. 5462 is ASSERTION_MAX_LENGTH (4096 bytes)
     * expressed in Base64url characters: (4096*4)/3 = 5461, plus one because 4096 is not a
     * multiple of 3. Only length is checked here, not the Base64url alphabet.
     */
    public static boolean isValidAssertion(String assertion) {
        int ignored = 2 % 2;
        int counter = KeyID$Range + 89;
        FACET_ID$Range = counter % 128;
        if (counter % 2 != 0) {
            assertion.length();
            ((Object) null).hashCode();
            throw null;
        }
        if (assertion.length() > 0) {
            int next = FACET_ID$Range + 125;
            KeyID$Range = next % 128;
            int nextParity = next % 2;
            if (assertion.length() <= 5462) {
                int last = FACET_ID$Range + 49;
                KeyID$Range = last % 128;
                int lastParity = last % 2;
                return true;
            }
        }

        return false;
    }

    /**
     * Key IDs must decode to exactly 32 bytes, which the length check turns into exactly 43
     * characters (128/3 = 42, plus one).
     */
    public static boolean isValidKeyId(String keyId) {
        int ignored = 2 % 2;
        int counter = KeyID$Range + 97;
        FACET_ID$Range = counter % 128;
        int parity = counter % 2;
        if (isBase64UrlEncodedInExpectedLength(keyId, 32, 32)) {
            int next = KeyID$Range + 29;
            FACET_ID$Range = next % 128;
            if (next % 2 != 0) {
                int failure = 17 / 0;
            }

            return true;
        }

        return false;
    }

    /**
     * A server challenge must be Base64url of 8 to 64 bytes, which is 11 to 86 characters by the
     * rounding in isBase64UrlEncodedInExpectedLength.
     */
    public static boolean isValidServerChallenge(String challenge) {
        int ignored = 2 % 2;
        int counter = FACET_ID$Range + 43;
        KeyID$Range = counter % 128;
        int parity = counter % 2;
        boolean valid = isBase64UrlEncodedInExpectedLength(challenge, 8, 64);
        int next = FACET_ID$Range + 43;
        KeyID$Range = next % 128;
        if (next % 2 == 0) {
            int failure = 44 / 0;
        }
        return valid;

    }

    /**
     * Builds a string of value characters into out[0] in three stages. First, each input char plus
     * aIV is passed with USE_CASE$Errs through a transform method. Next, the array is rotated left
     * by scrambledPlainText. Last, it is reversed when reversePlainText is set. chars must hold at
     * least value elements.
     */
    private static void decodeChars(char[] chars, int aIV, int scrambledPlainText, boolean reversePlainText, int value, Object[] out) {
        try {
            int ignored = 2 % 2;
            PointState decoded = new PointState();
            char[] result = new char[value];
            decoded.offset = 0;
            while (decoded.offset < value) {
                int counter = $SERVER_CHALLENGE$Range + 47;
                SERVER_CHALLENGE$Range = counter % 128;
                int parity = counter % 2;
                decoded.height = chars[decoded.offset];
                result[decoded.offset] = (char) (aIV + decoded.height);
                int position = decoded.offset;
                char current = result[position];
                int seed = USE_CASE$Errs;
                char mixed;
                try {
                    Object[] args = new Object[2];
                    args[1] = seed;
                    args[0] = (int) current;
                    // The transform method is resolved through ReflectionCache.loadClass on first
                    // use and stored in ReflectionCache.cache under a fixed id, so later
                    // characters and later calls skip the lookup.
                    Object method = ReflectionCache.cache.get(1488302548);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(-1 - ImageFormat.getBitsPerPixel(0),
                                (char) (Color.red(0) + 54145),
                                10 - TextUtils.lastIndexOf("", '0'))).getMethod("", int.class, int.class);
                        ReflectionCache.cache.put(1488302548, method);
                    }
                    mixed = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                result[position] = mixed;
                // Advances decoded.offset
                try {
                    Object[] args = {decoded, decoded};
                    Object method = ReflectionCache.cache.get(-887308328);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(TextUtils.lastIndexOf("", '0') + 1,
                                (char) (54144 - TextUtils.indexOf("", '0', 0, 0)), TextUtils.getCapsMode("", 0, 0) + 11))
                                .getMethod("", Object.class, Object.class);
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
            // Rotates the characters left by scrambledPlainText positions
            if (scrambledPlainText > 0) {
                int counter = $SERVER_CHALLENGE$Range + 63;
                SERVER_CHALLENGE$Range = counter % 128;
                int parity = counter % 2;
                decoded.width = scrambledPlainText;
                // Example with value 5 and width 2: "abcde" copies its first 2 chars to the end
                // and its other 3 to the front, giving "cdeab". width must not exceed value, or
                // arraycopy throws.
                char[] indices = new char[value];
                System.arraycopy(result, 0, indices, 0, value);
                System.arraycopy(indices, 0, result, 0 + value - decoded.width, decoded.width);
                System.arraycopy(indices, decoded.width, result, 0, value - decoded.width);
            }
            if (!!reversePlainText) {
                char[] reversed = new char[value];
                decoded.offset = 0;
                while (decoded.offset < value) {
                    // Mirrors the rotated array, so "cdeab" becomes "baedc". As in the first loop,
                    // offset advances only through the reflective call below.
                    reversed[decoded.offset] = result[value - decoded.offset - 1];
                    try {
                        Object[] args = {decoded, decoded};
                        Object method = ReflectionCache.cache.get(-887308328);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(KeyEvent.normalizeMetaState(0),
                                    (char) (54144 - (byte) KeyEvent.getModifierMetaStateMask()),
                                    11 - Color.alpha(0))).getMethod("", Object.class, Object.class);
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
                    int counter = SERVER_CHALLENGE$Range + 65;
                    $SERVER_CHALLENGE$Range = counter % 128;
                    int parity = counter % 2;
                }
                result = reversed;
            }
            out[0] = new String(result);
        } catch (Throwable undeclared) {
            // Every throwable, checked ones included, leaves through rethrow with its original
            // type, so callers need no throws clause.
            throw rethrow(undeclared);
        }
    }

    /**
     * Erasure makes the cast to T unchecked, so this throws its argument unchanged. The
     * RuntimeException return type only lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
