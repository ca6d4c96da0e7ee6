/*
 * Produces two DER structures with Spongy Castle types. wrapContentKey hashes the recipient key's
 * public-key bits with SHA-1 into a SubjectKeyIdentifier, seals wrapKey and aad under that public
 * key, and pairs the identifier with an EncryptedContentInfo. buildEnvelope derives a 16-byte key
 * with HMAC-SHA256, DER-encodes the payload, pads it with random bytes to the AES block size,
 * encrypts it with macEngine, and pairs the originator id with the result. The object identifiers
 * and the shared blockBuffer are built once in the static initializer, and it calls initXorKeys
 * first because the string decoders read the keys that method sets. The static counters flowState,
 * flowCounter, decodeState and decodeCounter are rewritten modulo 128 by many methods and shared
 * by all instances.
 */
package util.codec;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.IOException;
import java.lang.reflect.Method;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.SecureRandom;

import org.spongycastle.asn1.ASN1Encodable;
import org.spongycastle.asn1.ASN1Object;
import org.spongycastle.asn1.ASN1ObjectIdentifier;
import org.spongycastle.asn1.ASN1Sequence;
import org.spongycastle.asn1.DERApplicationSpecific;
import org.spongycastle.asn1.DEROctetString;
import org.spongycastle.asn1.DERSequence;
import org.spongycastle.asn1.DERUTF8String;
import org.spongycastle.asn1.cms.EncryptedContentInfo;
import org.spongycastle.asn1.nist.NISTObjectIdentifiers;
import org.spongycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.spongycastle.asn1.x509.AlgorithmIdentifier;
import org.spongycastle.asn1.x509.SubjectKeyIdentifier;
import org.spongycastle.asn1.x509.SubjectPublicKeyInfo;

/**
 * Builds DER-encoded envelopes: a content key wrapped with a recipient public
 * key (addressed by its subject key identifier), and a padded, encrypted payload
 * tagged with an originator id.
 */
final class CmsEnvelope {
    /**
     * Counter pair rewritten modulo 128 by both string decoders on every loop pass.
     */
    private static int decodeState;
    private static int decodeCounter = 1;
    /**
     * These masks, keys and permuteSeed are set only in initXorKeys and read by the decoders, so
     * they must be assigned before the first decode call.
     */
    private static char firstRoundMask;
    private static char secondRoundMask;
    private static char secondRoundKey;
    private static char firstRoundKey;
    private static long permuteSeed;
    /**
     * Counter pair rewritten modulo 128 by the padding and envelope methods; it starts at 1.
     */
    private static int flowState = 1;
    /**
     * These four identifiers are computed once in the static initializer and shared by every
     * envelope built.
     */
    private static final ASN1ObjectIdentifier aesOid;
    private static final ASN1ObjectIdentifier hmacOid;
    private static final ASN1ObjectIdentifier branchOid;
    private static final AlgorithmIdentifier keyAlgorithm;
    /**
     * A 16-byte array created once and passed as the third argument to every macEngine.encrypt
     * call, so all instances share it.
     */
    private static final byte[] blockBuffer;
    private static int flowCounter;
    /**
     * Seals the tagged wrap-key structure with the recipient's public key in wrapContentKey.
     */
    private RsaEncryptor keyWrapper = RsaEncryptor.getInstance();
    /**
     * Block cipher used by buildEnvelope with the 16-byte key from deriveKeyBytes.
     */
    private AesCipher macEngine = AesCipher.getInstance();

    /**
     * These three bytes form the fixed header of the info block that deriveKeyBytes feeds to
     * HMAC-SHA256.
     */
    private static final byte   cmsVersion   = 0x01;
    private static final byte   kekLengthValue= 0x01;
    private static final byte   zeroPad      = 0x00;
    /**
     * Number of leading HMAC-SHA256 output bytes kept as the derived key, out of 32.
     */
    private static final int    macLength    = 16;

    static {
        // Must run before any decode call below, because both decoders read the keys and seed it
        // sets.
        initXorKeys();
        char[] cs = {};
        int length = 8 - View.MeasureSpec.makeMeasureSpec(0, 0);
        // Each decoder hands back its string through a one-element array, and the length argument
        // is computed from framework calls.
        Object[] os = new Object[1];
        decodeStringTwo(cs, length, os);
        String label = (String) os[0];
        ASN1ObjectIdentifier noneOid = PKCSObjectIdentifiers.id_hmacWithSHA256;
        aesOid = NISTObjectIdentifiers.id_aes128_CBC;
        char[] cs1 = {};
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        int length1 = -1 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
        Object[] os1 = new Object[1];
        decodeStringOne(cs1, length1, os1);
        // The interned decoded text is the arc from which both hmacOid and branchOid are branched.
        String rootId = ((String) os1[0]).intern();
        ASN1ObjectIdentifier rootOid = new ASN1ObjectIdentifier(rootId);
        char[] cs2 = {};
        int length2 = Color.rgb(0, 0, 0) + 16777216;
        Object[] os2 = new Object[1];
        decodeStringOne(cs2, length2, os2);
        hmacOid = rootOid.branch(((String) os2[0]).intern());
        char[] cs3 = {};
        int length3 = 7 - ExpandableListView.getPackedPositionType(0L);
        Object[] os3 = new Object[1];
        decodeStringTwo(cs3, length3, os3);
        branchOid = rootOid.branch(((String) os3[0]).intern());
        char[] cs4 = {};
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        int length4 = 1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
        Object[] os4 = new Object[1];
        decodeStringOne(cs4, length4, os4);
        String keyAlgorithmId = ((String) os4[0]).intern();
        ASN1ObjectIdentifier keyAlgorithmOid = new ASN1ObjectIdentifier(keyAlgorithmId);
        // Holds the decoded algorithm OID with no parameters; wrapContentKey uses it as the
        // algorithm of the wrapped-key info.
        keyAlgorithm = new AlgorithmIdentifier(keyAlgorithmOid);
        blockBuffer = new byte[16];
        int state = flowState + 75;
        flowCounter = state % 128;
        if (state % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * The three int parameters are ignored; args must hold a CmsEnvelope, a SecureRandom, a byte
     * array and a Number in that order, and are forwarded to padWithRandomBytes.
     */
    public static Object padToBlockSize(Object[] args, int i, int i1, int i2) {
        return padWithRandomBytes(args);
    }

    // Decodes an obfuscated string of the given length into result[0].
    private static void decodeStringOne(char[] values, int startIdx, Object[] result) {
        try {
            int unused = 2 % 2;
            // permuteChars reorders the input using permuteSeed mixed with a constant and the
            // length; the first four chars of the result act as key material, so decoding starts
            // at index 4.
            CharPermuter antiXor = new CharPermuter();
            char[] l = CharPermuter.permuteChars(CmsEnvelope.permuteSeed ^ 0x47351cb05eac36feL, values, startIdx);
            antiXor.endIndex = 4;
            while (antiXor.endIndex < l.length) {
                int state = decodeState + 31;
                decodeCounter = state % 128;
                int parity = state % 2;
                antiXor.startIndex = antiXor.endIndex - 4;
                int target = antiXor.endIndex;
                // Each char is XORed with one of the four key chars chosen by endIndex % 4, then
                // passed with its offset and the seed to a method loaded by reflection; the
                // returned char replaces it in place.
                long mixed = l[antiXor.endIndex] ^ l[antiXor.endIndex % 4];
                long offset = antiXor.startIndex;
                long seed = CmsEnvelope.permuteSeed;
                char decoded;
                try {
                    Object[] args = {mixed, offset, seed};
                    // Reflected methods are cached in ReflectionCache.methods under an integer id,
                    // so each class load and method lookup happens once per id.
                    Object method = ReflectionCache.methods.get(457956036);
                    if (method == null) {
                        float complexToFloat = TypedValue.complexToFloat(0);
                        method = ((Class) ReflectionCache.loadClass(
                                complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1,
                                (char) (Drawable.resolveOpacity(0, 0) + 54145),
                                11 - (android.os.Process.myTid() >> 22)))
                                .getMethod("", long.class, long.class, long.class);
                        ReflectionCache.methods.put(457956036, method);
                    }
                    decoded = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // Reflection wraps failures, so the cause is rethrown when present and the
                    // caller sees the original exception.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                l[target] = decoded;
                try {
                    // The loop body changes endIndex nowhere else, so this reflected call on the
                    // state object is what moves the loop forward.
                    Object[] args = {antiXor, antiXor};
                    Object method = ReflectionCache.methods.get(-40014884);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(TextUtils.indexOf("", '0') + 1,
                                (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 54145),
                                (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 11))
                                .getMethod("", Object.class, Object.class);
                        ReflectionCache.methods.put(-40014884, method);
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

            // return just the data element of the character array
            String decodedString = new String(l, 4, l.length - 4);
            int state = decodeCounter + 111;
            decodeState = state % 128;
            int parity = state % 2;
            result[0] = decodedString;
        } catch (Throwable thrown) {
            // Rethrows any throwable, checked or not, without declaring it.
            throw sneakyThrow(thrown);
        }
    }

    // Decodes an obfuscated string of the given length into result[0], two chars per block over 16 rounds.
    private static void decodeStringTwo(char[] values, int startIdx, Object[] result) {
        try {
            int unused = 2 % 2;
            PairCursor cursor = new PairCursor();
            // Input is consumed two chars at a time, so values must have even length; an odd
            // length makes values[cursor.position + 1] throw ArrayIndexOutOfBoundsException.
            char[] rawData = new char[values.length];
            cursor.position = 0;
            char[] pair = new char[2];
            while (cursor.position < values.length) {
                int state = decodeCounter + 69;
                decodeState = state % 128;
                int parity = state % 2;
                pair[0] = values[cursor.position];
                pair[1] = values[cursor.position + 1];
                // Sixteen rounds each update both halves of the pair; sum starts at 58224 and
                // drops by 40503 per round, so after the first round it is 17721.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    char right = pair[1];
                    char left = pair[0];
                    // Because + binds tighter than ^, this is (left + sum) ^ ((left << 4) + mask);
                    // the reflected method combines it with the shifted value and key to produce
                    // the new right half.
                    int mixed = left + sum ^ (left << 4) + (char) (int) (firstRoundMask ^ 0xccfbcf74fe61b22cL);
                    int shifted = left >>> 5;
                    char key = CmsEnvelope.firstRoundKey;
                    char newRight;
                    try {
                        Object[] args = {(int) right, mixed, shifted, (int) key};
                        Object method = ReflectionCache.methods.get(-37219015);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(View.resolveSize(0, 0),
                                    (char) (TextUtils.indexOf("", '0', 0) + 54146),
                                    (ViewConfiguration.getTapTimeout() >> 16) + 11))
                                    .getMethod("", int.class, int.class, int.class, int.class);
                            ReflectionCache.methods.put(-37219015, method);
                        }
                        newRight = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    pair[1] = newRight;
                    // The new left is computed from the already updated right half, so swapping
                    // these two half-steps would change every decoded char.
                    char oldLeft = pair[0];
                    int mixed1 = newRight + sum ^ (newRight << 4) + (char) (int) (secondRoundMask ^ 0xccfbcf74fe61b22cL);
                    int shifted1 = newRight >>> 5;
                    char key1 = CmsEnvelope.secondRoundKey;
                    char newLeft;
                    try {
                        Object[] args = {(int) oldLeft, mixed1, shifted1, (int) key1};
                        Object method = ReflectionCache.methods.get(-37219015);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getScrollBarSize() >> 8,
                                    (char) (KeyEvent.normalizeMetaState(0) + 54145),
                                    11 - TextUtils.getOffsetAfter("", 0)))
                                    .getMethod("", int.class, int.class, int.class, int.class);
                            ReflectionCache.methods.put(-37219015, method);
                        }
                        newLeft = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    pair[0] = newLeft;
                    sum -= 40503;
                    int roundState = decodeCounter + 89;
                    decodeState = roundState % 128;
                    int roundParity = roundState % 2;
                }
                // The decoded pair goes back to the same positions it was read from.
                rawData[cursor.position] = pair[0];
                rawData[cursor.position + 1] = pair[1];
                try {
                    // The loop body never changes cursor.position itself, so this reflected call
                    // is what advances the loop.
                    Object[] args = {cursor, cursor};
                    Object method = ReflectionCache.methods.get(1048351959);
                    if (method == null) {
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        method = ((Class) ReflectionCache.loadClass(
                                1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 54146),
                                View.getDefaultSize(0, 0) + 11)).getMethod("", Object.class, Object.class);
                        ReflectionCache.methods.put(1048351959, method);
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
            // Only the first startIdx decoded chars are kept, so startIdx is the output length and
            // must not exceed values.length.
            String decodedString = new String(rawData, 0, startIdx);
            int state = decodeCounter + 97;
            decodeState = state % 128;
            int parity = state % 2;
            result[0] = decodedString;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Both builders use this helper to wrap their top-level parts, in the given order, into one
     * DER SEQUENCE.
     */
    private static DERSequence sequenceOf(ASN1Encodable... a) {
        int unused = 2 % 2;
        DERSequence a0 = new DERSequence(a);
        int state = flowState + 61;
        flowCounter = state % 128;
        if (state % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return a0;
    }

    private static Object padWithRandomBytes(Object[] args) {
        try {
            CmsEnvelope envelope = (CmsEnvelope) args[0];
            SecureRandom rng = (SecureRandom) args[1];
            byte[] rawData = (byte[]) args[2];
            int blockSize = ((Number) args[3]).intValue();
            int unused = 2 % 2;
            int state = flowState + 35;
            flowCounter = state % 128;
            int parity = state % 2;
            // A 20-byte input with block size 16 gets 12 bytes of padding; a 32-byte input gets 0.
            int    padLength = paddingFor(rawData.length, blockSize, false);
            // Input that is already a non-empty multiple of the block size comes back as a copy
            // with no padding added.
            if (padLength == 0) {
                int zeroState = flowState + 19;
                flowCounter = zeroState % 128;
                if (zeroState % 2 != 0) {
                    byte[] copy = rawData.clone();
                    ((Object) null).hashCode();
                    throw null;
                }
                return rawData.clone();
            }
            // The result is the original bytes followed by padLength random bytes, for example 20
            // + 12 = 32. The pad bytes are random rather than a length marker, so the DER length
            // inside rawData is what marks where the data ends.
            byte[] padded = new byte[rawData.length + padLength];
            byte[] pad  = new byte[padLength];
            int padState = flowCounter + 11;
            int nextState = flowState = padState % 128;
            int padParity = padState % 2;
            int finalState = nextState + 97;
            flowCounter = finalState % 128;
            int finalParity = finalState % 2;

            rng.nextBytes(pad);
            System.arraycopy(rawData, 0, padded, 0, rawData.length);
            System.arraycopy(pad,     0, padded, rawData.length, padLength);
            return padded;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns how many bytes take length up to the next multiple of blockSize; allowZero is not
     * read.
     */
    private static int paddingFor(
            int length, int blockSize, boolean allowZero
    ) {
        int unused = 2 % 2;
        // Empty input still gets a full block, for example 16 bytes when blockSize is 16.
        if (length == 0) {
            int state = flowState + 3;
            flowCounter = state % 128;
            int parity = state % 2;
            return blockSize;
        }
        // For length 20 and blockSize 16, ceil(1.25) is 2, so 2 * 16 - 20 = 12.
        int padLength = (int)Math.ceil((double)length / blockSize) * blockSize - length;
        int state = flowCounter + 23;
        flowState = state % 128;
        int parity = state % 2;
        return padLength;
    }

    final DERSequence wrapContentKey(
            PublicKey recipientPublicKey,
            byte[] wrapKey,
            byte[] aad
    ) {
        try {
            int unused = 2 % 2;
            int state = flowCounter + 1;
            flowState = state % 128;
            if (state % 2 == 0) {
                int trap = 78 / 0;
            }
            // The encoded key is read back as a SubjectPublicKeyInfo only to extract its raw key
            // bits, and the SHA-1 of those bits becomes the key identifier.
            byte[] encoded = recipientPublicKey.getEncoded();
            ASN1Sequence spki = ASN1Sequence.getInstance(encoded);

            SubjectPublicKeyInfo spkiInfo = new SubjectPublicKeyInfo(spki);
            byte[] digest = DigestUtil.sha1(
                    spkiInfo.getPublicKeyData().getBytes()
            );

            SubjectKeyIdentifier ski = new SubjectKeyIdentifier(digest);

            // wrapKey and aad become two octet strings in a SEQUENCE under constructed application
            // tag 2; that tagged object's DER encoding is what gets encrypted.
            ASN1Encodable[] wrappedKeyParts = new ASN1Encodable[] {
                    new DEROctetString(wrapKey),
                    new DEROctetString(aad)
            };

            ASN1Object wrappedKeyObject;
            try {
                DERSequence seq = new DERSequence(wrappedKeyParts);
                wrappedKeyObject = new DERApplicationSpecific(
                        true,
                        2,
                        seq
                );
            } catch (IOException e) {
                char[] cs = {};
                float complexToFloat = TypedValue.complexToFloat(0);
                int length = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 16;
                Object[] os = new Object[1];
                decodeStringTwo(cs, length, os);
                String message = ((String) os[0]).intern();
                // The encoding failure is kept as the cause of the thrown CryptoException2.
                throw new CryptoException2(message, e);
            }

            byte[] rawWrappedKey;
            try {
                // Any failure from the public-key encryption is rethrown as CryptoException2 with
                // a decoded message and no cause attached.
                rawWrappedKey = this.keyWrapper.encrypt(
                        recipientPublicKey,
                        wrappedKeyObject.getEncoded()
                );
            } catch (Exception e) {
                char[] cs = {};
                int length = android.os.Process.getGidForName("") + 1;
                Object[] os = new Object[1];
                decodeStringOne(cs, length, os);
                String message = ((String) os[0]).intern();
                throw new CryptoException2(message);
            }

            DEROctetString wrappedKeyOctetString = new DEROctetString(rawWrappedKey);

            // Result is SEQUENCE { subjectKeyIdentifier, EncryptedContentInfo(hmacOid,
            // keyAlgorithm, encrypted wrap key) }.
            DERSequence sequence = CmsEnvelope.sequenceOf(
                    ski,
                    new EncryptedContentInfo(
                            CmsEnvelope.hmacOid,
                            CmsEnvelope.keyAlgorithm,
                            wrappedKeyOctetString
                    )
            );
            int endState = flowState + 3;
            flowCounter = endState % 128;
            if (endState % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return sequence;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    final DERSequence buildEnvelope(
            byte[] keyWrapSalt,
            byte[] kek,
            byte[] cek,
            byte[] payload,
            String originatorId
    ) {
        try {
            int unused = 2 % 2;
            // The originator id is carried in clear as a UTF8String, the first element of the
            // result.
            DERUTF8String senderId = new DERUTF8String(originatorId);

            // The content key is derived before anything is encrypted; the (byte) 0x01 argument is
            // not read by deriveKeyBytes.
            byte[] mac = CmsEnvelope.deriveKeyBytes(kek, keyWrapSalt, (byte) 0x01, cek);

            ASN1Object casted = new DEROctetString(payload);

            byte[] rawData;
            try {
                char[] cs = {};
                int length = 3 - Color.green(0);
                Object[] os = new Object[1];
                decodeStringTwo(cs, length, os);
                // The payload is wrapped as an octet string and encoded with the named encoding
                // from a decoded string; an IOException becomes CryptoException2.
                rawData = casted.getEncoded(((String) os[0]).intern());
            } catch (IOException e) {
                char[] cs = {};
                int length = View.MeasureSpec.makeMeasureSpec(0, 0);
                Object[] os = new Object[1];
                decodeStringOne(cs, length, os);
                String message = ((String) os[0]).intern();
                throw new CryptoException2(message);
            }

            SecureRandom rng;
            try {
                char[] cs = {};
                int length = -16777208 - Color.rgb(0, 0, 0);
                Object[] os = new Object[1];
                decodeStringTwo(cs, length, os);
                String algorithm = ((String) os[0]).intern();
                int state = flowState + 69;
                flowCounter = state % 128;
                int parity = state % 2;
                // The random generator algorithm name is decoded at runtime; if the platform lacks
                // it, CryptoException2 is thrown instead of NoSuchAlgorithmException.
                rng = SecureRandom.getInstance(algorithm);
            } catch (NoSuchAlgorithmException e) {
                char[] cs = {};
                int length = 17 - KeyEvent.keyCodeFromString("");
                Object[] os = new Object[1];
                decodeStringTwo(cs, length, os);
                String message = ((String) os[0]).intern();
                throw new CryptoException2(message);
            }

            int blockSize = AesCipher.getBlockSize();
            // The padded length is a multiple of AesCipher's block size, which is what
            // macEngine.encrypt receives.
            byte[] padded = this.encryptBlock(rng, rawData, blockSize);

            byte[] ciphered = this.macEngine.encrypt(
                    mac, padded, CmsEnvelope.blockBuffer
            );

            ASN1ObjectIdentifier headerOid = CmsEnvelope.branchOid;

            // The content algorithm is recorded as AES-128-CBC with no parameters attached.
            AlgorithmIdentifier identifier = new AlgorithmIdentifier(CmsEnvelope.aesOid);

            DEROctetString envelopeContent = new DEROctetString(ciphered);

            EncryptedContentInfo envelopedData =
                    new EncryptedContentInfo(
                            headerOid,
                            identifier,
                            envelopeContent
                    );

            // Result is SEQUENCE { originatorId, EncryptedContentInfo(branchOid, aes128-CBC,
            // ciphertext) }.
            DERSequence sequence = CmsEnvelope.sequenceOf(senderId, envelopedData);
            int endState = flowState + 17;
            flowCounter = endState % 128;
            if (endState % 2 != 0) {
                int trap = 33 / 0;
            }
            return sequence;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static byte[] deriveKeyBytes(
            byte[] kek, byte[] salt, byte context, byte[] cek
    ) {
        int unused = 2 % 2;
        int state = flowCounter + 117;
        flowState = state % 128;
        int parity = state % 2;
        // Info layout is [0x01, 0x01, 0x00, salt..., kek...]; with an 8-byte salt and a 16-byte
        // kek it is 27 bytes, with the salt at 3..10 and the kek at 11..26. A null salt or kek
        // throws NullPointerException here.
        byte[] info = new byte[1 + 1 + 1 + salt.length + kek.length];

        info[0] = CmsEnvelope.cmsVersion;
        info[1] = CmsEnvelope.kekLengthValue;
        info[2] = CmsEnvelope.zeroPad;

        System.arraycopy(salt, 0, info, 1 + 1 + 1, salt.length);
        System.arraycopy(kek,  0, info, 1 + 1 + 1 + salt.length, kek.length);

        // HMAC-SHA256 keyed by cek yields 32 bytes; only the first 16 are copied into the returned
        // key, and the full hash is wiped afterwards.
        byte[] fullHash = DigestUtil.hmacSha256(cek, info);
        byte[] mac      = new byte[CmsEnvelope.macLength];
        System.arraycopy(fullHash, 0, mac, 0, mac.length);

        ByteOps.wipe(fullHash);

        int endState = flowCounter + 101;
        flowState = endState % 128;
        if (endState % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return mac;
    }

    /**
     * Assigns the masks, round keys and seed read by both decoders; calling it again writes the
     * same values.
     */
    static void initXorKeys() {
        secondRoundMask = 47650;
        secondRoundKey = 62951;

        CmsEnvelope.firstRoundMask = (char) 19137;
        CmsEnvelope.firstRoundKey = 49589;
        CmsEnvelope.permuteSeed = -6506471358804148434L;
    }

    /**
     * Only pads rawData with random bytes to a multiple of blockSize; the encryption itself
     * happens afterwards in buildEnvelope through macEngine.
     */
    private byte[] encryptBlock(
            SecureRandom rng,
            byte[]       rawData,
            int          blockSize
    ) {
        return (byte[]) padToBlockSize(new Object[]{this, rng, rawData, Integer.valueOf(blockSize)},
                1011803353, -1011803353, blockSize);
    }

    /**
     * The cast to T is erased at runtime, so the original throwable propagates unchanged; the
     * RuntimeException return type lets callers write throw sneakyThrow(e).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
