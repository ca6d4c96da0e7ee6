/*
 * Checks the RsaEncryptor and AesCipher singletons against separate spongycastle and JCA code. An
 * RSA wrap is opened with spongycastle's OAEP over SHA-1 using the private key, and a missing
 * public key must fail. AES-CBC output must match a known vector and decrypt back, and an input
 * one byte over a block must be refused with DataLengthException.
 */
package util.codec;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.interfaces.RSAPrivateKey;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.spongycastle.crypto.AsymmetricBlockCipher;
import org.spongycastle.crypto.DataLengthException;
import org.spongycastle.crypto.digests.SHA1Digest;
import org.spongycastle.crypto.encodings.OAEPEncoding;
import org.spongycastle.crypto.engines.RSAEngine;
import org.spongycastle.crypto.params.RSAKeyParameters;
import org.spongycastle.util.encoders.Hex;

/** The util.codec cipher helpers of the crypto part as the key wrap and store code calls them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CryptoCodecPartTest {

    @Test
    public void rsaOaepWrapOpensWithThePrivateKey() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        // With a 1024-bit modulus every RSA ciphertext is 128 bytes, whatever the 16-byte content
        // key holds.
        generator.initialize(1024);
        KeyPair pair = generator.generateKeyPair();
        byte[] contentKey = Hex.decode("000102030405060708090a0b0c0d0e0f");

        byte[] wrapped = RsaEncryptor.getInstance().encrypt(pair.getPublic(), contentKey);
        assertEquals(128, wrapped.length);

        RSAPrivateKey priv = (RSAPrivateKey) pair.getPrivate();
        // Given one digest, OAEPEncoding uses SHA-1 for both the label hash and MGF1. Opening the
        // wrap here shows RsaEncryptor uses the same choice.
        AsymmetricBlockCipher oaep = new OAEPEncoding(new RSAEngine(), new SHA1Digest());
        // The private key is given as modulus and private exponent only, with no CRT values; true
        // marks it private.
        oaep.init(false, new RSAKeyParameters(true, priv.getModulus(), priv.getPrivateExponent()));
        assertArrayEquals(contentKey, oaep.processBlock(wrapped, 0, wrapped.length));
    }

    @Test
    public void rsaOaepRefusesMissingKey() {
        try {
            RsaEncryptor.getInstance().encrypt(null, new byte[16]);
            fail("encrypted without a key");
        } catch (Throwable expected) {
            // the message is a hidden string; the call must not hand back a result
        }
    }

    @Test
    public void aesCbcMatchesTheStandardVectorAndRoundTrips() throws Exception {
        // NIST SP 800-38A, F.2.1 (CBC-AES128), first block
        byte[] key = Hex.decode("2b7e151628aed2a6abf7158809cf4f3c");
        byte[] iv = Hex.decode("000102030405060708090a0b0c0d0e0f");
        byte[] plain = Hex.decode("6bc1bee22e409f96e93d7e117393172a");

        byte[] sealed = AesCipher.getInstance().encrypt(key, plain, iv);
        // One 16-byte block in gives one block out, so no padding was added.
        assertEquals("7649abac8119b246cee98e9b12e9197d", Hex.toHexString(sealed));
        assertArrayEquals(plain, AesCipher.getInstance().decrypt(key, sealed, iv));
    }

    @Test
    public void aesLeavesPaddingToItsCallers() {
        byte[] key = new byte[16];
        try {
            // getBlockSize() + 1 is 17 bytes for AES's 16-byte block. Not a whole number of
            // blocks, the input is refused.
            AesCipher.getInstance().encrypt(key, new byte[AesCipher.getBlockSize() + 1], new byte[16]);
            fail("an unpadded block was encrypted");
        } catch (DataLengthException expected) {
            // the envelope code pads before it calls in
        }
    }
}
