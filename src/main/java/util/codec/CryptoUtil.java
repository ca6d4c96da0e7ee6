/*
 * Supplies hashing, HMAC and PBKDF2 key derivation over byte arrays. Every algorithm name and
 * error message is kept as an encoded slice of one static character table and rebuilt on demand by
 * decodeString. The static initializer fills that table through initChars before any decoding,
 * since decodeString copies from it. The public entry points hmac, digest and deriveKey hand off
 * to private workers, which check their inputs and call the Java or Spongy Castle crypto APIs. On
 * bad input or a failed algorithm lookup they throw CipherException with a decoded message,
 * checked throwables escape undeclared through sneakyThrow, and most methods update the shared
 * static counters as they run.
 */
package util.codec;

import android.graphics.Color;
import android.media.AudioTrack;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.spongycastle.crypto.PBEParametersGenerator;
import org.spongycastle.crypto.digests.SHA256Digest;
import org.spongycastle.crypto.generators.PKCS5S2ParametersGenerator;
import org.spongycastle.crypto.params.KeyParameter;

public final class CryptoUtil {
    /**
     * Encoded source text for every decoded string; decodeString only reads it. Its 94 chars split
     * into the slices 0–45, 46–55, 56–86 and 87–93 that the callers request.
     */
    private static char table[];
    /**
     * scratchA and scratchB are read and written by decodeString only, and each new value is
     * reduced with % 128 so it stays in 0..127. The parity of the sum picks between branches.
     */
    private static int scratchA = 0;
    private static int scratchB = 1;
    /**
     * counter and index are written by the public and worker methods in the same way, each write
     * reduced with % 128.
     */
    private static int counter = 1;
    private static int index = 0;

    /**
     * Decodes a slice of the character table described by spec and mask and stores the result in out[0].
     */
    private static void decodeString(int[] spec, byte[] mask, boolean isReverse, Object[] out) {
        try {
            int parity = 2 % 2;
            ScanFrame frame = new ScanFrame();
            // spec holds offset, length, key and shift in that order. The slice [offset,
            // offset+length) must lie inside the table, so offset 87 allows a length of at most 7.
            int offset = spec[0];
            int length = spec[1];
            int key = spec[2];
            int shift = spec[3];

            // Works on a local reference, so the mapping pass builds a fresh array and the shared
            // table keeps its encoded form; every call therefore re-maps all 94 chars before
            // slicing.
            char[] local = CryptoUtil.table;
            Throwable failure;
            decode: {
                // A null table skips the mapping pass, but the arraycopy below then fails, so
                // initChars must have run first.
                if (local != null) {
                    int step = scratchA + 61;
                    scratchB = step % 128;
                    int len;
                    char[] decrypted;
                    if (step % 2 == 0) {
                        len = local.length;
                        decrypted = new char[len];
                    } else {
                        len = local.length;
                        decrypted = new char[len];
                    }
                    for (int i = 0; i < len; i++) {
                        char ch = local[i];
                        char charValue;
                        try {
                            Object[] args = {(int) ch};
                            // Reflective Method objects are looked up once per fixed integer key
                            // in Reflector.methodCache and then reused, so later calls skip
                            // loadClass and getMethod.
                            Object method = Reflector.methodCache.get(-61461636);
                            if (method == null) {
                                method = ((Class) Reflector.loadClass(Color.argb(0, 0, 0, 0),
                                        (char) ((byte) KeyEvent.getModifierMetaStateMask() + 54146),
                                        10 - android.os.Process.getGidForName(""))).getMethod("x", int.class);
                                Reflector.methodCache.put(-61461636, method);
                            }
                            // Each table char goes through the static one-argument method x. An
                            // exception from it leaves the decode block and is rethrown there
                            // after unwrapping its cause.
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        decrypted[i] = charValue;
                    }
                    local = decrypted;
                }

                // Copies only the requested slice; an offset or length outside the table raises
                // ArrayIndexOutOfBoundsException.
                char[] resultBuffer = new char[length];
                System.arraycopy(local, offset, resultBuffer, 0, length);

                // When given, the mask must have at least length entries. Each entry, together
                // with the counter parity, selects C or A to combine the current char with the
                // previous output char, so every position depends on the one before it and the
                // first is combined with 0.
                if (mask != null) {
                    char[] xored = new char[length];
                    frame.position = 0;
                    char xor = 0;
                    while (true) {
                        if (frame.position >= length) {
                            resultBuffer = xored;
                            break;
                        }
                        int step = scratchA + 71;
                        scratchB = step % 128;
                        // Example: when step is even, a mask entry of 0 takes the C branch and 1
                        // takes A; when step is odd the choice flips.
                        if (step % 2 == 0 ? mask[frame.position] == 0 : mask[frame.position] == 1) {
                            int pos = frame.position;
                            char cur = resultBuffer[frame.position];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) xor;
                                args[0] = (int) cur;
                                Object method = Reflector.methodCache.get(-1142011468);
                                if (method == null) {
                                    method = ((Class) Reflector.loadClass(ViewConfiguration.getScrollDefaultDelay() >> 16,
                                            (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 54145),
                                            10 - TextUtils.lastIndexOf("", '0', 0)))
                                            .getMethod("C", int.class, int.class);
                                    Reflector.methodCache.put(-1142011468, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                // A failure in C is unwrapped and rethrown at once instead of
                                // leaving the labelled block; either way the cause is thrown when
                                // one exists.
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            xored[pos] = charValue;
                        } else {
                            int pos = frame.position;
                            char cur = resultBuffer[frame.position];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) xor;
                                args[0] = (int) cur;
                                Object method = Reflector.methodCache.get(1377948466);
                                if (method == null) {
                                    method = ((Class) Reflector.loadClass(ViewConfiguration.getPressedStateDuration() >> 16,
                                            (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 54145),
                                            Color.argb(0, 0, 0, 0) + 11)).getMethod("A", int.class, int.class);
                                    Reflector.methodCache.put(1377948466, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            xored[pos] = charValue;
                        }
                        // Feeds this position's output into the next position as its second
                        // argument.
                        xor = xored[frame.position];
                        // advances frame.position
                        try {
                            // B receives the same frame twice and mutates it. The while loop
                            // relies on B to move position forward, since nothing else in this
                            // loop does.
                            Object[] args = {frame, frame};
                            Object method = Reflector.methodCache.get(2012645555);
                            if (method == null) {
                                int green = Color.green(0);
                                float maxVolume = AudioTrack.getMaxVolume();
                                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                method = ((Class) Reflector.loadClass(green,
                                        (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 54144),
                                        11 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1)))
                                        .getMethod("B", Object.class, Object.class);
                                Reflector.methodCache.put(2012645555, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                    }
                }

                // Rotates the slice left by shift: tmp[shift..] moves to the front and
                // tmp[0..shift) to the back. Example: length 5, shift 2 turns abcde into cdeab.
                // shift must not exceed length.
                if (shift > 0) {
                    int step = scratchA + 35;
                    scratchB = step % 128;
                    int stepParity = step % 2;
                    char[] tmp = new char[length];
                    System.arraycopy(resultBuffer, 0, tmp, 0, length);
                    int rest = length - shift;
                    System.arraycopy(tmp, 0, resultBuffer, rest, shift);
                    System.arraycopy(tmp, shift, resultBuffer, 0, rest);
                }

                // Reversal runs after rotation. Example: cdeab becomes baedc.
                if (isReverse) {
                    int step = scratchA + 111;
                    scratchB = step % 128;
                    int stepParity = step % 2;
                    char[] reversed = new char[length];
                    frame.position = 0;
                    while (frame.position < length) {
                        reversed[frame.position] = resultBuffer[length - frame.position - 1];
                        frame.position++;
                    }
                    resultBuffer = reversed;
                }

                // A positive key is subtracted from each char, wrapping within the char range, so
                // a char of value 0xa3 becomes 0. Only the error text shared by digestWith and
                // pbkdf2 uses a nonzero key.
                if (key > 0) {
                    frame.position = 0;
                    while (frame.position < length) {
                        int step = scratchB + 55;
                        scratchA = step % 128;
                        if (step % 2 != 0) {
                            resultBuffer[frame.position] = (char) (resultBuffer[frame.position] >> spec[4]);
                            frame.position = frame.position;
                            continue;
                        }
                        resultBuffer[frame.position] = (char) (resultBuffer[frame.position] - spec[2]);
                        frame.position++;
                    }
                }

                // The result goes back through out[0] because the method returns void; callers
                // pass a fresh one-element array.
                out[0] = new String(resultBuffer);
                return;
            }
            // Reached only when a reflective call broke out of the decode block. The wrapped
            // cause, such as the one inside an InvocationTargetException, is thrown in place of
            // the wrapper.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // Rethrows checked and unchecked throwables alike without a throws clause.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Installs the encoded table; this must run before any decodeString call.
     */
    static void initChars() {
        char[] chars = new char[]{
                '\ua84d', '\ua8c3', '\ua928', '\ua928', '\ua930', '\ua937', '\ua8d5', '\ua8d3',
                '\ua928', '\ua935', '\ua8dc', '\ua8d3', '\ua934', '\ua8df', '\ua8d6', '\ua92e',
                '\ua92c', '\ua92f', '\ua8d5', '\ua8d2', '\ua932', '\ua935', '\ua935', '\ua933',
                '\ua935', '\ua936', '\ua936', '\ua937', '\ua92c', '\ua8d5', '\ua8de', '\ua928',
                '\ua8d5', '\ua8dc', '\ua935', '\ua928', '\ua92c', '\ua920', '\ua8d6', '\ua8d3',
                '\ua92a', '\ua8d5', '\ua8d3', '\ua92d', '\ua92a', '\ua936', '\ua81d', '\ua863',
                '\ua85e', '\ua85b', '\ua862', '\ua874', '\ua87d', '\ua800', '\ua80a', '\ua80c',
                '\ua813', '\ua858', '\ua85e', '\ua858', '\ua85e', '\ua851', '\ua87b', '\ua873',
                '\ua848', '\ua87e', '\ua87a', '\ua85f', '\ua850', '\ua850', '\ua852', '\ua850',
                '\ua853', '\ua855', '\ua87b', '\ua800', '\ua874', '\ua87d', '\ua800', '\ua80a',
                '\ua80c', '\ua812', '\ua87b', '\ua85b', '\ua853', '\ua853', '\ua87e', '\ua822',
                '\ua80c', '\ua80a', '\ua816', '\ua80e', '\ua87d', '\ua874'
        };
        CryptoUtil.table = chars;
    }

    static {
        // Runs first so that the decodeString calls below, and those in every method, find the
        // table filled.
        CryptoUtil.initChars();
        String digestAlgorithm;
        String macAlgorithm;
        Object[] digestOut = new Object[1];
        // Decodes the reversed 7-char slice at 87 (the same request digest makes) and the 10-char
        // slice at 46 that computeHmac uses. Both results stay in locals.
        decodeString(new int[]{87, 7, 0, 0x0}, new byte[]{0x0, 0x1, 0x1, 0x1, 0x0, 0x1, 0x1}, true, digestOut);
        digestAlgorithm = (String) digestOut[0];
        Object[] macOut = new Object[1];
        decodeString(new int[]{0x2e, 0xa, 0x0, 0x0}, new byte[]{0x0, 0x1, 0x0, 0x0, 0x0, 0x1, 0x1, 0x1, 0x1, 0x1}, false, macOut);
        macAlgorithm = (String) macOut[0];
        int step = counter + 63;
        index = step % 128;
        int stepParity = step % 2;
    }

    /**
     * Forwards only args; opcode, callerClass and depth do not affect the result.
     */
    static public Object invokeHmac(Object[] args, int opcode, int callerClass, int depth) {
        return computeHmac(args);
    }

    /**
     * params must be the key bytes, an offset and a length into that key, and the message bytes,
     * in that order. The two numbers go straight to SecretKeySpec as the key window.
     */
    private static Object computeHmac(Object[] params) {
        try {
            byte[] keyBytes = (byte[]) params[0];
            int algCode = ((Number) params[1]).intValue();
            int flags = ((Number) params[2]).intValue();
            byte[] data = (byte[]) params[3];
            int parity = 2 % 2;
            byte[] digest;
            try {
                Object[] algoOut = new Object[1];
                // The key spec and Mac.getInstance both use this same decoded 10-char slice at 46,
                // so the key is tagged with exactly the algorithm the Mac is created for.
                decodeString(new int[]{0x2e, 0xa, 0x0, 0x0}, new byte[]{0x0, 0x1, 0x0, 0x0, 0x0, 0x1, 0x1, 0x1, 0x1, 0x1}, false, algoOut);
                String hmacAlgo = ((String) algoOut[0]).intern();

                // Uses keyBytes[algCode .. algCode+flags) as the key. Example: offset 0, length 32
                // on a 32-byte array takes the whole array. An empty key or an out-of-range window
                // throws, and the catch below turns that into CipherException.
                SecretKeySpec secretKeySpec = new SecretKeySpec(keyBytes, algCode, flags, hmacAlgo);

                Object[] macOut = new Object[1];
                decodeString(new int[]{0x2e, 0xa, 0x0, 0x0}, new byte[]{0x0, 0x1, 0x0, 0x0, 0x0, 0x1, 0x1, 0x1, 0x1, 0x1}, false, macOut);
                Mac mac = Mac.getInstance(((String) macOut[0]).intern());

                mac.init(secretKeySpec);
                // A new Mac is created on each call and processes all of data in a single doFinal.
                digest = mac.doFinal(data);
            } catch (Exception e) {
                // Any exception from key setup, algorithm lookup, init or doFinal becomes a
                // CipherException built from the 31-char slice at 56.
                Object[] errorOut = new Object[1];
                decodeString(new int[]{0x38, 0x1f, 0x0, 0x0}, new byte[]{0x1, 0x1, 0x1, 0x1, 0x0, 0x1, 0x1, 0x0, 0x1, 0x1, 0x1, 0x0, 0x1, 0x1, 0x1, 0x1, 0x1, 0x1, 0x1, 0x1, 0x1, 0x1, 0x1, 0x1, 0x1, 0x0, 0x0, 0x1, 0x1, 0x1, 0x1}, false, errorOut);
                throw newError(((String) errorOut[0]).intern());
            }
            int step = counter + 81;
            index = step % 128;
            if (step % 2 != 0) {
                throw null;
            }
            return digest;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Public HMAC entry: offset and length select the key window inside key. Example: hmac(k, 4,
     * 16, d) keys the MAC with k[4..20).
     */
    static public byte[] hmac(byte[] key, int offset, int length, byte[] data) {
        return (byte[]) invokeHmac(new Object[]{key, Integer.valueOf(offset), Integer.valueOf(length), data}, 221954216, -221954216, offset);
    }

    /**
     * Hashes data with the algorithm named by the reversed 7-char slice at 87. CipherException is
     * declared, though digestWith raises it unchecked.
     */
    public static byte[] digest(byte[] data) throws CipherException {
        int parity = 2 % 2;
        int step = counter + 69;
        index = step % 128;
        int stepParity = step % 2;
        byte[] hashBytes = null;
        try {
            // Java only allows catching a checked exception that the try block can throw. This
            // unreachable throw makes the catch legal, and the catch still receives the
            // NoSuchAlgorithmException that digestWith rethrows unchecked.
            if (false) {
                throw (NoSuchAlgorithmException) null;
            }
            Object[] algoOut = new Object[1];
            decodeString(new int[]{0x57, 0x7, 0x0, 0x0}, new byte[]{0x0, 0x1, 0x1, 0x1, 0x0, 0x1, 0x1}, true, algoOut);
            hashBytes = digestWith(data, ((String) algoOut[0]).intern());
        } catch (NoSuchAlgorithmException e) {
            Object[] errorOut = new Object[1];
            decodeString(new int[]{0x38, 0x1f, 0x0, 0x0}, new byte[]{0x1, 0x1, 0x1, 0x1, 0x0, 0x1, 0x1, 0x0, 0x1, 0x1, 0x1, 0x0, 0x1, 0x1, 0x1, 0x1, 0x1, 0x1, 0x1, 0x1, 0x1, 0x1, 0x1, 0x1, 0x1, 0x0, 0x0, 0x1, 0x1, 0x1, 0x1}, false, errorOut);
            throw newError(((String) errorOut[0]).intern());
        }
        int endStep = counter + 21;
        index = endStep % 128;
        int endParity = endStep % 2;
        return hashBytes;
    }


    /**
     * Checks both arguments, then runs MessageDigest getInstance, update and digest by reflection
     * on a fresh instance. Null or empty input, or a null or empty algorithm name, falls through
     * to the CipherException at the end.
     */
    private static byte[] digestWith(byte[] input, String algorithm) {
        try {
            int parity = 2 % 2;
            invalid: {
                if (input != null) {
                    int step = index + 57;
                    counter = step % 128;
                    if (step % 2 == 0) {
                        int inputLength = input.length;
                        int trap = 92 / 0;
                        if (inputLength <= 0) {
                            break invalid;
                        }
                    } else if (input.length <= 0) {
                        break invalid;
                    }
                    if (algorithm != null && algorithm.length() > 0) {
                        Throwable failure;
                        reflect: {
                            Object md;
                            try {
                                Object[] args = {algorithm};
                                md = Class.forName("java.security.MessageDigest").getMethod("getInstance", String.class)
                                        .invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break reflect;
                            }
                            int updateStep = index + 93;
                            counter = updateStep % 128;
                            int updateParity = updateStep % 2;
                            try {
                                Object[] args = {input};
                                Class.forName("java.security.MessageDigest").getMethod("update", byte[].class)
                                        .invoke(md, args);
                            } catch (Throwable e) {
                                failure = e;
                                break reflect;
                            }
                            int digestStep = index + 119;
                            counter = digestStep % 128;
                            int digestParity = digestStep % 2;
                            try {
                                if (digestParity == 0) {
                                    byte[] discarded = (byte[]) Class.forName("java.security.MessageDigest")
                                            .getMethod("digest", new Class[0]).invoke(md, new Object[0]);
                                    throw null;
                                }
                                return (byte[]) Class.forName("java.security.MessageDigest").getMethod("digest", new Class[0])
                                        .invoke(md, new Object[0]);
                            } catch (Throwable e) {
                                failure = e;
                            }
                        }
                        Throwable cause = failure.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw failure;
                    }
                }
            }
            // The message comes from the 46-char slice at 0, with key 0xa3 subtracted from each
            // char; pbkdf2 throws the same text.
            Object[] errorOut = new Object[1];
            decodeString(new int[]{0x0, 0x2e, 0xa3, 0x0}, new byte[]{0x0, 0x0, 0x1, 0x0, 0x1, 0x1, 0x0, 0x1, 0x1, 0x1, 0x1, 0x1, 0x1, 0x0, 0x1, 0x0, 0x0, 0x1, 0x0, 0x0, 0x1, 0x1, 0x1, 0x0, 0x0, 0x1, 0x1, 0x1, 0x1, 0x1, 0x1, 0x0, 0x1, 0x1, 0x0, 0x1, 0x0, 0x1, 0x1, 0x1, 0x1, 0x0, 0x0, 0x1, 0x1, 0x0}, false, errorOut);
            String message = ((String) errorOut[0]).intern();
            throw new CipherException(message);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Returns keyLength bits of PBKDF2 output from pbkdf2. Example: keyLength 256 yields 32 bytes.
     */
    public static byte[] deriveKey(byte[] password, byte[] salt, int iterations, int keyLength) {
        int parity = 2 % 2;
        int step = counter + 69;
        index = step % 128;
        int stepParity = step % 2;
        byte[] key = pbkdf2(password, salt, iterations, keyLength);
        if (stepParity != 0) {
            int trap = 35 / 0;
        }
        return key;
    }

    /**
     * Runs PBKDF2 with HMAC over SHA-256 through Spongy Castle. An empty password or salt leads to
     * CipherException instead of a key.
     */
    private static byte[] pbkdf2(byte[] password, byte[] salt, int iterations, int keyLength) {
        try {
            int parity = 2 % 2;
            int step = counter + 65;
            index = step % 128;
            invalid: {
                if (step % 2 != 0) {
                    boolean isEmpty = ByteArrays.isEmpty(password);
                    int trap = 6 / 0;
                    if (isEmpty) {
                        break invalid;
                    }
                } else if (!!ByteArrays.isEmpty(password)) {
                    break invalid;
                }
                int saltStep = index + 79;
                counter = saltStep % 128;
                int saltParity = saltStep % 2;
                // The salt must also be non-empty, or control drops out of the block to the error
                // below.
                if (!ByteArrays.isEmpty(salt)) {
                    SHA256Digest sHA256Digest = new SHA256Digest();
                    PBEParametersGenerator pKCS5S2ParametersGenerator = new PKCS5S2ParametersGenerator(sHA256Digest);
                    pKCS5S2ParametersGenerator.init(password, salt, iterations);
                    // init must come before this call. keyLength is taken in bits, so 128 gives a
                    // 16-byte key.
                    KeyParameter keyParameter = (KeyParameter) pKCS5S2ParametersGenerator.generateDerivedMacParameters(keyLength);
                    byte[] key = keyParameter.getKey();
                    int endStep = index + 39;
                    counter = endStep % 128;
                    if (endStep % 2 == 0) {
                        int trap = 15 / 0;
                    }
                    return key;
                }
            }
            Object[] errorOut = new Object[1];
            decodeString(new int[]{0x0, 0x2e, 0xa3, 0x0}, new byte[]{0x0, 0x0, 0x1, 0x0, 0x1, 0x1, 0x0, 0x1, 0x1, 0x1, 0x1, 0x1, 0x1, 0x0, 0x1, 0x0, 0x0, 0x1, 0x0, 0x0, 0x1, 0x1, 0x1, 0x0, 0x0, 0x1, 0x1, 0x1, 0x1, 0x1, 0x1, 0x0, 0x1, 0x1, 0x0, 0x1, 0x0, 0x1, 0x1, 0x1, 0x1, 0x0, 0x0, 0x1, 0x1, 0x0}, false, errorOut);
            String message = ((String) errorOut[0]).intern();
            throw new CipherException(message);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Builds the exception but does not throw it; callers throw the returned value themselves.
     */
    private static CipherException newError(String message) {
        int parity = 2 % 2;
        CipherException error = new CipherException(message);
        int step = index + 113;
        counter = step % 128;
        int stepParity = step % 2;
        return error;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The RuntimeException return type only lets callers write throw sneakyThrow(e). The cast
        // to T is erased, so the original throwable propagates unchanged.
        throw (T) thrown;
    }
}
