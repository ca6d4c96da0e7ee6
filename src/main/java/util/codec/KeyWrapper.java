/*
 * Builds and reads sealed key envelopes. wrapKey checks for an RSA public key of at least 2048
 * bits, advances a MaskedCipher context's counter and emits a DER application-specific structure:
 * a properties sequence, a content key wrapped by CmsEnvelope, an environment sequence and an HMAC
 * over properties and environment. unwrapKey walks an incoming structure by position, checks
 * version, id length and status, verifies the HMAC and decrypts the payload through AesCipher.
 * createContext seeds a new MaskedCipher from SecureRandom, and internal work passes through
 * dispatch, which picks newContext, encodeAsn1 or computeHmac from the sum of two integers.
 * Message text and some algorithm names come from lookupStringA and lookupStringB, which depend on
 * the table fields that initConstants sets in the static initializer.
 */
package util.codec;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.IOException;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.interfaces.RSAPublicKey;

import org.spongycastle.asn1.ASN1Encodable;
import org.spongycastle.asn1.ASN1InputStream;
import org.spongycastle.asn1.ASN1Integer;
import org.spongycastle.asn1.ASN1Object;
import org.spongycastle.asn1.ASN1ObjectIdentifier;
import org.spongycastle.asn1.ASN1OctetString;
import org.spongycastle.asn1.ASN1Sequence;
import org.spongycastle.asn1.DERApplicationSpecific;
import org.spongycastle.asn1.DEROctetString;
import org.spongycastle.asn1.DERSequence;
import org.spongycastle.asn1.DERTaggedObject;
import org.spongycastle.asn1.DERUTF8String;
import org.spongycastle.asn1.cms.EncryptedContentInfo;
import org.spongycastle.asn1.nist.NISTObjectIdentifiers;
import org.spongycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.spongycastle.asn1.x509.AlgorithmIdentifier;
import org.spongycastle.crypto.macs.HMac;
import org.spongycastle.crypto.params.KeyParameter;
import org.spongycastle.util.Arrays;

/**
 * Final with a private constructor, so callers reach it only through the static entry points.
 */
public final class KeyWrapper {
    /**
     * parseEnvelope accepts a payload only when its content-encryption identifier equals this one,
     * which is built from the NIST AES-128-CBC OID alone.
     */
    private static final AlgorithmIdentifier ENC_ALG;
    /**
     * Recorded as the last element of every properties sequence; the MAC itself is computed in
     * computeHmac.
     */
    private static final ASN1ObjectIdentifier MAC_ALG;
    /**
     * parseEnvelope rejects any EncryptedContentInfo whose content type differs from this OID,
     * which the static initializer builds as a branch of a looked-up base OID.
     */
    private static final ASN1ObjectIdentifier CONTENT_INFO_TYPE;
    /**
     * A new instance is made for each wrapKey or unwrapKey call, so helper is never shared between
     * calls.
     */
    private CmsEnvelope helper = new CmsEnvelope();
    /**
     * Whatever AesCipher.getInstance returns; parseEnvelope uses it for the final payload
     * decryption.
     */
    private AesCipher keyStore = AesCipher.getInstance();

    static {
        // initConstants must run before any lookupString call, because both decoders read the
        // table fields it sets. Those field declarations have no initializers, so the values
        // assigned here are not reset when the declarations later in the class are reached.
        initConstants();
        Object[] spare = new Object[1];
        lookupStringB(new char[]{}, (byte) KeyEvent.getModifierMetaStateMask() + 9, spare);
        Object[] spareShort = new Object[1];
        lookupStringB(new char[]{}, ExpandableListView.getPackedPositionGroup(0L) + 3, spareShort);

        ENC_ALG = new AlgorithmIdentifier((ASN1ObjectIdentifier) NISTObjectIdentifiers.id_aes128_CBC);
        MAC_ALG = PKCSObjectIdentifiers.id_hmacWithSHA256;
        Object[] baseOut = new Object[1];
        lookupStringB(new char[]{}, View.resolveSizeAndState(0, 0, 0) + 17, baseOut);
        // The base OID text and its branch arc both come from lookupString calls; text that
        // ASN1ObjectIdentifier or branch cannot parse fails class initialization.
        ASN1ObjectIdentifier contentTypeBase = new ASN1ObjectIdentifier(((String) baseOut[0]).intern());
        Object[] branchOut = new Object[1];
        lookupStringA(new char[]{}, 37357 - (ViewConfiguration.getKeyRepeatTimeout() >> 16), branchOut);
        CONTENT_INFO_TYPE = contentTypeBase.branch(((String) branchOut[0]).intern());
    }

    /**
     * Instances are created only by wrapKey and unwrapKey.
     */
    private KeyWrapper() {
    }

    /**
     * Routes to one of the implementations below, chosen by the selector pair.
     */
    public static Object dispatch(Object[] args, int selector, int check, int salt) throws CryptoException2 {
        // Bit by bit, the route expression reduces to selector + check for any salt: the weighted
        // terms give 0, 1, 1 and 2 for selector and check bits 00, 01, 10 and 11. createContext
        // passes -639109342 and 639109343, giving 1; encodeAsn1Bytes passes -1346218512 and
        // 1346218514, giving 2; hmacParts passes 415402099 and -415402099, giving 0.
        int notSelector = ~selector;
        int mask = ~(notSelector | check);
        int notCheck = ~check;
        int notSalt = ~salt;
        int route = selector * 615 + check * -613 + (salt | mask | ~(notCheck | selector)) * 614
                + (mask | ~(notSelector | notSalt) | ~(notSalt | check)) * -1228
                + (~(selector | notSalt | check) | ~(notSelector | notCheck | notSalt)) * 614;
        // Route 1 reaches newContext, 2 reaches encodeAsn1, and every other value falls through to
        // computeHmac. args must have the shape that the chosen method casts to.
        return route != 1 ? route != 2 ? computeHmac(args) : encodeAsn1(args) : newContext(args);
    }

    /**
     * Creates a fresh context seeded with random key material.
     *
     * @return non-null context for building a sealed envelope ({@link
     * CryptoKey}).
     */
    public static CryptoKey createContext() throws CryptoException2 {
        // The selector pair sums to 1, so this always builds a new context; the time-derived salt
        // never affects the route.
        return (CryptoKey) dispatch(new Object[0], -639109342, 639109343, (int) System.currentTimeMillis());
    }

    /**
     * Draws all key material from a SecureRandom whose algorithm name is looked up. If that
     * algorithm is unavailable, the failure surfaces as CryptoException2 without the original
     * cause.
     */
    private static Object newContext(Object[] args) throws CryptoException2 {
        String algorithm;
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        Object[] decoded = new Object[1];
        lookupStringB(new char[]{},
                7 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1), decoded);
        algorithm = ((String) decoded[0]).intern();
        SecureRandom rng;
        try {
            rng = SecureRandom.getInstance(algorithm);
        } catch (NoSuchAlgorithmException ex) {
            Object[] message = new Object[1];
            lookupStringA(new char[]{}, 62639 - (ViewConfiguration.getTouchSlop() >> 8), message);
            throw new CryptoException2(((String) message[0]).intern());
        }

        // One 4-byte version value and four 16-byte secrets, filled from the same generator in
        // this order.
        byte[] version = new byte[4];
        byte[] dek = new byte[16];
        byte[] kek = new byte[16];
        byte[] header = new byte[16];
        byte[] masking = new byte[16];
        rng.nextBytes(version);
        rng.nextBytes(dek);
        rng.nextBytes(kek);
        rng.nextBytes(header);
        rng.nextBytes(masking);
        // The first constructor argument is fixed at 1. init receives the four secrets before they
        // go to ByteOps.wipe, so the wipes must stay after init.
        MaskedCipher cryptoKey = new MaskedCipher(1, version);
        cryptoKey.init(dek, kek, header, masking);
        ByteOps.wipe(dek);
        ByteOps.wipe(kek);
        ByteOps.wipe(header);
        ByteOps.wipe(masking);
        return cryptoKey;
    }

    /**
     * Validation runs before the context is touched. A null key, header or body throws
     * IllegalArgumentException, as does a key that is not an RSAPublicKey, lacks an exponent or
     * modulus, or has a modulus under 2048 bits. ctx is cast to MaskedCipher without a check, so
     * another CryptoKey type fails with ClassCastException and a null ctx fails at nextCounter.
     */
    private SealedData buildEnvelope(PublicKey publicKey, String header, byte[] body, CryptoKey ctx) throws CryptoException2 {
        if (publicKey == null) {
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            Object[] message = new Object[1];
            lookupStringB(new char[]{},
                    23 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1), message);
            throw new IllegalArgumentException(((String) message[0]).intern());
        }
        if (header == null) {
            Object[] message = new Object[1];
            lookupStringB(new char[]{}, TextUtils.lastIndexOf("", '0') + 30, message);
            throw new IllegalArgumentException(((String) message[0]).intern());
        }
        if (body == null) {
            Object[] message = new Object[1];
            lookupStringB(new char[]{}, 24 - KeyEvent.keyCodeFromString(""), message);
            throw new IllegalArgumentException(((String) message[0]).intern());
        }
        try {
            // The RSA getters are called through reflection. The catch below unwraps an
            // InvocationTargetException to its cause, and rethrows the IllegalArgumentExceptions
            // thrown in this block unchanged, because they carry no cause.
            if (RSAPublicKey.class.isInstance(publicKey)) {
                if (RSAPublicKey.class.getMethod("getPublicExponent").invoke(publicKey) != null) {
                    BigInteger modulusValue;
                    if (RSAPublicKey.class.getMethod("getModulus").invoke(publicKey) != null) {
                        modulusValue = (BigInteger) RSAPublicKey.class.getMethod("getModulus").invoke(publicKey);
                    } else {
                        Object[] message = new Object[1];
                        lookupStringA(new char[]{}, 41579 - (android.os.Process.myTid() >> 22), message);
                        throw new IllegalArgumentException(((String) message[0]).intern());
                    }
                    // The round trip through toByteArray keeps the value. A 2048-bit modulus gives
                    // 257 bytes with a leading sign byte and a bitLength of 2048, so it passes; a
                    // 1024-bit modulus is rejected.
                    byte[] modulus = modulusValue.toByteArray();
                    if (new BigInteger(modulus).bitLength() < 2048) {
                        Object[] message = new Object[1];
                        lookupStringA(new char[]{}, View.MeasureSpec.getMode(0) + 48371, message);
                        throw new IllegalArgumentException(((String) message[0]).intern());
                    }
                } else {
                    Object[] message = new Object[1];
                    lookupStringA(new char[]{}, TextUtils.indexOf("", "", 0) + 48371, message);
                    throw new IllegalArgumentException(((String) message[0]).intern());
                }
            } else {
                Object[] message = new Object[1];
                lookupStringA(new char[]{}, 24943 - Gravity.getAbsoluteGravity(0, 0), message);
                throw new IllegalArgumentException(((String) message[0]).intern());
            }
        } catch (Throwable t) {
            Throwable cause = t.getCause();
            if (cause != null) {
                throw rethrowUnchecked(cause);
            }
            throw rethrowUnchecked(t);
        }
        MaskedCipher cipher = (MaskedCipher) ctx;
        // The counter advances before anything is read from the context, so properties,
        // environment and key derivation all see the post-advance counter bytes.
        cipher.nextCounter();
        DERApplicationSpecific sealedEnvelope;
        try {
            ASN1Integer version = new ASN1Integer(cipher.getVersion());
            DEROctetString headerOctets = new DEROctetString(cipher.getHeader());
            DEROctetString counterOctets = new DEROctetString(cipher.getCounterBytes());
            // Wall-clock milliseconds as 8 big-endian bytes, ByteBuffer's default order.
            byte[] timestamp = ByteBuffer.allocate(8).putLong(System.currentTimeMillis()).array();
            DEROctetString timestampOctets = new DEROctetString(timestamp);
            // Properties hold version, header, counter, timestamp and the MAC algorithm
            // identifier, in this order.
            DERSequence properties = buildSequence(version, headerOctets, counterOctets, timestampOctets,
                    new AlgorithmIdentifier(MAC_ALG));
            byte[] encDek = (byte[]) MaskedCipher.invokeHelper(new Object[]{cipher}, 1699791823, -1699791823,
                    System.identityHashCode(cipher));
            // binding serves both wrapContentKey and the signing-key seed, and is wiped only after
            // both uses.
            byte[] binding = cipher.computeMask();
            DERSequence dek = helper.wrapContentKey(publicKey, encDek, binding);
            DERSequence environment = helper.buildEnvelope(cipher.getHeader(), cipher.getCounterBytes(), encDek, body,
                    header);
            ByteOps.wipe(encDek);
            // Context byte 1 is used when building; parseEnvelope derives its check key with byte
            // 2, so the two derivations start from different inputs.
            byte[] sigKey = deriveSigKey(cipher.getCounterBytes(), cipher.getHeader(), (byte) 1, binding);
            ByteOps.wipe(binding);
            // The digest covers the DER encodings of properties and environment, in that order,
            // and becomes the fourth element after properties, the wrapped key and the
            // environment.
            byte[] digest = hashObjects(sigKey, properties, environment);
            DERSequence inner = buildSequence(properties, dek, environment, new DEROctetString(digest));
            // Application tag 0, constructed; parseEnvelope accepts only tag 1.
            sealedEnvelope = wrapApplicationSpecific(0, inner);
        } catch (Exception ex) {
            Object[] message = new Object[1];
            lookupStringA(new char[]{}, (ViewConfiguration.getWindowTouchSlop() >> 8) + 337, message);
            throw new CryptoException2(((String) message[0]).intern(), ex);
        }
        // This encoding sits outside the try, so a failure here arrives as encodeAsn1's own
        // CryptoException2, without a cause.
        byte[] sealed = encodeAsn1Bytes(sealedEnvelope);
        return new DefaultSealedData(cipher, sealed);
    }

    /**
     * The true flag marks the tag as constructed, which a tag wrapping a sequence needs.
     */
    private static DERApplicationSpecific wrapApplicationSpecific(int appTag, ASN1Encodable content)
            throws IOException {
        return new DERApplicationSpecific(true, appTag, content);
    }

    /**
     * The selector pair sums to 2, so dispatch always sends this to encodeAsn1.
     */
    private static byte[] encodeAsn1Bytes(ASN1Object asnObj) throws CryptoException2 {
        return (byte[]) dispatch(new Object[]{asnObj}, -1346218512, 1346218514, (int) System.currentTimeMillis());
    }

    /**
     * Encodes with an encoding name obtained from lookupStringB. An IOException becomes
     * CryptoException2 and the cause is not kept.
     */
    private static Object encodeAsn1(Object[] args) throws CryptoException2 {
        ASN1Object asnObj = (ASN1Object) args[0];
        try {
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            Object[] encoding = new Object[1];
            lookupStringB(new char[]{},
                    4 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1), encoding);
            return asnObj.getEncoded(((String) encoding[0]).intern());
        } catch (IOException ex) {
            Object[] message = new Object[1];
            lookupStringB(new char[]{}, 74 - AndroidCharacter.getMirror('0'), message);
            throw new CryptoException2(((String) message[0]).intern());
        }
    }

    /**
     * Checks run in a fixed order and each one throws at once. A null ctx or null input throws
     * IllegalArgumentException. A missing top object, an application tag other than 1, a version
     * unlike the context's, or an id that is not 4 bytes throws CryptoException2.
     */
    private Envelope parseEnvelope(byte[] ap, CryptoKey ctx) throws CryptoException2 {
        if (ctx == null) {
            Object[] message = new Object[1];
            lookupStringB(new char[]{}, TextUtils.indexOf("", "") + 26, message);
            throw new IllegalArgumentException(((String) message[0]).intern());
        }
        if (ap == null) {
            Object[] message = new Object[1];
            lookupStringB(new char[]{}, 32 - (ViewConfiguration.getScrollBarFadeDuration() >> 16), message);
            throw new IllegalArgumentException(((String) message[0]).intern());
        }
        ASN1InputStream ais = new ASN1InputStream(ap);
        try {
            MaskedCipher cipher = (MaskedCipher) ctx;
            // readObject returns null at end of input, so empty input is reported just below. A
            // top object of another type fails the cast with ClassCastException, which the catches
            // at the end do not handle.
            DERApplicationSpecific das = (DERApplicationSpecific) ais.readObject();
            if (das == null) {
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                Object[] message = new Object[1];
                lookupStringA(new char[]{},
                        10139 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1), message);
                throw new CryptoException2(((String) message[0]).intern());
            }
            // The message ends with the tag actually found, for example 0 for output of
            // buildEnvelope.
            if (das.getApplicationTag() != 1) {
                float maxVolume = AudioTrack.getMaxVolume();
                Object[] message = new Object[1];
                lookupStringB(new char[]{}, (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 21, message);
                throw new CryptoException2(new StringBuilder(((String) message[0]).intern())
                        .append(das.getApplicationTag())
                        .toString());
            }
            // Expected layout: an outer sequence of properties, a tagged environment and a tagged
            // digest, where properties begin with a version integer, a 4-byte octet string and a
            // status integer. Elements are read by position with unchecked casts, so a wrong
            // element type throws ClassCastException.
            ASN1Sequence allOuter = getSequence(das);
            ASN1Sequence allProps = getFirstElement(allOuter);
            ASN1Integer id = getFirstElement(allProps);
            if (id.getValue().intValue() != cipher.getVersion()) {
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                Object[] message = new Object[1];
                lookupStringB(new char[]{},
                        30 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1), message);
                throw new CryptoException2(new StringBuilder(((String) message[0]).intern())
                        .append(id)
                        .toString());
            }
            byte[] originalId = ((DEROctetString) getSecondElement(allProps)).getOctets();
            // The message ends with the length found, for example 16.
            if (originalId.length != 4) {
                Object[] message = new Object[1];
                lookupStringA(new char[]{}, TextUtils.indexOf("", "", 0, 0) + 23971, message);
                throw new CryptoException2(new StringBuilder(((String) message[0]).intern())
                        .append(originalId.length)
                        .toString());
            }
            ASN1Integer itemIndex = getThirdElement(allProps);
            int existenceCode = itemIndex.getValue().intValue();
            // Status 0 means a payload follows. Any other value, for example 12, returns STATUS_12
            // with a null label and null bytes, before the digest is checked.
            if (existenceCode != 0) {
                AuthError keyType = toKeyType(itemIndex.getValue().intValue());
                return new PayloadHolder(keyType, null, null);
            }
            DERTaggedObject envelopeData = getSecondElement(allOuter);
            ASN1Sequence signedEnvelopeData = getTaggedObject(envelopeData);
            // The third outer element must be a tagged octet string; its bytes are the expected
            // digest.
            ASN1OctetString expectedDigest = (DEROctetString) getTaggedObject((DERTaggedObject) getThirdElement(allOuter));
            // The check key uses context byte 2 with the same counter, header and mask inputs that
            // buildEnvelope uses with byte 1.
            byte[] binding = cipher.computeMask();
            byte[] sigKey = deriveSigKey(cipher.getCounterBytes(),
                    cipher.getHeader(), (byte) 2, binding);
            ByteOps.wipe(binding);
            // The HMAC covers the encoding of the properties and of the tagged environment object
            // itself, tag included, not just its inner sequence.
            if (!Arrays.areEqual(hashObjects(sigKey, allProps, envelopeData), expectedDigest.getOctets())) {
                Object[] message = new Object[1];
                lookupStringA(new char[]{}, Color.green(0) + 53681, message);
                throw new CryptoException2(((String) message[0]).intern());
            }
            // The first environment element is a UTF-8 string, returned as the header; the second
            // must parse as EncryptedContentInfo.
            DERUTF8String label = getFirstElement(signedEnvelopeData);
            EncryptedContentInfo payload = EncryptedContentInfo.getInstance(getSecondElement(signedEnvelopeData));
            AlgorithmIdentifier algBlock = payload.getContentEncryptionAlgorithm();
            // A missing identifier or one unequal to ENC_ALG is rejected, and the message is
            // formatted with both values.
            if (algBlock == null || !algBlock.equals(ENC_ALG)) {
                Object[] argv = new Object[]{algBlock, ENC_ALG};
                Object[] message = new Object[1];
                lookupStringA(new char[]{}, 55021 - TextUtils.getTrimmedLength(""), message);
                throw new CryptoException2(String.format(((String) message[0]).intern(), argv));
            }
            if (!payload.getContentType().equals(CONTENT_INFO_TYPE)) {
                Object[] message = new Object[1];
                lookupStringB(new char[]{}, (ViewConfiguration.getTapTimeout() >> 16) + 42, message);
                throw new CryptoException2(new StringBuilder(((String) message[0]).intern())
                        .append(payload.getContentType())
                        .toString());
            }
            ASN1OctetString ciphertext = payload.getEncryptedContent();
            byte[] iv = new byte[16];
            // The decryption key comes from the context's invokeHelper result through
            // deriveEncKey, and that result is wiped right after derivation.
            byte[] sigEncKey = (byte[]) MaskedCipher.invokeHelper(new Object[]{cipher}, 1699791823, -1699791823,
                    System.identityHashCode(cipher));
            byte[] dek = deriveEncKey(cipher.getCounterBytes(), cipher.getHeader(), (byte) 2, sigEncKey);
            ByteOps.wipe(sigEncKey);
            byte[] keyList = keyStore.decrypt(dek, ciphertext.getOctets(), iv);
            // The decrypted bytes must hold one DER octet string; its contents become the returned
            // payload.
            ASN1InputStream dekin = new ASN1InputStream(keyList);
            byte[] bytes = ((ASN1OctetString) dekin.readObject()).getOctets();
            dekin.close();
            AuthError keyType = toKeyType(existenceCode);
            String header = label.getString();
            return new PayloadHolder(keyType, header, bytes);
        } catch (IOException ex) {
            Object[] message = new Object[1];
            lookupStringB(new char[]{}, TextUtils.indexOf("", "", 0, 0) + 24, message);
            throw new CryptoException2(((String) message[0]).intern(), ex);
        } catch (CipherException2 ex) {
            Object[] message = new Object[1];
            lookupStringA(new char[]{}, View.resolveSize(0, 0) + 32491, message);
            throw new CryptoException2(((String) message[0]).intern(), ex);
        } finally {
            try {
                ais.close();
            } catch (IOException ignored) {
                // a failed close does not change the outcome
            }
        }
    }

    /**
     * Maps a status code to AuthError. Unknown values, for example 15 or any negative number, fall
     * back to STATUS_20, the same as an explicit 20.
     */
    private static AuthError toKeyType(int value) {
        AuthError type = AuthError.STATUS_20;
        switch (value) {
            case 0:
                type = AuthError.SUCCESS;
                break;
            case 10:
                type = AuthError.STATUS_10;
                break;
            case 11:
                type = AuthError.STATUS_11;
                break;
            case 12:
                type = AuthError.STATUS_12;
                break;
            case 13:
                type = AuthError.STATUS_13;
                break;
            case 14:
                type = AuthError.STATUS_14;
                break;
            case 20:
                type = AuthError.STATUS_20;
                break;
            default:
                break;
        }
        return type;
    }

    /**
     * Keeps element order as given; callers rely on it because parseEnvelope reads by position.
     */
    private static DERSequence buildSequence(ASN1Encodable... elements) {
        return new DERSequence(elements);
    }

    /**
     * Builds the input 1, 2, 0 followed by counter and then sharedKey, passes seed and that input
     * to DigestUtil.hmacSha256, and keeps the first 16 bytes. The prefix is fixed whatever context
     * holds. With a 16-byte counter and a 4-byte sharedKey, the input is 3 + 16 + 4 = 23 bytes.
     */
    private static byte[] deriveEncKey(byte[] sharedKey, byte[] counter, byte context, byte[] seed) {
        int len = 1 + 1 + 1;
        byte[] suffix = new byte[len + counter.length + sharedKey.length];
        suffix[0] = 1;
        suffix[1] = 2;
        suffix[2] = 0;
        System.arraycopy(counter, 0, suffix, len, counter.length);
        System.arraycopy(sharedKey, 0, suffix, len + counter.length, sharedKey.length);
        byte[] sha = DigestUtil.hmacSha256(seed, suffix);
        byte[] result = new byte[16];
        System.arraycopy(sha, 0, result, 0, result.length);
        // Only the full HMAC output is wiped; the returned 16-byte copy belongs to the caller.
        ByteOps.wipe(sha);
        return result;
    }

    /**
     * Same layout as deriveEncKey, but the prefix is 2, context, 0. The keys buildEnvelope derives
     * with context 1 and parseEnvelope derives with context 2 therefore come from different
     * inputs, and both differ from the encryption prefix.
     */
    private static byte[] deriveSigKey(byte[] sharedKey, byte[] counter, byte context, byte[] seed) {
        int len = 1 + 1 + 1;
        byte[] suffix = new byte[len + counter.length + sharedKey.length];
        suffix[0] = 2;
        suffix[1] = context;
        suffix[2] = 0;
        System.arraycopy(counter, 0, suffix, len, counter.length);
        System.arraycopy(sharedKey, 0, suffix, len + counter.length, sharedKey.length);
        byte[] sha = DigestUtil.hmacSha256(seed, suffix);
        byte[] result = new byte[16];
        System.arraycopy(sha, 0, result, 0, result.length);
        return result;
    }

    /**
     * An IOException from parsing the tag's content propagates to parseEnvelope's IOException
     * catch.
     */
    private static ASN1Sequence getSequence(DERApplicationSpecific das) throws IOException {
        return DERSequence.getInstance(das.getObject());
    }

    /**
     * These accessors use unchecked casts. The element type comes from the caller's target type,
     * so a mismatch appears as ClassCastException at the call site, and an index past the end
     * throws from getObjectAt.
     */
    private static <T extends ASN1Encodable> T getFirstElement(ASN1Sequence sequence) {
        return (T) sequence.getObjectAt(0);
    }

    private static <T extends ASN1Encodable> T getSecondElement(ASN1Sequence sequence) {
        return (T) sequence.getObjectAt(1);
    }

    private static <T extends ASN1Encodable> T getThirdElement(ASN1Sequence sequence) {
        return (T) sequence.getObjectAt(2);
    }

    private static <T extends ASN1Encodable> T getTaggedObject(DERTaggedObject object) {
        return (T) object.getObject();
    }

    /**
     * Each object is first DER-encoded through encodeAsn1Bytes. All encodings then feed one HMAC
     * in argument order, so swapping arguments changes the digest.
     */
    private byte[] hashObjects(byte[] hmacKey, ASN1Object... objects) throws CryptoException2 {
        byte[][] encodings = new byte[objects.length][];
        for (int i = 0; i < objects.length; i++) {
            encodings[i] = encodeAsn1Bytes(objects[i]);
        }
        return hmacParts(hmacKey, encodings);
    }

    /**
     * The selector pair sums to 0, which dispatch sends to computeHmac.
     */
    private static byte[] hmacParts(byte[] hmacKey, byte[]... parts) throws CryptoException2 {
        return (byte[]) dispatch(new Object[]{hmacKey, parts}, 415402099, -415402099,
                (int) System.currentTimeMillis());
    }

    /**
     * A null or empty key is refused with CryptoException2. Parts are fed back to back without
     * length prefixes, so the result equals the HMAC of their concatenation; a null part throws
     * NullPointerException.
     */
    private static Object computeHmac(Object[] args) throws CryptoException2 {
        byte[] hmacKey = (byte[]) args[0];
        byte[][] parts = (byte[][]) args[1];
        if (hmacKey != null && hmacKey.length != 0) {
            HMac mac = DigestUtil.newHmacSha256();
            mac.init(new KeyParameter(hmacKey));
            int length = parts.length;
            for (int i = 0; i < length; i++) {
                byte[] part = parts[i];
                mac.update(part, 0, part.length);
            }
            byte[] result = new byte[mac.getMacSize()];
            mac.doFinal(result, 0);
            return result;
        }
        Object[] message = new Object[1];
        lookupStringB(new char[]{}, (ViewConfiguration.getTouchSlop() >> 8) + 15, message);
        throw new CryptoException2(((String) message[0]).intern());
    }

    /**
     * The cast to T is erased, so the original throwable, checked or not, propagates unchanged
     * without being declared. The RuntimeException return type lets callers write throw, so the
     * compiler treats that path as ending.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable ex) throws T {
        throw (T) ex;
    }

    /**
     * Public entry point for sealing. userLabel becomes the header and nonce the body. cryptoKey
     * should come from createContext, since buildEnvelope casts it to MaskedCipher.
     */
    public static SealedData wrapKey(CryptoKey cryptoKey, PublicKey publicKey, String userLabel, byte[] nonce) throws CryptoException2 {
        KeyWrapper wrapper = new KeyWrapper();
        SealedData sealedData = wrapper.buildEnvelope(publicKey, userLabel, nonce, cryptoKey);
        return sealedData;
    }

    /**
     * Public entry point for reading; argument checks and every failure are those of
     * parseEnvelope.
     */
    public static Envelope unwrapKey(byte[] sealedData, CryptoKey cryptoKey) throws CryptoException2 {
        KeyWrapper wrapper = new KeyWrapper();
        Envelope envelope = wrapper.parseEnvelope(sealedData, cryptoKey);
        return envelope;
    }

    /**
     * Sets the table fields that lookupStringA and lookupStringB read; the static initializer
     * calls it before any lookup.
     */
    static void initConstants() {
        tableCharH = '\u77fe';
        tableCharF = '\u5cc4';
        tableCharI = '\u14f2';
        tableCharJ = '\ueddc';
        xorKeyLong = 5462286212632717780L;
    }

    /**
     * Written only by initConstants; the decoders combine them with fixed masks before use.
     */
    private static char tableCharH;
    private static char tableCharF;
    private static char tableCharI;
    private static char tableCharJ;
    private static long xorKeyLong;

    /**
     * Decodes an obfuscated string into out[0].
     */
    private static void lookupStringA(char[] p, int len, Object[] out) {
        // box.second holds len and box.first is the loop index. Neither loop changes box.first
        // itself, so ending each loop depends on the reflectively invoked (box, box) method
        // advancing it.
        SizePair box = new SizePair();
        box.second = len;
        int n = p.length;
        long[] r = new long[n];
        box.first = 0;
        while (box.first < p.length) {
            int idx = box.first;
            char ch = p[box.first];
            long mixed;
            try {
                Object[] invokeArgs = new Object[3];
                invokeArgs[2] = box;
                invokeArgs[1] = box;
                invokeArgs[0] = (int) ch;
                // Each method is resolved once through ReflectionCache.findClass and stored in
                // ReflectionCache.cache under a fixed integer key, so later characters and later
                // calls skip the lookup.
                Object cached = ReflectionCache.cache.get(1805159722);
                if (cached == null) {
                    cached = ((Class) ReflectionCache.findClass(ExpandableListView.getPackedPositionChild(0L) + 1,
                            (char) (View.resolveSizeAndState(0, 0, 0) + 54145),
                            View.resolveSizeAndState(0, 0, 0) + 11))
                            .getMethod("", int.class, Object.class, Object.class);
                    ReflectionCache.cache.put(1805159722, cached);
                }
                // The resolved method turns the character code and box into a long. An
                // InvocationTargetException is unwrapped so that the method's own exception
                // propagates.
                mixed = (Long) ((Method) cached).invoke(null, invokeArgs);
            } catch (Throwable t) {
                Throwable cause = t.getCause();
                if (cause != null) {
                    throw rethrowUnchecked(cause);
                }
                throw rethrowUnchecked(t);
            }
            // Each mixed value is XORed with xorKeyLong and a second fixed mask before it is
            // stored.
            r[idx] = mixed ^ (xorKeyLong ^ 0x827af114ba35298fL);
            try {
                Object[] invokeArgs = new Object[]{box, box};
                Object cached = ReflectionCache.cache.get(-463661606);
                if (cached == null) {
                    int start = android.os.Process.myTid() >> 22;
                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                    cached = ((Class) ReflectionCache.findClass(start,
                            (char) (54146 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)),
                            MotionEvent.axisFromString("") + 12)).getMethod("", Object.class, Object.class);
                    ReflectionCache.cache.put(-463661606, cached);
                }
                ((Method) cached).invoke(null, invokeArgs);
            } catch (Throwable t) {
                Throwable cause = t.getCause();
                if (cause != null) {
                    throw rethrowUnchecked(cause);
                }
                throw rethrowUnchecked(t);
            }
        }
        // The second pass keeps only the low 16 bits of each long, casting through int to char.
        char[] code = new char[n];
        box.first = 0;
        while (box.first < p.length) {
            code[box.first] = (char) (int) r[box.first];
            try {
                Object[] invokeArgs = new Object[]{box, box};
                // This shares a cache key with the advancing call in the first loop, so the Method
                // stored there is reused; this branch resolves it only if that loop never ran.
                Object cached = ReflectionCache.cache.get(-463661606);
                if (cached == null) {
                    cached = ((Class) ReflectionCache.findClass(Color.argb(0, 0, 0, 0),
                            (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 54145),
                            11 - View.getDefaultSize(0, 0))).getMethod("", Object.class, Object.class);
                    ReflectionCache.cache.put(-463661606, cached);
                }
                ((Method) cached).invoke(null, invokeArgs);
            } catch (Throwable t) {
                Throwable cause = t.getCause();
                if (cause != null) {
                    throw rethrowUnchecked(cause);
                }
                throw rethrowUnchecked(t);
            }
        }
        String res = new String(code);
        out[0] = res;
    }

    /**
     * Decodes an obfuscated string, two characters per block, into out[0].
     */
    private static void lookupStringB(char[] p, int len, Object[] out) {
        // ctr.count indexes pairs of characters, so p must have even length or p[count + 1] goes
        // out of bounds. As in lookupStringA, advancing ctr is left to the reflectively invoked
        // method.
        Counter ctr = new Counter();
        char[] y = new char[p.length];
        ctr.count = 0;
        char[] x = new char[2];
        while (ctr.count < p.length) {
            x[0] = p[ctr.count];
            x[1] = p[ctr.count + 1];
            // Each pair goes through sixteen rounds. sum starts at 58224 and drops by 40503 after
            // each round in int arithmetic, so the second round uses 17721 and the third -22782.
            int delta = 40503;
            int sum = 58224;
            int i = 0;
            while (i < 16) {
                char ch0 = x[1];
                char v0 = x[0];
                // Java precedence reads this as (v0 + sum) ^ ((v0 << 4) + k), because + binds
                // tighter than ^. The table character is masked and truncated to char first.
                int t1 = v0 + sum ^ (v0 << 4) + (char) (int) (tableCharI ^ 0xccfbcf74fe61b22cL);
                int t0 = v0 >>> 5;
                char k0 = tableCharJ;
                char mixed;
                try {
                    Object[] invokeArgs = new Object[4];
                    invokeArgs[3] = (int) k0;
                    invokeArgs[2] = t0;
                    invokeArgs[1] = t1;
                    invokeArgs[0] = (int) ch0;
                    Object cached = ReflectionCache.cache.get(-37219015);
                    if (cached == null) {
                        int start = TextUtils.lastIndexOf("", '0') + 1;
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        long uptimeMillis = SystemClock.uptimeMillis();
                        cached = ((Class) ReflectionCache.findClass(start,
                                (char) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)
                                        + 54144), 12 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)))
                                .getMethod("", int.class, int.class, int.class, int.class);
                        ReflectionCache.cache.put(-37219015, cached);
                    }
                    // x[1] is replaced using terms from x[0], then x[0] using the new x[1], so the
                    // two half-rounds must keep this order.
                    mixed = (Character) ((Method) cached).invoke(null, invokeArgs);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw rethrowUnchecked(cause);
                    }
                    throw rethrowUnchecked(t);
                }
                x[1] = mixed;
                char ch0b = x[0];
                int t1b = mixed + sum ^ (mixed << 4) + (char) (int) (tableCharH ^ 0xccfbcf74fe61b22cL);
                int t0b = mixed >>> 5;
                char kF = tableCharF;
                char mixedB;
                try {
                    Object[] invokeArgs = new Object[4];
                    invokeArgs[3] = (int) kF;
                    invokeArgs[2] = t0b;
                    invokeArgs[1] = t1b;
                    invokeArgs[0] = (int) ch0b;
                    // This shares cache key -37219015 with the first half-round, which always runs
                    // first and stores the method, so this resolution branch is not reached.
                    Object cached = ReflectionCache.cache.get(-37219015);
                    if (cached == null) {
                        cached = ((Class) ReflectionCache.findClass(-1 - MotionEvent.axisFromString(""),
                                (char) (54145 - View.MeasureSpec.getSize(0)),
                                11 - (android.os.Process.myTid() >> 22)))
                                .getMethod("", int.class, int.class, int.class, int.class);
                        ReflectionCache.cache.put(-37219015, cached);
                    }
                    mixedB = (Character) ((Method) cached).invoke(null, invokeArgs);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw rethrowUnchecked(cause);
                    }
                    throw rethrowUnchecked(t);
                }
                x[0] = mixedB;
                sum = sum - delta;
                i++;
            }
            // Both characters are written back at the pair's positions before the counter
            // advances.
            y[ctr.count] = x[0];
            y[ctr.count + 1] = x[1];
            try {
                Object[] invokeArgs = new Object[]{ctr, ctr};
                Object cached = ReflectionCache.cache.get(1048351959);
                if (cached == null) {
                    cached = ((Class) ReflectionCache.findClass(Gravity.getAbsoluteGravity(0, 0),
                            (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 54145),
                            11 - (android.os.Process.getThreadPriority(0) + 20 >> 6)))
                            .getMethod("", Object.class, Object.class);
                    ReflectionCache.cache.put(1048351959, cached);
                }
                ((Method) cached).invoke(null, invokeArgs);
            } catch (Throwable t) {
                Throwable cause = t.getCause();
                if (cause != null) {
                    throw rethrowUnchecked(cause);
                }
                throw rethrowUnchecked(t);
            }
        }
        // Only the first len characters are kept, so len must lie between 0 and p.length.
        String res = new String(y, 0, len);
        out[0] = res;
    }
}
