/*
 * Computes HMAC-SHA256 and SHA-1 digests with the Spongy Castle digest classes, and can also hand
 * out an uninitialized HMac over SHA-256 for callers that feed data themselves. Invalid input is
 * reported by building an IllegalArgumentException through reflection, with a message produced by
 * the private decode routine. Any checked throwable is passed on unchecked through sneakyThrow.
 * decode depends on the key fields that initKeys sets, which the static initializer calls before
 * its own decode calls, and on helper methods it looks up through ReflectionCache. The static int
 * counters are stepped modulo 128 and shared by the public methods and decode.
 */
package util.codec;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

import org.spongycastle.crypto.digests.SHA1Digest;
import org.spongycastle.crypto.digests.SHA256Digest;
import org.spongycastle.crypto.macs.HMac;
import org.spongycastle.crypto.params.KeyParameter;

public final class DigestUtil {
    // Control-flow counters updated on every call.
    private static int savedState;
    private static int flowStateB = 1;
    /**
     * Set by initKeys together with xorKeyInt and xorKeyChar. decode XORs each of the three with
     * the same long constant and folds the results into every output char, so they must be set
     * before decode runs.
     */
    private static long xorKeyLong;
    private static int flowStateA;
    private static int xorKeyInt;
    private static char xorKeyChar;
    private static int flowState;

    static {
        flowState = 1;
        // initKeys must run before the first decode call below, because decode mixes the three key
        // fields into every decoded char and would otherwise read their default values.
        initKeys();
        char[] encoded = {};
        char[] keyA = {};
        int offset = (android.os.Process.myTid() >> 22) + 1630574807;
        char[] keyB = {};
        char mask = (char) (MotionEvent.axisFromString("") + 1);
        Object[] out = new Object[1];
        // Each decode call receives the data, two key arrays, an offset and a mask, and writes the
        // resulting String into the single slot of the out array.
        decode(encoded, keyA, offset, keyB, mask, out);
        String first = (String) out[0];
        char[] encoded1 = {};
        char[] keyA1 = {};
        int offset1 = 1655170174 - (ViewConfiguration.getScrollBarSize() >> 8);
        char[] keyB1 = {};
        char mask1 = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
        Object[] out1 = new Object[1];
        decode(encoded1, keyA1, offset1, keyB1, mask1, out1);
        String second = (String) out1[0];
        char[] encoded2 = {};
        char[] keyA2 = {};
        int offset2 = TextUtils.indexOf("", "", 0);
        char[] keyB2 = {};
        char mask2 = (char) (ViewConfiguration.getScrollDefaultDelay() >> 16);
        Object[] out2 = new Object[1];
        decode(encoded2, keyA2, offset2, keyB2, mask2, out2);
        String third = (String) out2[0];
        // Advances the shared counter to flowStateA plus 67, kept within 0..127 by the modulo.
        int step = flowStateA + 67;
        flowState = step % 128;
        if (step % 2 == 0) {
            int ignored = 78 / 0;
        }
    }

    /**
     * When key is non-null and non-empty and data is non-empty, this computes the HMAC-SHA256 of
     * data and returns it in a new array sized by the digest, which is 32 bytes for SHA-256.
     */
    public static byte[] hmacSha256(byte[] key, byte[] data) {
        try {
            int ignored = 2 % 2;
            Throwable error;
            // A null or zero-length key takes the else branch and is rejected before any digest
            // work is done.
            if (key != null && key.length != 0) {
                int step = flowState + 123;
                flowStateA = step % 128;
                int parity = step % 2;
                if (data.length != 0) {
                    // KeyParameter covers the whole key array. HMac.init must precede update and
                    // doFinal, and doFinal writes the MAC into result starting at offset 0.
                    KeyParameter keyParameter = new KeyParameter(key, 0, key.length);
                    SHA256Digest sha256Digest = new SHA256Digest();
                    HMac hmac = new HMac(sha256Digest);
                    hmac.init(keyParameter);
                    hmac.update(data, 0, data.length);
                    byte[] result = new byte[sha256Digest.getDigestSize()];
                    hmac.doFinal(result, 0);
                    int nextStep = flowState + 35;
                    flowStateA = nextStep % 128;
                    if (nextStep % 2 != 0) {
                        throw null;
                    }
                    return result;
                }
                char[] encoded = {};
                char[] keyA = {};
                int offset = MotionEvent.axisFromString("") + 1;
                char[] keyB = {};
                char mask = (char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0));
                Object[] out = new Object[1];
                decode(encoded, keyA, offset, keyB, mask, out);
                // The decoded text is interned and becomes the exception's message.
                String message = ((String) out[0]).intern();
                int nextStep = flowStateA + 3;
                flowState = nextStep % 128;
                int nextParity = nextStep % 2;
                try {
                    Object[] args = {message};
                    // The exception is built through its String constructor by reflection and
                    // thrown inside this try, so the local catch captures it as error and the
                    // shared tail below rethrows it.
                    throw (Throwable) IllegalArgumentException.class.getDeclaredConstructor(String.class)
                            .newInstance(args);
                } catch (Throwable caught) {
                    error = caught;
                }
            } else {
                char[] encoded = {};
                char[] keyA = {};
                int offset = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1655170174;
                char[] keyB = {};
                char mask = (char) (ViewConfiguration.getTapTimeout() >> 16);
                Object[] out = new Object[1];
                decode(encoded, keyA, offset, keyB, mask, out);
                String message = ((String) out[0]).intern();
                int step = flowState + 1;
                flowStateA = step % 128;
                int parity = step % 2;
                try {
                    Object[] args = {message};
                    throw (Throwable) IllegalArgumentException.class.getDeclaredConstructor(String.class)
                            .newInstance(args);
                } catch (Throwable caught) {
                    error = caught;
                }
            }
            // A failure inside a reflective constructor arrives wrapped, so its cause is thrown in
            // preference to the wrapper. An exception thrown directly has no cause and is rethrown
            // itself.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            // sneakyThrow never returns normally. The leading throw only lets the method end in a
            // statement Java accepts, while checked throwables escape without a throws clause.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns the SHA-1 digest of data in a new array sized by the digest, which is 20 bytes. A
     * null array is rejected with an IllegalArgumentException whose message comes from decode.
     */
    public static byte[] sha1(byte[] data) {
        try {
            int ignored = 2 % 2;
            int step = flowState + 67;
            flowStateA = step % 128;
            int parity = step % 2;
            // An empty array is accepted and yields the digest of zero bytes.
            if (data != null) {
                SHA1Digest sha1Digest = new SHA1Digest();
                sha1Digest.update(data, 0, data.length);
                byte[] result = new byte[sha1Digest.getDigestSize()];
                sha1Digest.doFinal(result, 0);
                return result;
            }
            char[] encoded = {};
            char[] keyA = {};
            int offset = (byte) KeyEvent.getModifierMetaStateMask() + 1630574808;
            char[] keyB = {};
            char mask = (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
            Object[] out = new Object[1];
            decode(encoded, keyA, offset, keyB, mask, out);
            String message = ((String) out[0]).intern();
            int nextStep = flowStateA + 85;
            flowState = nextStep % 128;
            int nextParity = nextStep % 2;
            try {
                if (nextParity != 0) {
                    Object[] args = {message};
                    throw (Throwable) IllegalArgumentException.class.getDeclaredConstructor(String.class)
                            .newInstance(args);
                }
                Object[] args = new Object[0];
                args[0] = message;
                Class<IllegalArgumentException> exceptionClass = IllegalArgumentException.class;
                Class[] parameterTypes = new Class[0];
                parameterTypes[1] = String.class;
                throw (Throwable) exceptionClass.getDeclaredConstructor(parameterTypes).newInstance(args);
            } catch (Throwable caught) {
                // As in hmacSha256, a wrapped reflective failure is unwrapped to its cause before
                // it is rethrown.
                Throwable cause = caught.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw caught;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Decodes an obfuscated string and stores it in out[0].
    private static void decode(char[] encoded, char[] keyA, int offset, char[] keyB, char mask, Object[] out) {
        try {
            int ignored = 2 % 2;
            // ColorCode holds the loop position in channel and a char in tag. It is passed to the
            // reflective helpers, and tag is read back after they run.
            ColorCode state = new ColorCode();
            int keyALength = keyA.length;
            char[] keyACopy = new char[keyALength];
            int keyBLength = keyB.length;
            char[] keyBCopy = new char[keyBLength];
            // The keys are copied, so the mask, the offset and the per-step writes below leave the
            // caller's arrays unchanged.
            System.arraycopy(keyA, 0, keyACopy, 0, keyALength);
            System.arraycopy(keyB, 0, keyBCopy, 0, keyBLength);
            keyACopy[0] ^= mask;
            keyBCopy[2] += (char) offset;
            int length = encoded.length;
            char[] decoded = new char[length];
            state.channel = 0;
            // Each iteration produces one output char. state.channel is the output index and
            // advances only after decoded[index] is written.
            while (state.channel < length) {
                int step = savedState + 45;
                flowStateB = step % 128;
                int parity = step % 2;
                Throwable error;
                failure: {
                    int firstIndex;
                    int secondIndex;
                    try {
                        Object[] args = {state};
                        // Each helper Method is looked up once by its int key in
                        // ReflectionCache.methods and then reused on later iterations and later
                        // calls.
                        Object method = ReflectionCache.methods.get(-1010293658);
                        if (method == null) {
                            method = ((Class) ReflectionCache.resolveClass(ViewConfiguration.getMinimumFlingVelocity() >> 16,
                                    (char) (54145 - TextUtils.indexOf("", "", 0)),
                                    11 - (ViewConfiguration.getDoubleTapTimeout() >> 16))).getMethod("", Object.class);
                            ReflectionCache.methods.put(-1010293658, method);
                        }
                        // The first helper's result indexes keyBCopy, and the second helper's
                        // result indexes both key copies.
                        firstIndex = (Integer) ((Method) method).invoke(null, args);
                        Object[] args1 = {state};
                        Object method1 = ReflectionCache.methods.get(-1221644571);
                        if (method1 == null) {
                            method1 = ((Class) ReflectionCache.resolveClass(TextUtils.lastIndexOf("", '0') + 1,
                                    (char) (54145 - TextUtils.getTrimmedLength("")),
                                    11 - (ViewConfiguration.getScrollDefaultDelay() >> 16)))
                                    .getMethod("", Object.class);
                            ReflectionCache.methods.put(-1221644571, method1);
                        }
                        secondIndex = (Integer) ((Method) method1).invoke(null, args1);
                    } catch (Throwable caught) {
                        error = caught;
                        break failure;
                    }
                    // keyACopy is indexed by channel modulo 4, so this cycles over its first four
                    // entries. For example, channel 5 reads index 1.
                    int scaled = keyACopy[state.channel % 4] * 32718;
                    char keyChar = keyBCopy[firstIndex];
                    try {
                        Object[] args = new Object[3];
                        args[2] = (int) keyChar;
                        args[1] = scaled;
                        args[0] = state;
                        Object method = ReflectionCache.methods.get(2000121538);
                        if (method == null) {
                            method = ((Class) ReflectionCache.resolveClass(Color.red(0), (char) (KeyEvent.keyCodeFromString("") + 54145),
                                    KeyEvent.keyCodeFromString("") + 11))
                                    .getMethod("", Object.class, int.class, int.class);
                            ReflectionCache.methods.put(2000121538, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable caught) {
                        error = caught;
                        break failure;
                    }
                    int scaled1 = keyACopy[secondIndex] * 32718;
                    char keyChar1 = keyBCopy[firstIndex];
                    char charValue;
                    try {
                        Object[] args = new Object[2];
                        args[1] = (int) keyChar1;
                        args[0] = scaled1;
                        Object method = ReflectionCache.methods.get(600798867);
                        if (method == null) {
                            method = ((Class) ReflectionCache.resolveClass(View.combineMeasuredStates(0, 0),
                                    (char) (54144 - TextUtils.lastIndexOf("", '0', 0)), Color.argb(0, 0, 0, 0) + 11))
                                    .getMethod("", int.class, int.class);
                            ReflectionCache.methods.put(600798867, method);
                        }
                        // The third helper takes the scaled keyA value and a keyB char and returns
                        // the char that replaces keyBCopy[secondIndex].
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable caught) {
                        error = caught;
                        break failure;
                    }
                    // Both key copies are rewritten at secondIndex, so each later iteration
                    // depends on every earlier one and the chars must be decoded in order.
                    keyBCopy[secondIndex] = charValue;
                    keyACopy[secondIndex] = state.tag;
                    int index = state.channel;
                    char encodedChar = encoded[state.channel];
                    // Each output char is the encoded char XORed with keyACopy[secondIndex] and
                    // with the three key fields, each of those XORed by the same long constant.
                    // The outer cast keeps only the low 16 bits.
                    decoded[index] = (char) (int) (keyACopy[secondIndex] ^ encodedChar ^ (xorKeyLong ^ 0xe5e44f5cf60c45beL)
                            ^ (int) (xorKeyInt ^ 0xe5e44f5cf60c45beL) ^ (char) (int) (xorKeyChar ^ 0xe5e44f5cf60c45beL));
                    state.channel++;
                    int nextStep = flowStateB + 33;
                    savedState = nextStep % 128;
                    int nextParity = nextStep % 2;
                    continue;
                }
                // Method.invoke wraps a helper's exception in InvocationTargetException, so the
                // cause is thrown instead when one is present.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            // out[0] is written only after every char has been decoded, so a failure leaves the
            // caller's slot untouched.
            out[0] = new String(decoded);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The returned HMac has not been initialized. The caller must call init with a KeyParameter
     * before update or doFinal.
     */
    public static HMac newHmacSha256() {
        int ignored = 2 % 2;
        HMac hmac = new HMac(new SHA256Digest());
        int step = flowStateA + 1;
        flowState = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return hmac;
    }

    /**
     * Sets the three key fields that decode reads. The static initializer calls this first, and
     * calling it again writes the same values.
     */
    static void initKeys() {
        xorKeyLong = -1881291483650439746L;
        xorKeyInt = -166967874;
        xorKeyChar = 0xA96E;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so the original throwable is thrown
        // unchanged whatever its type, and no RuntimeException is ever returned.
        throw (T) thrown;
    }
}
