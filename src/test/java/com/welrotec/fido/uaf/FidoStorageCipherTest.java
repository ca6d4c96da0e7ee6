/*
 * Seals a record with AesGcmCipher, then tries to open it with fresh ciphers that are built the
 * same way but differ in their additional authenticated data.
 */
package com.welrotec.fido.uaf;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertThrows;

import com.welrotec.fido.uaf.internal.security.AesGcmCipher;
import com.welrotec.fido.uaf.internal.security.KdfFeedbackHmacSha256;
import com.welrotec.fido.uaf.internal.security.RandomUtils;

import org.junit.Test;

/** The cipher that the ASM and authenticator storage seal their records with. */
public class FidoStorageCipherTest {

    private static AesGcmCipher cipher(byte[] aad) {
        // Every call uses the same fixed KDF inputs, so any two ciphers derive the same key and
        // differ only in the AAD passed in.
        AesGcmCipher cipher = new AesGcmCipher(RandomUtils.getInstance());
        cipher.setKdf(new KdfFeedbackHmacSha256(256, new byte[32], new byte[32], new byte[] {1, 2, 3}));
        cipher.setAad(aad);
        return cipher;
    }

    @Test
    public void recordOpensOnlyUnderItsOwnKeyId() {
        byte[] record = {5, 6, 7, 8};
        // encrypt gets a copy, so record still holds the plaintext for the comparison, whatever
        // encrypt does to its argument.
        byte[] sealed = cipher(new byte[] {1}).encrypt(record.clone());
        assertArrayEquals(record, cipher(new byte[] {1}).decrypt(sealed));
        // With a different AAD the GCM check fails, and the test accepts any RuntimeException for
        // that failure.
        assertThrows(RuntimeException.class, () -> cipher(new byte[] {2}).decrypt(sealed));
    }
}
