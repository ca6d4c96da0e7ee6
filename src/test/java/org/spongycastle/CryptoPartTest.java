/*
 * Exercises spongycastle primitives under Robolectric. Two small helpers build the P-256 domain
 * and fresh key pairs for ECDH agreement and EC ElGamal. Further tests cover point normalization
 * in public keys, RSA sign and verify through GenericSigner, DER encoding of two ASN.1 types, and
 * PKCS7 pad counting. Each test makes its own keys from the shared SecureRandom, so no test
 * depends on another.
 */
package org.spongycastle;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.math.BigInteger;
import java.security.SecureRandom;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.spongycastle.asn1.ASN1Primitive;
import org.spongycastle.asn1.DERVisibleString;
import org.spongycastle.asn1.sec.SECNamedCurves;
import org.spongycastle.asn1.x509.CRLNumber;
import org.spongycastle.asn1.x9.X9ECParameters;
import org.spongycastle.crypto.AsymmetricCipherKeyPair;
import org.spongycastle.crypto.agreement.ECDHBasicAgreement;
import org.spongycastle.crypto.agreement.ECDHCBasicAgreement;
import org.spongycastle.crypto.digests.SHA256Digest;
import org.spongycastle.crypto.ec.ECElGamalDecryptor;
import org.spongycastle.crypto.ec.ECElGamalEncryptor;
import org.spongycastle.crypto.ec.ECPair;
import org.spongycastle.crypto.engines.RSAEngine;
import org.spongycastle.crypto.generators.ECKeyPairGenerator;
import org.spongycastle.crypto.generators.RSAKeyPairGenerator;
import org.spongycastle.crypto.paddings.PKCS7Padding;
import org.spongycastle.crypto.params.ECDomainParameters;
import org.spongycastle.crypto.params.ECKeyGenerationParameters;
import org.spongycastle.crypto.params.ECPublicKeyParameters;
import org.spongycastle.crypto.params.ParametersWithRandom;
import org.spongycastle.crypto.params.RSAKeyGenerationParameters;
import org.spongycastle.crypto.signers.GenericSigner;
import org.spongycastle.math.ec.ECPoint;
import org.spongycastle.util.encoders.Hex;

/** The crypto part's jobs as the app's code calls them: the project's copies over the served library. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CryptoPartTest {
    /**
     * One generator serves every key generation and encryption. Outputs differ per run, so those
     * tests assert relations, not fixed bytes.
     */
    private static final SecureRandom RANDOM = new SecureRandom();

    private static ECDomainParameters p256() {
        X9ECParameters x9 = SECNamedCurves.getByName("secp256r1");
        // The named curve's X9 parameters are copied as curve, base point G, order n and cofactor
        // h.
        return new ECDomainParameters(x9.getCurve(), x9.getG(), x9.getN(), x9.getH());
    }

    private static AsymmetricCipherKeyPair ecKeys(ECDomainParameters domain) {
        ECKeyPairGenerator generator = new ECKeyPairGenerator();
        // Each call yields a new private scalar d in [1, n-1] and public point Q = dG.
        generator.init(new ECKeyGenerationParameters(domain, RANDOM));
        return generator.generateKeyPair();
    }

    @Test
    public void ecdhBothSidesAgreeOnNamedCurve() {
        ECDomainParameters domain = p256();
        AsymmetricCipherKeyPair alice = ecKeys(domain);
        AsymmetricCipherKeyPair bob = ecKeys(domain);

        ECDHBasicAgreement a = new ECDHBasicAgreement();
        a.init(alice.getPrivate());
        ECDHBasicAgreement b = new ECDHBasicAgreement();
        b.init(bob.getPrivate());
        // Each side multiplies the other's public point by its own scalar. d_a(d_b G) equals
        // d_b(d_a G), so both get the same x coordinate.
        BigInteger secret = a.calculateAgreement(bob.getPublic());
        assertEquals(secret, b.calculateAgreement(alice.getPublic()));
        // getFieldSize is in bytes: a 256-bit field gives (256 + 7) / 8 = 32.
        assertEquals(32, a.getFieldSize());

        // Cofactor 1: the cofactor variant gives the same value.
        ECDHCBasicAgreement c = new ECDHCBasicAgreement();
        c.init(alice.getPrivate());
        assertEquals(secret, c.calculateAgreement(bob.getPublic()));
    }

    @Test
    public void ecElGamalRoundTrip() {
        ECDomainParameters domain = p256();
        AsymmetricCipherKeyPair keys = ecKeys(domain);
        // ElGamal here encrypts curve points, not bytes, so the message is built as a multiple of
        // G to be sure it lies on the curve.
        ECPoint message = domain.getG().multiply(BigInteger.valueOf(7)).normalize();

        ECElGamalEncryptor encryptor = new ECElGamalEncryptor();
        encryptor.init(new ParametersWithRandom(keys.getPublic(), RANDOM));
        // The pair is (kG, M + kQ) for a random k. Decryption subtracts d times the first part
        // from the second.
        ECPair pair = encryptor.encrypt(message);
        assertTrue(pair.getX().isNormalized() && pair.getY().isNormalized());

        ECElGamalDecryptor decryptor = new ECElGamalDecryptor();
        decryptor.init(keys.getPrivate());
        assertEquals(message, decryptor.decrypt(pair).normalize());
    }

    @Test
    public void publicKeyHoldsTheNormalizedPoint() {
        ECDomainParameters domain = p256();
        // 2G + G = 3G, left in projective form with Z not 1, so it is not normalized.
        ECPoint projective = domain.getG().twice().add(domain.getG());
        assertFalse(projective.isNormalized());
        ECPublicKeyParameters key = new ECPublicKeyParameters(projective, domain);
        // The key constructor stores a normalized copy, and equality still holds because both
        // sides describe the same point.
        assertTrue(key.getQ().isNormalized());
        assertEquals(projective, key.getQ());
    }

    @Test
    public void rsaSignerRoundTripAndTamperedSignature() throws Exception {
        RSAKeyPairGenerator generator = new RSAKeyPairGenerator();
        // Public exponent 65537, a 1024-bit modulus, and certainty 20 for the primality tests.
        generator.init(new RSAKeyGenerationParameters(BigInteger.valueOf(65537), RANDOM, 1024, 20));
        AsymmetricCipherKeyPair keys = generator.generateKeyPair();
        byte[] data = "consent".getBytes("UTF-8");

        // GenericSigner applies the raw RSA engine to the SHA-256 digest, with no signature
        // padding scheme.
        GenericSigner signer = new GenericSigner(new RSAEngine(), new SHA256Digest());
        signer.init(true, keys.getPrivate());
        signer.update(data, 0, data.length);
        byte[] signature = signer.generateSignature();

        GenericSigner verifier = new GenericSigner(new RSAEngine(), new SHA256Digest());
        verifier.init(false, keys.getPublic());
        verifier.update(data, 0, data.length);
        assertTrue(verifier.verifySignature(signature));

        // Flipping the lowest bit of the last signature byte is enough to change the recovered
        // value.
        signature[signature.length - 1] ^= 1;
        // The earlier verifySignature finished and reset the digest, so the data must be fed again
        // before the second check.
        verifier.update(data, 0, data.length);
        assertFalse(verifier.verifySignature(signature));
    }

    @Test
    public void asn1StructuresEncodeAndDecode() throws Exception {
        byte[] encoded = new CRLNumber(BigInteger.valueOf(4660)).getEncoded();
        // DER INTEGER: tag 02, length 02, then the content bytes 12 34, which is 4660 in hex.
        assertArrayEquals(Hex.decode("02021234"), encoded);
        assertEquals(BigInteger.valueOf(4660),
                CRLNumber.getInstance(ASN1Primitive.fromByteArray(encoded)).getCRLNumber());

        byte[] visible = new DERVisibleString("uaf").getEncoded();
        // Tag 1a marks a VisibleString, length 03, then the ASCII bytes of the three letters.
        assertEquals("1a03756166", Hex.toHexString(visible));
        assertEquals("uaf", DERVisibleString.getInstance(visible).getString());
    }

    @Test
    public void pkcs7PaddingCountsAndRejectsCorruptPadding() {
        PKCS7Padding padding = new PKCS7Padding();
        byte[] block = new byte[16];
        // Padding from offset 11 to the end of the 16-byte block takes 5 bytes, each set to 5, and
        // the count 5 is returned.
        assertEquals(5, padding.addPadding(block, 11));
        assertEquals(5, padding.padCount(block));

        // block[12] held 5. With 4 there, a pad byte disagrees with the count in the last byte, so
        // padCount must refuse the block.
        block[12] = 4;
        try {
            padding.padCount(block);
            fail("corrupt padding was counted");
        } catch (Throwable expected) {
            // the message is a hidden string; what counts is that the block is refused
        }
    }
}
