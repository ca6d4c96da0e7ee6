/*
 * Holds the TLS context, certificate and RSA private key used to decrypt a client's RSA-encrypted
 * premaster secret. The constructor checks its inputs in a fixed order; each rejected input builds
 * a message through decodeString and ends in a thrown exception, and only a non-empty certificate
 * paired with a private RSAKeyParameters key reaches the field assignments. decryptPreMasterSecret
 * later hands the stored context and key to TlsRSAUtils. Every method also advances the shared
 * static counters flowSeed, flowState, decodeSeed and decodeState, keeping each value in the range
 * 0 to 127.
 */
package org.spongycastle.crypto.tls;

import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import org.spongycastle.crypto.params.AsymmetricKeyParameter;
import org.spongycastle.crypto.params.RSAKeyParameters;

import util.codec.PointState;
import util.codec.ReflectionCache;

public class DefaultTlsEncryptionCredentials extends AbstractTlsEncryptionCredentials {
    /**
     * These counters are class-wide, so every instance and every call updates them; each update
     * stores a sum taken modulo 128.
     */
    private static int decodeSeed = 0;
    private static int decodeState = 1;
    private static int flowState = 1;
    private static int flowSeed;
    /**
     * Passed unchanged as the second int argument to the method that decodeString loads through
     * ReflectionCache for each character.
     */
    private static int charKey = 1202472599;

    /**
     * These three fields are assigned together, and only on the constructor's success path.
     */
    protected Certificate certificate;
    protected TlsContext context;
    /**
     * decryptPreMasterSecret casts this field to RSAKeyParameters, which matches the constructor
     * accepting nothing else.
     */
    protected AsymmetricKeyParameter privateKey;

    /**
     * Checks run in this order: null certificate, empty certificate, null key, public key, non-RSA
     * key; the first failing check decides the message.
     */
    public DefaultTlsEncryptionCredentials(TlsContext tlsContext, Certificate certificate, AsymmetricKeyParameter asymmetricKeyParameter) {
        try {
            Throwable failure;
            // The null test must come before isEmpty, which would otherwise be called on a null
            // reference.
            if (certificate != null) {
                if (!certificate.isEmpty()) {
                    // Example: with flowSeed 100, step is 137 and flowState becomes 9; the parity
                    // is not used on this path.
                    int step = flowSeed + 37;
                    flowState = step % 128;
                    int parity = step % 2;
                    if (asymmetricKeyParameter != null) {
                        // A public key cannot decrypt the premaster secret, so it is rejected.
                        if (!asymmetricKeyParameter.isPrivate()) {
                            char[] encoded = {};
                            long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                            // offset, rotation and length are built from platform calls and handed
                            // straight to decodeString, which adds offset to each encoded char,
                            // rotates by rotation and reads length chars.
                            int offset = 131 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
                            int rotation = Gravity.getAbsoluteGravity(0, 0) + 17;
                            int length = 28 - TextUtils.getTrimmedLength("");
                            Object[] result = new Object[1];
                            decodeString(encoded, offset, rotation, true, length, result);
                            String message = ((String) result[0]).intern();
                            int nextStep = flowSeed + 19;
                            flowState = nextStep % 128;
                            int nextParity = nextStep % 2;
                            try {
                                if (nextParity != 0) {
                                    Object[] arguments = {message};
                                    // The exception is created reflectively, thrown and caught at
                                    // once, so it lands in failure and leaves through the shared
                                    // tail below.
                                    throw (Throwable) IllegalArgumentException.class
                                            .getDeclaredConstructor(String.class).newInstance(arguments);
                                }
                                Object[] arguments = new Object[0];
                                arguments[0] = message;
                                Class<IllegalArgumentException> exceptionClass = IllegalArgumentException.class;
                                Class[] parameterTypes = new Class[1];
                                parameterTypes[1] = String.class;
                                throw (Throwable) exceptionClass.getDeclaredConstructor(parameterTypes).newInstance(arguments);
                            } catch (Throwable thrown) {
                                failure = thrown;
                            }
                        } else {
                            // Only RSA keys are kept, because decryption later relies on the
                            // RSAKeyParameters cast.
                            if (asymmetricKeyParameter instanceof RSAKeyParameters) {
                                this.context = tlsContext;
                                this.certificate = certificate;
                                this.privateKey = asymmetricKeyParameter;
                                // Returning here skips the shared rethrow tail, which relies on
                                // failure having been assigned on every other path.
                                return;
                            }
                            char[] encoded = {};
                            int offset = View.resolveSize(0, 0) + 131;
                            int rotation = TextUtils.lastIndexOf("", '0', 0) + 8;
                            int length = View.MeasureSpec.getSize(0) + 33;
                            Object[] result = new Object[1];
                            decodeString(encoded, offset, rotation, false, length, result);
                            String prefix = ((String) result[0]).intern();
                            // The message is the decoded prefix followed by the runtime class name
                            // of the rejected key.
                            String message = new StringBuilder(prefix).append(asymmetricKeyParameter.getClass().getName()).toString();
                            try {
                                Object[] arguments = {message};
                                throw (Throwable) IllegalArgumentException.class.getDeclaredConstructor(String.class)
                                        .newInstance(arguments);
                            } catch (Throwable thrown) {
                                failure = thrown;
                            }
                        }
                    } else {
                        char[] encoded = {};
                        long keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        int offset = 131 - (keyTimeout < 0L ? -1 : keyTimeout == 0L ? 0 : 1);
                        int rotation = View.MeasureSpec.makeMeasureSpec(0, 0) + 5;
                        int length = TextUtils.indexOf("", "") + 27;
                        Object[] result = new Object[1];
                        decodeString(encoded, offset, rotation, true, length, result);
                        String message = ((String) result[0]).intern();
                        // This branch writes flowSeed from flowState, the opposite direction from
                        // the branches that derive flowState from flowSeed.
                        int nextStep = flowState + 101;
                        flowSeed = nextStep % 128;
                        int nextParity = nextStep % 2;
                        try {
                            Object[] arguments = {message};
                            throw (Throwable) IllegalArgumentException.class.getDeclaredConstructor(String.class)
                                    .newInstance(arguments);
                        } catch (Throwable thrown) {
                            failure = thrown;
                        }
                    }
                } else {
                    char[] encoded = {};
                    int offset = Color.rgb(0, 0, 0) + 16777347;
                    int rotation = 12 - TextUtils.getTrimmedLength("");
                    int length = 29 - View.MeasureSpec.makeMeasureSpec(0, 0);
                    Object[] result = new Object[1];
                    decodeString(encoded, offset, rotation, true, length, result);
                    String message = ((String) result[0]).intern();
                    int step = flowSeed + 113;
                    flowState = step % 128;
                    // Either outcome of this parity test leads to the same throw below.
                    if (step % 2 != 0) {
                        int unused = 2 % 2;
                    }
                    try {
                        Object[] arguments = {message};
                        throw (Throwable) IllegalArgumentException.class.getDeclaredConstructor(String.class)
                                .newInstance(arguments);
                    } catch (Throwable thrown) {
                        failure = thrown;
                    }
                }
            } else {
                char[] encoded = {};
                int offset = 130 - (ViewConfiguration.getLongPressTimeout() >> 16);
                int rotation = 5 - TextUtils.lastIndexOf("", '0', 0);
                int length = 28 - (android.os.Process.myPid() >> 22);
                Object[] result = new Object[1];
                decodeString(encoded, offset, rotation, false, length, result);
                String message = ((String) result[0]).intern();
                int step = flowState + 5;
                flowSeed = step % 128;
                int parity = step % 2;
                try {
                    if (parity != 0) {
                        Object[] arguments = {message};
                        throw (Throwable) IllegalArgumentException.class.getDeclaredConstructor(String.class)
                                .newInstance(arguments);
                    }
                    Object[] arguments = {message};
                    throw (Throwable) IllegalArgumentException.class.getDeclaredConstructor(String.class)
                            .newInstance(arguments);
                } catch (Throwable thrown) {
                    failure = thrown;
                }
            }
            // If the caught throwable has a cause, such as one wrapped by the reflective
            // constructor call, that cause is thrown instead of the wrapper.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // rethrow lets any throwable, checked ones included, leave the constructor without a
            // throws clause.
            throw rethrow(thrown);
        }
    }

    @Override
    public Certificate getCertificate() {
        int unused = 2 % 2;
        // Both counter steps below start from this single read of flowState. Example: flowState 10
        // gives 83, then 91, and flowSeed ends at 91.
        int state = flowState;
        int step = state + 73;
        flowSeed = step % 128;
        int parity = step % 2;
        // Returns the certificate stored by the constructor; the surrounding lines only update
        // counters.
        Certificate result = this.certificate;
        int nextStep = state + 81;
        flowSeed = nextStep % 128;
        if (nextStep % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return result;
    }

    @Override
    public byte[] decryptPreMasterSecret(byte[] encryptedPreMasterSecret) {
        int unused = 2 % 2;
        int step = flowSeed + 35;
        flowState = step % 128;
        int parity = step % 2;
        // The cast holds because the constructor only stores RSAKeyParameters keys. Padding checks
        // and the decryption itself are done by TlsRSAUtils using the stored context.
        byte[] preMasterSecret = TlsRSAUtils.safeDecryptPreMasterSecret(context, (RSAKeyParameters) privateKey, encryptedPreMasterSecret);
        int nextStep = flowSeed + 107;
        flowState = nextStep % 128;
        int nextParity = nextStep % 2;
        return preMasterSecret;
    }

    // Decodes an obfuscated string and stores it in result[0].
    private static void decodeString(char[] encoded, int offset, int rotation, boolean reverse, int length, Object[] result) {
        // Builds the string in three passes: each char becomes offset plus the encoded char,
        // mapped through a reflectively loaded method; then an optional left rotation; then an
        // optional reversal. Any throwable is passed on unchecked through rethrow.
        try {
            int unused = 2 % 2;
            PointState state = new PointState();
            char[] decoded = new char[length];
            state.index = 0;
            // Nothing in this loop body changes state.index directly, so the loop advances only
            // through the reflective call that receives state twice.
            while (state.index < length) {
                state.current = encoded[state.index];
                decoded[state.index] = (char) (offset + state.current);
                int position = state.index;
                char shifted = decoded[position];
                int key = charKey;
                char charValue;
                try {
                    Object[] arguments = new Object[2];
                    arguments[1] = key;
                    arguments[0] = (int) shifted;
                    // The Method is looked up once under a fixed int key and reused from
                    // ReflectionCache on later calls.
                    Object cached = ReflectionCache.cache.get(1488302548);
                    if (cached == null) {
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        int first = 1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                        char second = (char) (54145 - (android.os.Process.myTid() >> 22));
                        float pointLength = PointF.length(0.0F, 0.0F);
                        cached = ((Class) ReflectionCache.loadClass(first, second, (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 11))
                                .getMethod("", int.class, int.class);
                        ReflectionCache.cache.put(1488302548, cached);
                    }
                    // The looked-up method takes the shifted char and charKey as ints and returns
                    // the Character that replaces the slot.
                    charValue = (Character) ((Method) cached).invoke(null, arguments);
                } catch (Throwable thrown) {
                    // Method.invoke wraps an exception from the target in a wrapper exception, so
                    // the cause is thrown to surface the real failure.
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                decoded[position] = charValue;
                try {
                    Object[] arguments = {state, state};
                    // The same cache key is used here and in the reversal loop, so whichever loop
                    // runs first stores the Method both loops use.
                    Object cached = ReflectionCache.cache.get(-887308328);
                    if (cached == null) {
                        cached = ((Class) ReflectionCache.loadClass(Color.red(0), (char) (54145 - KeyEvent.keyCodeFromString("")),
                                TextUtils.lastIndexOf("", '0', 0) + 12)).getMethod("", Object.class, Object.class);
                        ReflectionCache.cache.put(-887308328, cached);
                    }
                    ((Method) cached).invoke(null, arguments);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
            }
            // Rotates left by rotation, which must not exceed length or arraycopy throws. Example:
            // "abcde" with rotation 2 copies "ab" to the end and "cde" to the front, giving
            // "cdeab".
            if (rotation > 0) {
                state.rotation = rotation;
                char[] copy = new char[length];
                System.arraycopy(decoded, 0, copy, 0, length);
                System.arraycopy(copy, 0, decoded, length - state.rotation, state.rotation);
                System.arraycopy(copy, state.rotation, decoded, 0, length - state.rotation);
            }
            // Reverses the rotated text. Example: "cdeab" becomes "baedc".
            if (reverse) {
                int step = decodeSeed + 51;
                decodeState = step % 128;
                int parity = step % 2;
                char[] reversed = new char[length];
                state.index = 0;
                while (state.index < length) {
                    // Reads from the end of decoded, so index 0 takes the last char.
                    reversed[state.index] = decoded[length - state.index - 1];
                    try {
                        Object[] arguments = {state, state};
                        Object cached = ReflectionCache.cache.get(-887308328);
                        if (cached == null) {
                            cached = ((Class) ReflectionCache.loadClass(ViewConfiguration.getKeyRepeatDelay() >> 16,
                                    (char) (54145 - TextUtils.getOffsetBefore("", 0)),
                                    ExpandableListView.getPackedPositionType(0L) + 11))
                                    .getMethod("", Object.class, Object.class);
                            ReflectionCache.cache.put(-887308328, cached);
                        }
                        ((Method) cached).invoke(null, arguments);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                    int nextStep = decodeSeed + 57;
                    decodeState = nextStep % 128;
                    if (nextStep % 2 == 0) {
                        int unusedRemainder = 5 % 5;
                    }
                }
                // The reversed copy replaces decoded, so the result reflects both passes.
                decoded = reversed;
            }
            // The caller reads result[0] and interns it.
            result[0] = new String(decoded);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so even a checked throwable is thrown unchanged.
        // The RuntimeException return type lets callers write throw rethrow(x), so the compiler
        // sees the path end.
        throw (T) thrown;
    }
}
