/*
 * Wraps symmetric encryption in two ways: an instance method that runs a JCA Cipher over caller
 * input with an IV, using a transformation the constructor picks from a string table, and two
 * static helpers that do AES-GCM directly with Spongy Castle's engine. runCipher first refuses a
 * null input or IV, then refuses a key of kind CODE or one with a non-matching algorithm name, and
 * only then builds the cipher. Refusals are IllegalArgumentExceptions, and JCA failures become
 * CacheExceptions. Four static int counters are stepped modulo 128 on calls and shared by all
 * instances and both static helpers; traced through, their parity picks branches but never changes
 * the outcome.
 */
package util.codec;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;

import org.spongycastle.crypto.InvalidCipherTextException;
import org.spongycastle.crypto.engines.AESFastEngine;
import org.spongycastle.crypto.modes.GCMBlockCipher;
import org.spongycastle.crypto.params.AEADParameters;
import org.spongycastle.crypto.params.KeyParameter;

/**
 * An instance holds only its algorithm name; every other field is static and so shared by all
 * instances.
 */
public final class GcmCipher extends CryptoBase {

    private String algorithm;
    /**
     * These counters only ever take (non-negative value) % 128, so they stay in 0..127; runCipher
     * uses their parity to choose between branches that lead to the same results.
     */
    private static int cursor = 1;
    private static int seed = 1;
    private static int pendingIndex = 0;

    private static int mark;

    // Encoded string table read by decodeString.
    private static char[] keyChars = {};

    /**
     * Only conceal values 2, 3 and 5 are accepted, and each selects a different 17-char table
     * entry as the transformation later passed to Cipher.getInstance; any other value fails at
     * construction with CacheException, before any cipher work.
     */
    public GcmCipher(int conceal) {
        switch (conceal) {
            case 2:
                algorithm = decodeString(20, '\ue76d', 17).intern();
                break;
            case 3:
                algorithm = decodeString(3, (char) 0, 17).intern();
                break;
            case 5:
                algorithm = decodeString(37, (char) 0, 17).intern();
                break;
            default:
                throw new CacheException(decodeString(91, (char) 0,
                        21).intern());
        }
    }

    // Decodes length chars of the string table starting at conceal.
    private static String decodeString(int conceal, char plainChar,
                                       int length) {
        // Callers must keep conceal + length within keyChars, or the table read throws
        // ArrayIndexOutOfBoundsException.
        char[] buffered = new char[length];
        for (int index = 0; index < length; index++) {
            pendingIndex = (seed + 21) % 128;
            // Each char is the table char XORed with plainChar and with index times a fixed long;
            // the char cast keeps only the low 16 bits, so at index 0 the result is just the table
            // char XOR plainChar.
            buffered[index] = (char) (keyChars[conceal + index]
                    ^ index * 6536547565232737284L ^ plainChar);
        }
        return new String(buffered);
    }

    /**
     * Returns the result of running this cipher, initialised with mode as Cipher.init's opmode,
     * key and an IvParameterSpec of iv, over input. The checks run in a fixed order (input and iv,
     * then key kind, then key algorithm), so a call with a null input and a bad key reports the
     * input problem.
     */
    public byte[] runCipher(KeySpec key, int mode, byte[] input,
                            byte[] iv) {
        try {
            int seedValue = seed;
            pendingIndex = (seedValue + 27) % 128;
            int advanced = seedValue + 109;
            int advancedIndex = advanced % 128;
            pendingIndex = advancedIndex;
            int advancedParity = advanced % 2;
            int cursorValue = cursor;
            // The bit expressions add 0x7b to cursor, since twice (c|k) minus (c^k) equals c+k;
            // with cursor 1, sum is 124, which is even and takes the else branch.
            int doubledOr = (cursorValue ^ 0x7b | cursorValue & 0x7b) << 1;
            int negatedXor = -(cursorValue & ~0x7b | ~cursorValue & 0x7b);
            int sum = (doubledOr & negatedXor) + (negatedXor | doubledOr);
            int sumIndex = sum % 128;
            mark = sumIndex;
            Throwable failure;
            failed: {
                missingInput: {
                    inputsChecked: {
                        // Both parity branches send a null input to missingInput, so that check
                        // holds whatever sum is.
                        if (sum % 2 != 0) {
                            if (input == null) {
                                seedValue += 47;
                                pendingIndex = seedValue % 128;
                                int parity = seedValue % 2;
                                break missingInput;
                            }
                        } else {
                            if (input == null) {
                                break missingInput;
                            }
                            // next is sumIndex + 123 by the same identity; for sumIndex 124 it is
                            // 247, so cursor becomes 119 and, since 247 is odd, control goes on to
                            // the iv test below.
                            int xored = sumIndex & ~0x7b | ~sumIndex & 0x7b;
                            int carry = (sumIndex & 0x7b) << 1;
                            int next = (xored & carry) + (xored | carry);
                            cursor = next % 128;
                            // An even next with a non-null iv goes straight to the key checks, and
                            // a null iv goes to the missing-input error.
                            if (next % 2 == 0) {
                                if (iv != null) {
                                    break inputsChecked;
                                }
                                break missingInput;
                            }
                            advancedIndex += 113;
                            seed = advancedIndex % 128;
                            int parity = advancedIndex % 2;
                        }
                        // Reached only with non-null input; state 68 marks a null iv and runs the
                        // loop body once, while state 29 skips it.
                        int seedNow = seed;
                        int state;
                        if (iv == null) {
                            seedNow += 5;
                            pendingIndex = seedNow % 128;
                            int parity = seedNow % 2;
                            state = 68;
                        } else {
                            seedNow += 77;
                            pendingIndex = seedNow % 128;
                            int parity = seedNow % 2;
                            state = 29;
                        }
                        for (; state != 29; state = 29) {
                            if (state == 68) {
                                // total is cursor + 61. An odd total falls through to the
                                // exception built below, and an even one jumps to the same message
                                // at missingInput, so a null iv always ends in the missing-input
                                // IllegalArgumentException.
                                int cursorNow = cursor;
                                int overlap = cursorNow & 0x3d;
                                int exclusive = (cursorNow | 0x3d) & ~overlap;
                                int carried = overlap << 1;
                                int total = (exclusive & carried) + (exclusive | carried);
                                mark = total % 128;
                                checked: {
                                    if (total % 2 != 0) {
                                        int seedStep = seed + 43;
                                        pendingIndex = seedStep % 128;
                                        int marker;
                                        if (seedStep % 2 != 0) {
                                            marker = 74;
                                        } else {
                                            marker = 94;
                                        }
                                        for (; marker != 74 && marker != 94; marker = 94) {
                                        }
                                    } else {
                                        seed = (pendingIndex + 5) % 128;
                                        int exit = 1;
                                        if (exit == 0) {
                                            break checked;
                                        }
                                        if (exit == 1) {
                                            break missingInput;
                                        }
                                    }
                                    while (true) {
                                        int exit = 0;
                                        if (exit == 0) {
                                            break;
                                        }
                                        if (exit == 1) {
                                            break missingInput;
                                        }
                                    }
                                }
                                String message = decodeString(65, (char) 0, 10).intern();
                                Throwable error;
                                // The exception is built reflectively; if construction itself
                                // fails, that failure goes to the end of the failed block and is
                                // rethrown there.
                                try {
                                    error = IllegalArgumentException.class
                                            .getDeclaredConstructor(String.class)
                                            .newInstance(message);
                                } catch (Throwable constructionFailure) {
                                    failure = constructionFailure;
                                    break failed;
                                }
                                throw error;
                            }
                        }
                    }
                    // Reached only with non-null input and iv. A key of kind CODE is refused
                    // outright, and any other kind goes on to the algorithm-name check.
                    invalidKey: {
                        keyChecked: {
                            if (KeySpec.Kind.CODE == key.kind) {
                                int route = 81;
                                if (route == 81) {
                                    break invalidKey;
                                }
                                if (route == 86) {
                                    break keyChecked;
                                }
                            }
                            int route;
                            do {
                                route = 86;
                                if (route == 81) {
                                    break invalidKey;
                                }
                            } while (route != 86);
                        }
                        // total is mark + 125 by the same add-by-bits identity. Its parity only
                        // chooses which counters are updated, and both branches refuse a key whose
                        // getAlgorithm() differs from the 3-char table entry at 0.
                        int markValue = mark;
                        int doubled = (markValue | 0x7d) << 1;
                        int negated = -(markValue & ~0x7d | ~markValue & 0x7d);
                        int total = ((doubled | negated) << 1) - (negated ^ doubled);
                        cursor = total % 128;
                        if (total % 2 == 0) {
                            if (!key.getAlgorithm().equals(decodeString(0,
                                    '\u7d83', 3).intern())) {
                                int seedStep = seed + 17;
                                pendingIndex = seedStep % 128;
                                int parity = seedStep % 2;
                                break invalidKey;
                            }
                        } else {
                            if (!key.getAlgorithm().equals(decodeString(0,
                                    '\u7d83', 3).intern())) {
                                int pending = pendingIndex;
                                int seedStep = pending + 91;
                                seed = seedStep % 128;
                                int parity = seedStep % 2;
                                int markNow = mark;
                                // next is mark + 53 by the same identity.
                                int next = ((markNow | 0x35) << 1) - (markNow ^ 0x35);
                                cursor = next % 128;
                                if (next % 2 != 0) {
                                    pending += 47;
                                    seed = pending % 128;
                                }
                                break invalidKey;
                            }
                            int seedStep = pendingIndex + 93;
                            seed = seedStep % 128;
                            int parity = seedStep % 2;
                        }
                        // Only a key that passed every check gets here. Failures from getInstance
                        // or init, and any Exception unwrapped from the reflective call, are
                        // caught below and wrapped in CacheException.
                        try {
                            Cipher instance = Cipher.getInstance(algorithm);
                            instance.init(mode, key, new IvParameterSpec(iv));
                            try {
                                // Invokes a one-argument byte[] method, whose class and method
                                // names come from two table entries, on the initialised cipher and
                                // returns its byte[] result; the names are resolved again on each
                                // call.
                                return (byte[]) Class.forName(decodeString(112,
                                        '\u673e', 19).intern())
                                        .getMethod(decodeString(131, '\u2add', 7).intern(),
                                                byte[].class)
                                        .invoke(instance, new Object[]{input});
                            } catch (Throwable invocationFailure) {
                                // Reflection wraps the invoked method's own exception, so getCause
                                // is read in order to throw the original. If reading the cause
                                // fails, that failure's cause, or else the failure itself, is
                                // thrown instead.
                                Throwable cause;
                                try {
                                    cause = (Throwable) Throwable.class.getMethod("getCause")
                                            .invoke(invocationFailure);
                                } catch (Throwable reflectionFailure) {
                                    Throwable inner = reflectionFailure.getCause();
                                    if (inner != null) {
                                        throw inner;
                                    }
                                    throw reflectionFailure;
                                }
                                throw cause;
                            }
                        } catch (Exception e) {
                            // Errors pass through untouched, since only Exception is caught here.
                            // Before wrapping, SecureCodec.dispatch receives a one-element array
                            // holding null, two opposite int constants and the low 32 bits of the
                            // current time.
                            SecureCodec.dispatch(new Object[]{null}, 1181652502,
                                    -1181652502, (int) System.currentTimeMillis());
                            throw new CacheException(decodeString(75, '\u86d8',
                                    16).intern(), e);
                        }
                    }
                    // Reached by break invalidKey: a CODE-kind key or a wrong algorithm name
                    // raises IllegalArgumentException with this 11-char message.
                    String message = decodeString(54, '\ub57d', 11).intern();
                    Throwable error;
                    try {
                        error = IllegalArgumentException.class
                                .getDeclaredConstructor(String.class)
                                .newInstance(message);
                    } catch (Throwable constructionFailure) {
                        failure = constructionFailure;
                        break failed;
                    }
                    throw error;
                }
                // Reached by break missingInput, for a null input or a null iv.
                String message = decodeString(65, (char) 0, 10).intern();
                Throwable error;
                try {
                    error = IllegalArgumentException.class
                            .getDeclaredConstructor(String.class)
                            .newInstance(message);
                } catch (Throwable constructionFailure) {
                    failure = constructionFailure;
                    break failed;
                }
                throw error;
            }
            // Only reached when building an IllegalArgumentException failed; the failure's cause
            // is thrown if it has one, else the failure itself.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // Every throwable, checked or not, leaves through sneakyThrow, so callers get the
            // original exception type without a throws clause.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * AES-GCM encrypts data under key and nonce with a 128-bit tag and no associated data. The
     * result is the ciphertext followed by the 16-byte tag, so 32 bytes in gives 48 out. key must
     * be an AES key length of 16, 24 or 32 bytes. A new cipher is built on each call, so the only
     * state shared with other calls is the counter update at the end.
     */
    public static byte[] encryptGcm(byte[] data, byte[] key, byte[] nonce) {
        try {
            KeyParameter keyParameter = new KeyParameter(key);
            AEADParameters aeadParameters = new AEADParameters(keyParameter,
                    128, nonce, null);
            AESFastEngine engine = new AESFastEngine();
            GCMBlockCipher cipher = new GCMBlockCipher(engine);
            cipher.init(true, aeadParameters);
            // getOutputSize includes the tag, so the buffer holds what processBytes and doFinal
            // write together; outputIndex is where processBytes stopped and where doFinal resumes.
            byte[] buffered = new byte[cipher.getOutputSize(data.length)];
            int outputIndex = cipher.processBytes(data, 0, data.length,
                    buffered, 0);
            try {
                cipher.doFinal(buffered, outputIndex);
            } catch (InvalidCipherTextException errorBlock) {
                String text;
                try {
                    text = (String) Throwable.class.getMethod("getMessage")
                            .invoke(errorBlock);
                } catch (Throwable recover) {
                    Throwable cause = recover.getCause();
                    if (cause != null) {
                        throw cause;
                    } else {
                        throw recover;
                    }
                }
                throw new CheckedFailure(text, errorBlock);
            }
            int markValue = mark;
            // Steps the shared cursor to (mark + 0x49) % 128 by the add-by-bits identity; the
            // returned bytes do not depend on it.
            cursor = ((markValue ^ 0x49) + ((markValue & 0x49) << 1)) % 128;
            return buffered;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Reverses encryptGcm. data must be ciphertext with its 16-byte tag appended, and the
     * plaintext comes back 16 bytes shorter, so 48 bytes in gives 32 out. A tag that does not
     * match key, nonce and data makes doFinal fail, reported as CheckedFailure, so altered or
     * wrongly keyed input returns no plaintext.
     */
    public static byte[] decryptGcm(byte[] data, byte[] key, byte[] nonce) {
        try {
            KeyParameter keyParameter = new KeyParameter(key);
            AEADParameters aeadParameters = new AEADParameters(keyParameter,
                    128, nonce, null);
            AESFastEngine engine = new AESFastEngine();
            GCMBlockCipher cipher = new GCMBlockCipher(engine);
            cipher.init(false, aeadParameters);
            byte[] buffered = new byte[cipher.getOutputSize(data.length)];
            // GCM decryption holds back the last 16 bytes as the possible tag, so processBytes can
            // write less than the input length, and doFinal writes the rest at offset only after
            // checking the tag.
            int offset = cipher.processBytes(data, 0, data.length, buffered, 0);
            try {
                cipher.doFinal(buffered, offset);
            } catch (InvalidCipherTextException errorBlock) {
                String text;
                try {
                    text = (String) Throwable.class.getMethod("getMessage")
                            .invoke(errorBlock);
                } catch (Throwable recover) {
                    Throwable cause = recover.getCause();
                    if (cause != null) {
                        throw cause;
                    } else {
                        throw recover;
                    }
                }
                throw new CheckedFailure(text, errorBlock);
            }
            int markValue = mark;
            int overlap = markValue & 0x6d;
            int exclusive = (markValue | 0x6d) & ~overlap;
            int carried = overlap << 1;
            // cursor becomes (mark + 0x6d) % 128 by the same identity.
            cursor = (((exclusive | carried) << 1) - (exclusive ^ carried)) % 128;
            return buffered;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast is unchecked and the throwable leaves as itself, checked or
        // not; the RuntimeException return type only lets callers write throw sneakyThrow(...),
        // because the method never returns normally.
        throw (T) thrown;
    }
}
