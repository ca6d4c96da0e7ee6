/*
 * Produces random blinding factors for RSA blind signatures. init takes an RSA key, either bare or
 * wrapped with a SecureRandom, and stores the key and a random source in instance fields.
 * generateBlindingFactor then draws numbers below the modulus until one is coprime to it. A
 * private CRT key makes init throw IllegalArgumentException, and calling generateBlindingFactor
 * before a key is stored throws IllegalStateException. decodeString builds both exception
 * messages, doing its per-character work through methods that ReflectionCache looks up and caches.
 */
package org.spongycastle.crypto.generators;

import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.math.BigInteger;
import java.security.SecureRandom;

import org.spongycastle.crypto.CipherParameters;
import org.spongycastle.crypto.params.ParametersWithRandom;
import org.spongycastle.crypto.params.RSAKeyParameters;
import org.spongycastle.crypto.params.RSAPrivateCrtKeyParameters;

import util.codec.PointState;
import util.codec.ReflectionCache;

/**
 * Generate suitable blinding factors for RSA blind signatures.
 */
public class RSABlindingFactorGenerator
{
    private static int decodeCounter;
    private static int decodeState = 1;
    /**
     * Passed with every character to the per-character transform in decodeString. It keeps its
     * default of zero until initDecodeKey runs in the static initializer.
     */
    private static int decodeKey;
    private static int flowCounter;
    /**
     * ZERO and ONE are the values generateBlindingFactor rejects as candidates, and ONE is also
     * the gcd a candidate needs to be accepted.
     */
    private static BigInteger ZERO;
    private static BigInteger ONE;
    private static int flowState;
    /**
     * Null until init assigns it; generateBlindingFactor treats null as not initialised.
     */
    private RSAKeyParameters key;
    private SecureRandom random;

    static {
        flowState = 1;
        // Runs during class initialisation, so decodeKey is set before any static decodeString
        // call can read it.
        initDecodeKey();
        ZERO = BigInteger.valueOf(0L);
        ONE = BigInteger.valueOf(1L);
        int next = flowCounter + 85;
        flowState = next % 128;
        int parity = next % 2;
    }

    /**
     * Unwraps ParametersWithRandom into key and random, or casts a bare parameter to
     * RSAKeyParameters and creates a fresh SecureRandom. It then throws if the key is a private
     * CRT key. Any checked exception leaves through rethrow without being declared.
     */
    public void init(CipherParameters param)
    {
        try {
            int unusedParity = 2 % 2;
            int next = flowCounter + 115;
            int state = next % 128;
            flowState = state;
            Throwable error;
            failed: {
                configured: {
                    ParametersWithRandom rParam;
                    if (next % 2 == 0) {
                        boolean hasRandom = param instanceof ParametersWithRandom;
                        int trap = 74 / 0;
                        if (hasRandom) {
                            rParam = (ParametersWithRandom) param;
                            key = (RSAKeyParameters) rParam.getParameters();
                            this.random = rParam.getRandom();
                            break configured;
                        }
                    } else if (param instanceof ParametersWithRandom) {
                        // The key and random source are taken from the wrapper exactly as given.
                        rParam = (ParametersWithRandom) param;
                        key = (RSAKeyParameters) rParam.getParameters();
                        this.random = rParam.getRandom();
                        break configured;
                    }
                    // A parameter that is not RSAKeyParameters fails this cast with
                    // ClassCastException before key is assigned.
                    key = (RSAKeyParameters) param;
                    state += 77;
                    flowCounter = state % 128;
                    int stateParity = state % 2;
                    SecureRandom newRandom;
                    try {
                        // Uses the no-argument constructor through reflection. A failure is stored
                        // in error and skips straight to the unwrapping after the labelled blocks,
                        // so random stays unassigned.
                        newRandom = (SecureRandom) Class.forName("java.security.SecureRandom")
                                .getDeclaredConstructor(null).newInstance(null);
                    } catch (Throwable caught) {
                        error = caught;
                        break failed;
                    }
                    this.random = newRandom;
                }
                // Public keys and other non-CRT keys return normally. For a CRT key, key and
                // random are already assigned when the exception below is thrown, and they stay
                // assigned.
                if (!(key instanceof RSAPrivateCrtKeyParameters)) {
                    return;
                }
                // a private CRT key is rejected
                char[] encoded = {};
                // The message arguments are computed from platform values at run time and passed
                // straight to decodeString.
                float minVolume = AudioTrack.getMinVolume();
                int charOffset = 265 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                int rotation = 18 - (ViewConfiguration.getScrollBarSize() >> 8);
                int length = (ViewConfiguration.getPressedStateDuration() >> 16) + 33;
                Object[] out = new Object[1];
                decodeString(encoded, charOffset, rotation, false, length, out);
                String message = ((String) out[0]).intern();
                try {
                    Object[] constructorArgs = {message};
                    // The exception is built reflectively and caught at once, so it leaves through
                    // the same path as the constructor failure above.
                    throw (Throwable) IllegalArgumentException.class.getDeclaredConstructor(String.class)
                            .newInstance(constructorArgs);
                } catch (Throwable caught) {
                    error = caught;
                }
            }
            // Reflective calls wrap the real exception in InvocationTargetException, so a non-null
            // cause is thrown in its place. The IllegalArgumentException built above has no cause,
            // so it is thrown as is.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            // rethrow lets any throwable, checked or not, escape a method that declares none.
            throw rethrow(undeclared);
        }
    }

    /**
     * Generate a suitable blinding factor for the public key the generator was initialised with.
     *
     * @return a random blinding factor
     */
    public BigInteger generateBlindingFactor()
    {
        int unusedParity = 2 % 2;
        RSAKeyParameters key = this.key;
        // A null key means init never stored one, and control falls through to the
        // IllegalStateException below.
        if (key != null) {
            BigInteger n = key.getModulus();
            int length = n.bitLength();
            while (true) {
                // Drawing one bit fewer than the modulus keeps every candidate below n. For a
                // 2048-bit n, r is uniform in [0, 2^2047), and n is at least 2^2047.
                int bits = length - 1;
                SecureRandom random = this.random;
                BigInteger r = new BigInteger(bits, random);
                BigInteger gcd = r.gcd(n);
                // Zero and one are not usable blinding factors, so they trigger a fresh draw. The
                // loop has no retry limit.
                if (r.equals(ZERO) || r.equals(ONE)) {
                    continue;
                }
                int next = flowState + 125;
                flowCounter = next % 128;
                if (next % 2 != 0) {
                    gcd.equals(ONE);
                    ((Object) null).hashCode();
                    throw null;
                }
                // Only a candidate coprime to n is returned, since only those can be unblinded. A
                // shared factor sends the loop round to draw again.
                if (gcd.equals(ONE)) {
                    int afterMatch = flowState + 65;
                    int counter = flowCounter = afterMatch % 128;
                    int matchParity = afterMatch % 2;
                    int afterReturn = counter + 75;
                    flowState = afterReturn % 128;
                    int returnParity = afterReturn % 2;
                    return r;
                }
            }
        }
        // Reached only when no key was stored. The message is decoded and then thrown as an
        // unchecked exception.
        char[] encoded = {};
        int charOffset = 270 - KeyEvent.getDeadChar(0, 0);
        int rotation = 2 - (KeyEvent.getMaxKeyCode() >> 16);
        int length = 24 - android.os.Process.getGidForName("");
        Object[] out = new Object[1];
        decodeString(encoded, charOffset, rotation, false, length, out);
        String message = ((String) out[0]).intern();
        throw new IllegalStateException(message);
    }

    // Decodes an obfuscated string and stores it in out[0].
    private static void decodeString(char[] encoded, int charOffset, int rotation, boolean reverse, int length, Object[] out)
    {
        try {
            int unusedParity = 2 % 2;
            // state carries the index, the current character and the rotation shift, and it is
            // shared with the reflectively invoked helper. The code shown never increments
            // state.index itself, so the loop advances only through the method cached under
            // -887308328, which receives state twice.
            PointState state = new PointState();
            char[] decoded = new char[length];
            state.index = 0;
            Throwable error;
            decode: while (true) {
                // Post-processing starts after all length characters have been transformed.
                if (state.index >= length) {
                    if (rotation > 0) {
                        state.shift = rotation;
                        char[] copy = new char[length];
                        System.arraycopy(decoded, 0, copy, 0, length);
                        // Together with the next copy this rotates the buffer left by shift. For
                        // length 5, "abcde" with shift 2 becomes "cdeab". A shift larger than
                        // length makes arraycopy throw, and the outer catch rethrows that.
                        System.arraycopy(copy, 0, decoded, length - state.shift, state.shift);
                        System.arraycopy(copy, state.shift, decoded, 0, length - state.shift);
                    }
                    if (reverse) {
                        char[] reversed = new char[length];
                        state.index = 0;
                        while (state.index < length) {
                            int next = decodeState + 47;
                            decodeCounter = next % 128;
                            if (next % 2 != 0) {
                                reversed[state.index] = decoded[length / state.index << 1];
                                try {
                                    Object[] invokeArgs = {state, state};
                                    Object method = ReflectionCache.cache.get(-887308328);
                                    if (method == null) {
                                        method = ((Class) ReflectionCache.loadClass(View.MeasureSpec.getSize(0),
                                                (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 54145),
                                                11 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)))
                                                .getMethod("", Object.class, Object.class);
                                        ReflectionCache.cache.put(-887308328, method);
                                    }
                                    ((Method) method).invoke(null, invokeArgs);
                                } catch (Throwable caught) {
                                    error = caught;
                                    break decode;
                                }
                            } else {
                                reversed[state.index] = decoded[length - state.index - 1];
                                try {
                                    Object[] invokeArgs = {state, state};
                                    Object method = ReflectionCache.cache.get(-887308328);
                                    if (method == null) {
                                        method = ((Class) ReflectionCache.loadClass(android.os.Process.getGidForName("") + 1,
                                                (char) ((ViewConfiguration.getTapTimeout() >> 16) + 54145),
                                                11 - (ViewConfiguration.getTapTimeout() >> 16)))
                                                .getMethod("", Object.class, Object.class);
                                        ReflectionCache.cache.put(-887308328, method);
                                    }
                                    ((Method) method).invoke(null, invokeArgs);
                                } catch (Throwable caught) {
                                    error = caught;
                                    break decode;
                                }
                            }
                        }
                        decoded = reversed;
                    }
                    out[0] = new String(decoded);
                    return;
                }
                int next = decodeState + 35;
                decodeCounter = next % 128;
                int nextParity = next % 2;
                state.current = encoded[state.index];
                // Each output character starts as charOffset plus the encoded character, truncated
                // to 16 bits. An encoded value of 5 with offset 265 gives 270.
                decoded[state.index] = (char) (charOffset + state.current);
                int position = state.index;
                char ch = decoded[position];
                int key = RSABlindingFactorGenerator.decodeKey;
                char charValue;
                try {
                    // The character and decodeKey are passed as two ints. The method is looked up
                    // on first use and cached under 1488302548, so later characters skip the class
                    // load.
                    Object[] invokeArgs = new Object[2];
                    invokeArgs[1] = key;
                    invokeArgs[0] = (int) ch;
                    Object method = ReflectionCache.cache.get(1488302548);
                    if (method == null) {
                        int edgeSlop = ViewConfiguration.getEdgeSlop() >> 16;
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        method = ((Class) ReflectionCache.loadClass(edgeSlop,
                                (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 54144),
                                10 - TextUtils.indexOf("", '0', 0))).getMethod("", int.class, int.class);
                        ReflectionCache.cache.put(1488302548, method);
                    }
                    // The boxed Character returned replaces the provisional value at the same
                    // position.
                    charValue = (Character) ((Method) method).invoke(null, invokeArgs);
                } catch (Throwable caught) {
                    // A transform failure ends decoding early, and the stored throwable is
                    // unwrapped after the loop.
                    error = caught;
                    break;
                }
                decoded[position] = charValue;
                try {
                    Object[] invokeArgs = {state, state};
                    Object method = ReflectionCache.cache.get(-887308328);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(-1 - ImageFormat.getBitsPerPixel(0),
                                (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 54145),
                                11 - TextUtils.getCapsMode("", 0, 0))).getMethod("", Object.class, Object.class);
                        ReflectionCache.cache.put(-887308328, method);
                    }
                    ((Method) method).invoke(null, invokeArgs);
                    // Decoding continues with the next character only if the advancing call
                    // succeeds.
                    continue;
                } catch (Throwable caught) {
                    error = caught;
                }
                break;
            }
            // Reflective invocation wraps exceptions thrown inside the target, so the original
            // exception is surfaced when one is present.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Package-private static setter for the key that decodeString uses; the static initializer
     * calls it.
     */
    static void initDecodeKey()
    {
        decodeKey = 1202472475;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        // Generic erasure turns the cast to T into no check at all, so the throwable propagates
        // unchanged. The RuntimeException return type lets callers write "throw rethrow(x)" to
        // satisfy flow analysis.
        throw (T) thrown;
    }
}
