/*
 * Provides static helpers for three jobs: symmetric encryption and decryption through GcmCipher,
 * public/private-key encryption through the JCA KeyFactory and Cipher, and SHA digests and HMACs
 * through Spongy Castle. decode builds the algorithm names, one error message, and one class and
 * method name at run time from the KEY character table. Most JCA steps are called by reflection,
 * and each InvocationTargetException is unwrapped so the original exception surfaces. The int
 * fields counter, step, auxCounter and auxStep are shared by every method and rewritten on each
 * call, but each branch that reads them yields the same result. Checked exceptions escape
 * undeclared through rethrow.
 */
package util.codec;

import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.spongycastle.crypto.Digest;
import org.spongycastle.crypto.digests.SHA1Digest;
import org.spongycastle.crypto.digests.SHA256Digest;
import org.spongycastle.crypto.digests.SHA512Digest;
import org.spongycastle.crypto.macs.HMac;
import org.spongycastle.crypto.params.KeyParameter;

/**
 * Holds only static members, so every call, from any caller, reads and writes the same counter
 * fields below.
 */
public final class CryptoUtil2 {
    // Control-flow state updated by the obfuscated branches.
    private static int counter;
    /**
     * Every value written to these four counters is a sum taken modulo 128; they only choose
     * between branches that compute identical results.
     */
    private static int step = 1;
    private static int auxCounter;
    private static int auxStep = 1;
    /**
     * Source characters for decode: a call reads KEY[offset] through KEY[offset + length - 1]. The
     * calls in this class read offsets 0 to 109, so the table needs at least 110 characters.
     */
    private static char[] KEY = {};

    /**
     * Wraps keyBytes in a CipherKey named by the first three decoded KEY characters and runs
     * GcmCipher in mode 1; decrypt builds the identical key and cipher and passes mode 2 instead.
     * data and params reach runCipher unchanged.
     */
    public static byte[] encrypt(byte[] data, byte[] keyBytes, byte[] params) {
        CipherKey key = new CipherKey(decode(0, '\0', 3).intern(), keyBytes);
        return new GcmCipher(3).runCipher(key, 1, data, params);
    }

    /** Decodes {@code length} characters of the string table starting at {@code offset}. */
    private static String decode(int offset, char mask, int length) {
        char[] chars = new char[length];
        // Writes counter from step only; the decoded text does not depend on it.
        int next = step + 29;
        counter = next % 128;
        for (int index = 0; index < length; index++) {
            // The char cast keeps the low 16 bits, so only the low 16 bits of index * constant
            // matter. At index 0 the product is 0, giving KEY[offset] ^ mask; with mask '\0' only
            // the index term changes the table character.
            chars[index] = (char) (int) (KEY[offset + index] ^ index * 5680893031030798900L ^ mask);
        }
        return new String(chars);
    }

    /**
     * Encrypts data with a public key given as X.509-encoded bytes. A KeyFactory for a decoded
     * algorithm name parses the key, a Cipher for a decoded 37-character transformation is
     * initialised to encrypt, and a method of a decoded class is applied to data by reflection.
     * The six listed security exceptions become CheckedFailure; anything else is rethrown
     * unchanged.
     */
    public static byte[] encryptRsa(byte[] encodedKey, byte[] data) {
        try {
            // Parameter type for the reflective constructor and method lookups below.
            Class byteArrayType = byte[].class;
            byte[] result;
            try {
                String algorithm = decode(25, '\u368a', 3).intern();
                Object keyFactory;
                try {
                    Object[] args = {algorithm};
                    // Method.invoke wraps whatever getInstance throws, so the catch rethrows the
                    // cause; this lets NoSuchAlgorithmException reach the security catch instead
                    // of arriving as InvocationTargetException.
                    keyFactory = Class.forName("java.security.KeyFactory").getMethod("getInstance", String.class)
                            .invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    // A failure with no cause is rethrown as it is.
                    throw e;
                }
                Object keySpec;
                try {
                    Object[] args = {encodedKey};
                    // X509EncodedKeySpec is the public-key encoding; malformed bytes surface from
                    // generatePublic as InvalidKeySpecException.
                    keySpec = Class.forName("java.security.spec.X509EncodedKeySpec").getDeclaredConstructor(byteArrayType)
                            .newInstance(args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                Key key;
                try {
                    Object[] args = {keySpec};
                    key = (Key) Class.forName("java.security.KeyFactory")
                            .getMethod("generatePublic", Class.forName("java.security.spec.KeySpec")).invoke(keyFactory, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Called directly, so an unknown transformation goes straight to the security
                // catch as NoSuchAlgorithmException or NoSuchPaddingException.
                Cipher cipher = Cipher.getInstance(decode(28, '\0', 37).intern());
                // 1 is Cipher.ENCRYPT_MODE; a key unsuitable for the transformation fails here
                // with InvalidKeyException.
                cipher.init(1, key);
                try {
                    Object[] args = {data};
                    // Class and method come from decoded names; the single byte[] argument is
                    // data, and the return value is cast to byte[], so the method must return a
                    // byte array.
                    result = (byte[]) Class.forName(decode(84, '\0', 19).intern()).getMethod(decode(103, '\0', 7).intern(), byteArrayType)
                            .invoke(cipher, args);
                } catch (Throwable e) {
                    Throwable cause;
                    try {
                        // getCause is itself called reflectively; the cause, not the wrapper, is
                        // thrown so IllegalBlockSizeException or BadPaddingException can reach the
                        // catch below.
                        cause = (Throwable) Throwable.class.getMethod("getCause", null).invoke(e, null);
                    } catch (Throwable e2) {
                        Throwable innerCause = e2.getCause();
                        if (innerCause != null) {
                            throw innerCause;
                        }
                        throw e2;
                    }
                    throw cause;
                }
            } catch (InvalidKeySpecException | NoSuchAlgorithmException | InvalidKeyException | IllegalBlockSizeException | BadPaddingException | NoSuchPaddingException e) {
                GeneralSecurityException failure = e;
                String message;
                try {
                    message = (String) Throwable.class.getMethod("getMessage", null).invoke(failure, null);
                } catch (Throwable e2) {
                    Throwable cause = e2.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e2;
                }
                // Only the message text is passed to CheckedFailure; the original exception object
                // is not handed to it.
                throw new CheckedFailure(message);
            }
            // Bookkeeping on the shared counters; every path below returns result unaltered.
            int next = counter + 101;
            int nextStep = next % 128;
            step = nextStep;
            if (next % 2 != 0) {
                int aux = auxCounter;
                int mixed = ((aux | 0x2c) << 1) - (aux ^ 0x2c) - 1;
                auxStep = mixed % 128;
                if (mixed % 2 != 0) {
                    return result;
                }
            } else {
                int aux = auxCounter;
                int mixed = ((aux | 0x2c) << 1) - (aux ^ 0x2c) - 1;
                auxStep = mixed % 128;
                if (mixed % 2 != 0) {
                    return result;
                }
            }
            nextStep += 61;
            counter = nextStep % 128;
            int parity = nextStep % 2;
            return result;
        } catch (Throwable thrown) {
            // Any Throwable, checked or not, is rethrown as is; rethrow never returns, and the
            // throw keyword satisfies the compiler's return analysis.
            throw rethrow(thrown);
        }
    }

    /**
     * Decrypts by the same route as encrypt with mode 2; the two branches are identical, so the
     * counter parity has no effect on the output.
     */
    public static byte[] decrypt(byte[] data, byte[] keyBytes, byte[] params) {
        int next = counter + 3;
        step = next % 128;
        if (next % 2 == 0) {
            CipherKey key = new CipherKey(decode(0, '\0', 3).intern(), keyBytes);
            return new GcmCipher(3).runCipher(key, 2, data, params);
        }
        CipherKey key = new CipherKey(decode(0, '\0', 3).intern(), keyBytes);
        return new GcmCipher(3).runCipher(key, 2, data, params);
    }

    /**
     * Hashes the first length bytes of data with a new digest from digestFor; length must lie
     * between 0 and data.length. The result is as long as the digest size, for example 32 bytes
     * for SHA256Digest, and length 0 hashes empty input.
     */
    public static byte[] digest(String algorithm, byte[] data, int length) {
        Digest digest = digestFor(algorithm);
        digest.update(data, 0, length);
        byte[] result = new byte[digest.getDigestSize()];
        digest.doFinal(result, 0);
        return result;
    }

    /**
     * Mirror of encryptRsa for private keys. It takes PKCS#8-encoded bytes, calls generatePrivate
     * and uses cipher mode 2. The same decoded algorithm, transformation, class and method names
     * are used, so it expects the private half of a key pair used with encryptRsa.
     */
    public static byte[] decryptRsa(byte[] encodedKey, byte[] data) {
        try {
            Class byteArrayType = byte[].class;
            byte[] result;
            try {
                String algorithm = decode(25, '\u368a', 3).intern();
                Object keyFactory;
                try {
                    Object[] args = {algorithm};
                    keyFactory = Class.forName("java.security.KeyFactory").getMethod("getInstance", String.class)
                            .invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                Object keySpec;
                try {
                    Object[] args = {encodedKey};
                    keySpec = Class.forName("java.security.spec.PKCS8EncodedKeySpec").getDeclaredConstructor(byteArrayType)
                            .newInstance(args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                Key key;
                try {
                    Object[] args = {keySpec};
                    key = (Key) Class.forName("java.security.KeyFactory")
                            .getMethod("generatePrivate", Class.forName("java.security.spec.KeySpec")).invoke(keyFactory, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                Cipher cipher = Cipher.getInstance(decode(28, '\0', 37).intern());
                // 2 is Cipher.DECRYPT_MODE; the private key must match the decoded transformation
                // or InvalidKeyException is thrown here.
                cipher.init(2, key);
                try {
                    Object[] args = {data};
                    result = (byte[]) Class.forName(decode(84, '\0', 19).intern()).getMethod(decode(103, '\0', 7).intern(), byteArrayType)
                            .invoke(cipher, args);
                } catch (Throwable e) {
                    Throwable cause;
                    try {
                        cause = (Throwable) Throwable.class.getMethod("getCause", null).invoke(e, null);
                    } catch (Throwable e2) {
                        Throwable innerCause = e2.getCause();
                        if (innerCause != null) {
                            throw innerCause;
                        }
                        throw e2;
                    }
                    throw cause;
                }
            } catch (InvalidKeySpecException | NoSuchAlgorithmException | InvalidKeyException | IllegalBlockSizeException | BadPaddingException | NoSuchPaddingException e) {
                GeneralSecurityException failure = e;
                String message;
                try {
                    message = (String) Throwable.class.getMethod("getMessage", null).invoke(failure, null);
                } catch (Throwable e2) {
                    Throwable cause = e2.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e2;
                }
                throw new CheckedFailure(message);
            }
            // -2 - ~x equals x - 1, so mixed is auxCounter + 47; both branches only update
            // counters and return result.
            int mixed = -2 - ~(auxCounter + 48);
            auxStep = mixed % 128;
            if (mixed % 2 == 0) {
                int next = step + 73;
                counter = next % 128;
                int parity = next % 2;
                return result;
            }
            int next = counter + 105;
            step = next % 128;
            int parity = next % 2;
            return result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /** Returns a new digest for the given algorithm name; unknown names are rejected. */
    private static Digest digestFor(String algorithm) {
        // Compares algorithm with three decoded names in turn: the first (KEY offset 65) selects
        // SHA1Digest, the second (offset 70) SHA256Digest, the third (offset 77) SHA512Digest. A
        // null algorithm throws NullPointerException from equals.
        try {
            int next = step + 43;
            counter = next % 128;
            Digest digest;
            // Both arms of the conditional make the same test, so counter parity has no effect;
            // true means the name differs from the first one.
            if (next % 2 == 0 ? !algorithm.equals(decode(65, '\u3308', 5).intern()) : !algorithm.equals(decode(65, '\u3308', 5).intern())) {
                int afterFirst = counter + 63;
                step = afterFirst % 128;
                int firstParity = afterFirst % 2;
                if (algorithm.equals(decode(70, '\0', 7).intern())) {
                    int afterSecond = counter + 29;
                    int secondStep = afterSecond % 128;
                    step = secondStep;
                    int secondParity = afterSecond % 2;
                    int aux = auxStep;
                    // ((a | b) << 1) - (a ^ b) equals a + b, so mixed is auxStep + 0x53; either
                    // arm creates SHA256Digest.
                    int mixed = ((aux | 0x53) << 1) - (aux ^ 0x53);
                    auxCounter = mixed % 128;
                    if (mixed % 2 != 0) {
                        secondStep += 23;
                        counter = secondStep % 128;
                        digest = new SHA256Digest();
                    } else {
                        digest = new SHA256Digest();
                        int auxValue = auxCounter;
                        int both = auxValue & 0x1b;
                        int either = auxValue ^ 0x1b | both;
                        int sum = ((both | either) << 1) - (either ^ both);
                        auxStep = sum % 128;
                        if (sum % 2 == 0) {
                            counter = (step + 105) % 128;
                        } else {
                            int last = counter + 59;
                            step = last % 128;
                            // An even value returns early; an odd one falls through to the shared
                            // return with the same digest.
                            if (last % 2 == 0) {
                                return digest;
                            }
                        }
                    }
                } else {
                    int afterSecond = counter + 111;
                    step = afterSecond % 128;
                    int secondParity = afterSecond % 2;
                    // No name matched: build an IllegalArgumentException whose 22-character
                    // message is decoded from KEY offset 3.
                    if (!algorithm.equals(decode(77, '\0', 7).intern())) {
                        counter = (step + 49) % 128;
                        String message = decode(3, '\u82a5', 22).intern();
                        Throwable error;
                        try {
                            Object[] args = {message};
                            error = (Throwable) IllegalArgumentException.class.getDeclaredConstructor(String.class)
                                    .newInstance(args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        // The outer catch passes this through rethrow unchanged, so callers of
                        // digest and hmac see IllegalArgumentException.
                        throw error;
                    }
                    int aux = auxStep;
                    int shifted = (aux | 0x3f) << 1;
                    int negated = -(aux & ~0x3f | ~aux & 0x3f);
                    // Whatever mixed is, both arms create SHA512Digest; the nested parities only
                    // decide whether it is returned early or at the shared return.
                    int mixed = ((shifted | negated) << 1) - (negated ^ shifted);
                    auxCounter = mixed % 128;
                    if (mixed % 2 != 0) {
                        int third = counter + 113;
                        step = third % 128;
                        int thirdParity = third % 2;
                        digest = new SHA512Digest();
                    } else {
                        digest = new SHA512Digest();
                        int third = step + 17;
                        int thirdCounter = third % 128;
                        counter = thirdCounter;
                        if (third % 2 != 0) {
                            int auxNext = auxStep + 17;
                            auxCounter = auxNext % 128;
                            if (auxNext % 2 != 0) {
                                thirdCounter += 113;
                                step = thirdCounter % 128;
                                return digest;
                            }
                        } else {
                            int auxNext = auxStep + 17;
                            auxCounter = auxNext % 128;
                            if (auxNext % 2 != 0) {
                                thirdCounter += 113;
                                step = thirdCounter % 128;
                                return digest;
                            }
                        }
                        thirdCounter += 79;
                        step = thirdCounter % 128;
                        if (thirdCounter % 2 == 0) {
                            return digest;
                        }
                    }
                }
            } else {
                int aux = auxStep;
                // (a ^ b) - ~((a & b) << 1) - 1 equals a + b, so mixed is auxStep + 0x51; both
                // arms create SHA1Digest.
                int mixed = (aux ^ 0x51) - ~((aux & 0x51) << 1) - 1;
                auxCounter = mixed % 128;
                if (mixed % 2 != 0) {
                    counter = (step + 3) % 128;
                    digest = new SHA1Digest();
                } else {
                    int afterFirst = counter + 33;
                    step = afterFirst % 128;
                    int firstParity = afterFirst % 2;
                    digest = new SHA1Digest();
                    int current = counter;
                    int nextStep = (current + 7) % 128;
                    step = nextStep;
                    int auxValue = auxCounter;
                    int both = auxValue & 0x4b;
                    int either = auxValue ^ 0x4b | both;
                    int sum = (both & either) + (either | both);
                    auxStep = sum % 128;
                    if (sum % 2 == 0) {
                        nextStep += 91;
                        counter = nextStep % 128;
                    } else {
                        current += 69;
                        step = current % 128;
                        int lastParity = current % 2;
                    }
                }
            }
            // Each non-throwing path returns here or earlier with a newly created digest, so no
            // digest state is shared between calls.
            return digest;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Computes an HMAC over all of data with key, using a new digest from digestFor. An unknown
     * algorithm throws before the key is used. The output length equals the digest size, for
     * example 20 bytes for SHA1Digest.
     */
    public static byte[] hmac(byte[] key, byte[] data, String algorithm) {
        Digest digest = digestFor(algorithm);
        HMac mac = new HMac(digest);
        mac.init(new KeyParameter(key));
        mac.update(data, 0, data.length);
        byte[] result = new byte[digest.getDigestSize()];
        mac.doFinal(result, 0);
        return result;
    }

    /**
     * The cast to T is unchecked and erased, so any Throwable, including a checked one, is thrown
     * unchanged without being declared; the RuntimeException return type only lets callers write
     * throw rethrow(x).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
