/*
 * Encrypts byte arrays with RSA and OAEP padding over SHA-1, using the Spongy Castle lightweight
 * API. The modulus and exponent are read by reflection from a java.security public key. encrypt on
 * the shared instance forwards to rsaOaepProcess, which checks the data and key, builds the OAEP
 * cipher over a raw RSA engine and returns one ciphertext block. Each failure path gets its
 * message text from decode, which turns a slice of the static char table into a String through
 * three helper methods that are looked up reflectively and cached in ReflectionCache. Checked
 * throwables leave through sneakyThrow, so no method declares them.
 */
package util.codec;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.math.BigInteger;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;

import org.spongycastle.crypto.AsymmetricBlockCipher;
import org.spongycastle.crypto.InvalidCipherTextException;
import org.spongycastle.crypto.digests.SHA1Digest;
import org.spongycastle.crypto.encodings.OAEPEncoding;
import org.spongycastle.crypto.engines.RSAEngine;
import org.spongycastle.crypto.params.ParametersWithRandom;
import org.spongycastle.crypto.params.RSAKeyParameters;

/**
 * @描述: RSA加密器(OAEP(SHA1))
 */
@SuppressWarnings("unused")
public final class RsaEncryptor {

    /**
     * Stepped alternately by the two loops of decode. Every assignment reduces the value with %
     * 128, so after the first step it stays within 0 to 127.
     */
    private static int decodeCounterA;
    private static int decodeCounterB = 1;
    /**
     * counterA and counterC are stepped by encrypt and rsaOaepProcess. Each assignment reduces the
     * value with % 128, and the parity of some steps selects between branches.
     */
    private static int counterA = 1;
    private static int counterC;
    /**
     * Created lazily by getInstance and never replaced afterwards.
     */
    private static RsaEncryptor instance;
    /**
     * Source characters for decode. A call with a given offset and length reads table[offset]
     * through table[offset + length - 1].
     */
    private static char[] table = {};
    /**
     * Passed unchanged to the second helper for every character that decode produces.
     */
    private static long decodeKey = 3449337958623090968L;

    /**
     * Locks on the class object, so concurrent first calls still create exactly one instance.
     * Later calls return that same object.
     */
    public static RsaEncryptor getInstance() {
        synchronized (RsaEncryptor.class) {
            if (null == instance) {
                instance = new RsaEncryptor();
            }
            return instance;
        }
    }

    /**
     * Private, so getInstance is the only way to obtain an object. The class keeps all its fields
     * static, so instances hold no state of their own.
     */
    private RsaEncryptor() {

    }

    /**
     * RSA(OAEP/SHA1)加密
     */
    private static byte[] rsaOaepProcess(final boolean encryptMode,
                                         final PublicKey publicKey,
                                         final PrivateKey privateKey,
                                         final byte[] data) {
        try {
            int ignored = 2 % 2;
            Throwable failure;
            // Every failing branch in this labelled block leaves a throwable in failure, either by
            // catching it or through break checks, and then falls through to the shared rethrow
            // below. A successful encryption returns from inside the block.
            checks: {
                if (data != null) {
                    if (publicKey != null) {
                        BigInteger modulus;
                        try {
                            // The modulus is read reflectively through the RSAPublicKey interface.
                            // If the key does not implement it, invoke throws an
                            // IllegalArgumentException. If getModulus itself fails, invoke throws
                            // an InvocationTargetException. Either one is stored as failure.
                            modulus = (BigInteger) Class.forName("java.security.interfaces.RSAPublicKey")
                                    .getMethod("getModulus").invoke(publicKey);
                        } catch (Throwable t) {
                            failure = t;
                            break checks;
                        }
                        int counter = counterC;
                        int step = counter + 21;
                        counterA = step % 128;
                        int parity = step % 2;
                        int step2 = counter + 9;
                        counterA = step2 % 128;
                        int parity2 = step2 % 2;
                        BigInteger exponent;
                        try {
                            exponent = (BigInteger) Class.forName("java.security.interfaces.RSAPublicKey")
                                    .getMethod("getPublicExponent").invoke(publicKey);
                        } catch (Throwable t) {
                            failure = t;
                            break checks;
                        }
                        // Both key components must be present. Otherwise control skips to the
                        // IllegalArgumentException path after this block.
                        if (modulus != null && exponent != null) {
                            try {
                                // false marks these parameters as a public key for the RSA engine.
                                RSAKeyParameters keyParams = new RSAKeyParameters(false, modulus, exponent);
                                RSAEngine rsa = new RSAEngine();
                                SHA1Digest sha1 = new SHA1Digest();
                                // OAEP over SHA-1 reserves 2 × 20 + 2 bytes of each block. With a
                                // 2048-bit key the input can be at most 256 − 42 = 214 bytes, and
                                // the output is always 256 bytes.
                                AsymmetricBlockCipher cipher = new OAEPEncoding(rsa, sha1);
                                SecureRandom random;
                                try {
                                    // A fresh SecureRandom is created for each call. If the
                                    // constructor fails, the exception it threw is rethrown in
                                    // place of the reflective wrapper.
                                    random = (SecureRandom) Class.forName("java.security.SecureRandom")
                                            .getDeclaredConstructor().newInstance();
                                } catch (Throwable t) {
                                    Throwable cause = t.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw t;
                                }
                                // true puts the cipher in encrypt mode. The random source supplies
                                // the OAEP seed, so encrypting the same data twice gives different
                                // ciphertexts.
                                cipher.init(true, new ParametersWithRandom(keyParams, random));
                                // The whole array is processed as a single block. Input longer
                                // than the limit above raises a DataLengthException, which is a
                                // RuntimeException and is caught below.
                                return cipher.processBlock(data, 0, data.length);
                            } catch (InvalidCipherTextException ice) {
                                // A padding failure becomes an EncryptionException, with the
                                // original exception kept as its cause. Its message is the text
                                // decode produces from the offset, seed and length computed here
                                // from platform calls combined with constants.
                                int offset = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 44;
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                char seed = (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 61658);
                                int length = 19 - (ViewConfiguration.getLongPressTimeout() >> 16);
                                Object[] out = new Object[1];
                                decode(offset, seed, length, out);
                                String message = ((String) out[0]).intern();
                                throw new EncryptionException(message, ice);
                            } catch (RuntimeException rte) {
                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                int offset = 24 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
                                char seed = (char) View.MeasureSpec.getMode(0);
                                int length = Color.rgb(0, 0, 0) + 16777237;
                                Object[] out = new Object[1];
                                decode(offset, seed, length, out);
                                String message = ((String) out[0]).intern();
                                throw new EncryptionException(message, rte);
                            }
                        }
                        // Reached only when the key gave a null modulus or exponent. The decoded
                        // text becomes the message of an IllegalArgumentException.
                        int offset = View.resolveSizeAndState(0, 0, 0) + 63;
                        char seed = (char) (TextUtils.lastIndexOf("", '0', 0) + 42119);
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        int length = 17 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                        Object[] out = new Object[1];
                        decode(offset, seed, length, out);
                        String message = ((String) out[0]).intern();
                        int step3 = counterC + 9;
                        counterA = step3 % 128;
                        int parity3 = step3 % 2;
                        // The parity of counterC + 9 selects the branch, and whichever branch
                        // runs, the throwable it raises is caught into failure.
                        try {
                            if (parity3 != 0) {
                                Object[] args = {message};
                                throw (Throwable) IllegalArgumentException.class.getDeclaredConstructor(String.class)
                                        .newInstance(args);
                            }
                            Object[] args = new Object[1];
                            args[1] = message;
                            Class<IllegalArgumentException> exClass = IllegalArgumentException.class;
                            Class[] parameterTypes = new Class[0];
                            parameterTypes[1] = String.class;
                            throw (Throwable) exClass.getDeclaredConstructor(parameterTypes).newInstance(args);
                        } catch (Throwable t) {
                            failure = t;
                        }
                    } else {
                        // Reached when publicKey is null. The exception is built and thrown
                        // reflectively, then caught into failure.
                        int offset = ViewConfiguration.getMaximumDrawingCacheSize() >> 24;
                        char seed = (char) (TextUtils.indexOf("", '0', 0) + 1);
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        int length = 24 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                        Object[] out = new Object[1];
                        decode(offset, seed, length, out);
                        String message = ((String) out[0]).intern();
                        int step = counterC + 97;
                        counterA = step % 128;
                        int parity = step % 2;
                        try {
                            Object[] args = {message};
                            throw (Throwable) IllegalArgumentException.class.getDeclaredConstructor(String.class)
                                    .newInstance(args);
                        } catch (Throwable t) {
                            failure = t;
                        }
                    }
                } else {
                    // data is checked before the key, so null data is the failure reported even
                    // when publicKey is also null.
                    int offset = 79 - (ViewConfiguration.getScrollBarSize() >> 8);
                    char seed = (char) (Gravity.getAbsoluteGravity(0, 0) + 41114);
                    int length = 72 - AndroidCharacter.getMirror('0');
                    Object[] out = new Object[1];
                    decode(offset, seed, length, out);
                    String message = ((String) out[0]).intern();
                    int step = counterA + 27;
                    counterC = step % 128;
                    int parity = step % 2;
                    try {
                        Object[] args = {message};
                        throw (Throwable) IllegalArgumentException.class.getDeclaredConstructor(String.class)
                                .newInstance(args);
                    } catch (Throwable t) {
                        failure = t;
                    }
                }
            }
            // A reflective InvocationTargetException is replaced by the exception the called
            // method threw. Any other throwable is rethrown as it is.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable throwable) {
            // Lets checked throwables, including the unwrapped causes above, escape without being
            // declared or wrapped.
            throw sneakyThrow(throwable);
        }
    }

    // Decodes a string from the character table through reflectively loaded helpers
    private static void decode(final int offset, final char seed, final int length, final Object[] out) {
        try {
            int ignored = 2 % 2;
            // The cursor holds the current position. The advancing helper receives this same
            // cursor, in both argument slots.
            DecodeCursor cursor = new DecodeCursor();
            // Holds one long per output character until the second pass narrows the values.
            long[] values = new long[length];
            cursor.position = 0;
            // Inside this loop, cursor.position changes only through the helper call at the end of
            // each iteration. The loop ends only if that call moves it forward.
            while (cursor.position < length) {
                int step = decodeCounterA + 29;
                decodeCounterB = step % 128;
                int parity = step % 2;
                int slot = cursor.position;
                // offset + length must not exceed table.length. Otherwise the read throws
                // ArrayIndexOutOfBoundsException, which reaches the caller through sneakyThrow.
                char encoded = table[offset + cursor.position];
                long mapped;
                try {
                    Object[] args = {(int) encoded};
                    // Each helper is looked up once under a fixed integer key and then served from
                    // ReflectionCache.methodCache. This helper takes the character as an int, and
                    // its Long result is unboxed.
                    Object method = ReflectionCache.methodCache.get(-61670173);
                    if (method == null) {
                        int classOffset = ViewConfiguration.getLongPressTimeout() >> 16;
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        method = ((Class) ReflectionCache.loadClass(classOffset,
                                (char) (54144
                                - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)),
                                (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 10))
                                .getMethod("", int.class);
                        ReflectionCache.methodCache.put(-61670173, method);
                    }
                    mapped = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                // The second helper combines the mapped value, the position, decodeKey and the
                // seed into the final value for this slot.
                long position = cursor.position;
                long keyValue = decodeKey;
                long decoded;
                try {
                    Object[] args = new Object[4];
                    args[3] = (int) seed;
                    args[2] = keyValue;
                    args[1] = position;
                    args[0] = mapped;
                    Object method = ReflectionCache.methodCache.get(1857306722);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(View.getDefaultSize(0, 0),
                                (char) (ImageFormat.getBitsPerPixel(0) + 54146),
                                11 - KeyEvent.keyCodeFromString("")))
                                .getMethod("", long.class, long.class, long.class, int.class);
                        ReflectionCache.methodCache.put(1857306722, method);
                    }
                    decoded = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                // slot was captured before the cursor advances, so the value lands at the same
                // index its source character was read from.
                values[slot] = decoded;
                // The same cache key is used here and in both branches of the second loop.
                // Whichever site loads the method first, the others reuse it.
                try {
                    Object[] args = {cursor, cursor};
                    Object method = ReflectionCache.methodCache.get(-281088283);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(Color.argb(0, 0, 0, 0),
                                (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 54145),
                                View.resolveSizeAndState(0, 0, 0) + 11)).getMethod("", Object.class, Object.class);
                        ReflectionCache.methodCache.put(-281088283, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
            }
            // Second pass: turns each stored long into one character of the result.
            char[] chars = new char[length];
            cursor.position = 0;
            while (cursor.position < length) {
                // Steps decodeCounterA from decodeCounterB, the reverse of the first loop. The
                // parity of step selects the branch below.
                int step = decodeCounterB + 69;
                decodeCounterA = step % 128;
                Throwable failure;
                advance: {
                    if (step % 2 != 0) {
                        // The cast keeps only the low 16 bits. For example, 0x10041 becomes 'A'
                        // (0x41).
                        chars[cursor.position] = (char) (int) values[cursor.position];
                        try {
                            Object[] args = {cursor, cursor};
                            Object method = ReflectionCache.methodCache.get(-281088283);
                            if (method == null) {
                                float complexToFloat = TypedValue.complexToFloat(0);
                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                method = ((Class) ReflectionCache.loadClass(
                                        complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1,
                                        (char) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)
                                        + 54144), AndroidCharacter.getMirror('0') - 37))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.methodCache.put(-281088283, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break advance;
                        }
                        throw null;
                    }
                    // Stores the same narrowed value as the other branch, then advances the cursor
                    // through the cached helper.
                    chars[cursor.position] = (char) (int) values[cursor.position];
                    try {
                        Object[] args = {cursor, cursor};
                        Object method = ReflectionCache.methodCache.get(-281088283);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(TextUtils.indexOf("", '0') + 1,
                                    (char) (54145 - ExpandableListView.getPackedPositionGroup(0L)),
                                    11 - (ViewConfiguration.getScrollDefaultDelay() >> 16)))
                                    .getMethod("", Object.class, Object.class);
                            ReflectionCache.methodCache.put(-281088283, method);
                        }
                        ((Method) method).invoke(null, args);
                        // After a successful advance, the iteration ends here and the loop
                        // re-checks the position against length.
                        continue;
                    } catch (Throwable t) {
                        failure = t;
                    }
                }
                // A failed advance is reported by its underlying cause when it has one, the same
                // way as in rsaOaepProcess.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            // Callers read out[0], cast it to String and intern it before using it as an exception
            // message.
            out[0] = new String(chars);
        } catch (Throwable throwable) {
            // Any failure in either pass, including reflective lookup errors, propagates unchanged
            // and undeclared.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * 加密,使用OAEP填充
     *
     * @param publicKey
     * @param data
     * @return
     */
    @SuppressWarnings("ConstantConditions")
    public final byte[] encrypt(final PublicKey publicKey, final byte[] data) {
        int ignored = 2 % 2;
        int step = counterC + 65;
        counterA = step % 128;
        int parity = step % 2;
        // The private key is always null here. The result is one OAEP block as long as the key's
        // modulus in bytes. Null data or a null key surfaces as an undeclared
        // IllegalArgumentException.
        final byte[] result = rsaOaepProcess(true, publicKey, null, data);
        int nextStep = counterA + 9;
        counterC = nextStep % 128;
        if (nextStep % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return result;
    }

    /**
     * The cast to T is erased at runtime, so t is thrown as it is. The RuntimeException return
     * type only lets callers write throw sneakyThrow(t), so the compiler treats that line as
     * ending the method.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }

}
