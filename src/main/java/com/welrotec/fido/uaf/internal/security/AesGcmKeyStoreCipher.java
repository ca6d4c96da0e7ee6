/*
 * Encrypts and decrypts byte arrays with AES-GCM, using a 256-bit key kept in the Android key
 * store under the alias given at construction. key() loads the key store on every call and creates
 * the key the first time the alias is missing. Encrypted data has the form IV, then ciphertext and
 * tag. An optional AAD, set through setAad, is fed into both directions and must match for
 * decryption to succeed. wipe clears the stored AAD and marks the object as wiped, after which
 * encrypt, decrypt and setAad throw. wipe does not delete the key from the key store.
 */
package com.welrotec.fido.uaf.internal.security;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import com.welrotec.fido.uaf.internal.util.ByteArrayUtils;

import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

/**
 * AES-GCM with a key that the Android key store keeps under an alias (made on first use). The
 * encrypted form is the 12-byte IV followed by the ciphertext and its 128-bit tag.
 */
public class AesGcmKeyStoreCipher implements Cipher {

    private static final String KEY_STORE = "AndroidKeyStore";
    private static final String TRANSFORMATION = "AES/GCM/NoPadding";
    private static final int IV_LENGTH = 12;
    private static final int TAG_BITS = 128;

    private final String mAlias;
    private byte[] mAad;
    private boolean mWiped;

    public AesGcmKeyStoreCipher(String alias) {
        mAlias = alias;
    }

    /**
     * Returns the stored key if the alias exists, otherwise creates one that can be used only for
     * GCM with no padding, so it fits TRANSFORMATION.
     */
    private SecretKey key() throws GeneralSecurityException, java.io.IOException {
        KeyStore keyStore = KeyStore.getInstance(KEY_STORE);
        keyStore.load(null);
        if (keyStore.containsAlias(mAlias)) {
            return (SecretKey) keyStore.getKey(mAlias, null);
        }
        KeyGenerator generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, KEY_STORE);
        generator.init(new KeyGenParameterSpec.Builder(mAlias,
                KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                .setKeySize(256)
                .build());
        return generator.generateKey();
    }

    @Override
    public byte[] encrypt(byte[] plainText) {
        assertNotWiped();
        try {
            javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance(TRANSFORMATION);
            // No IV is passed, so the cipher generates one; it is read back with getIV so that it
            // can be stored in front of the output.
            cipher.init(javax.crypto.Cipher.ENCRYPT_MODE, key());
            // The AAD has to be supplied before doFinal, because GCM takes it into the tag before
            // it processes any ciphertext.
            if (mAad != null) {
                cipher.updateAAD(mAad);
            }
            byte[] iv = cipher.getIV();
            byte[] sealed = cipher.doFinal(plainText);
            // Output length is the IV plus the sealed data; for example, a 16-byte plaintext gives
            // 12 + 16 + 16 = 44 bytes, the last 16 being the 128-bit tag.
            byte[] out = new byte[iv.length + sealed.length];
            System.arraycopy(iv, 0, out, 0, iv.length);
            System.arraycopy(sealed, 0, out, iv.length, sealed.length);
            return out;
        } catch (GeneralSecurityException | java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * @throws IllegalStateException if the data was not sealed with this key and AAD
     */
    @Override
    public byte[] decrypt(byte[] cipherText) {
        assertNotWiped();
        try {
            javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance(TRANSFORMATION);
            // The first IV_LENGTH bytes of the input are taken as the IV, which is where encrypt
            // put it.
            cipher.init(javax.crypto.Cipher.DECRYPT_MODE, key(),
                    new GCMParameterSpec(TAG_BITS, cipherText, 0, IV_LENGTH));
            if (mAad != null) {
                // The same AAD that was set at encryption must be set here; otherwise the tag
                // check fails in doFinal and the error surfaces as IllegalStateException.
                cipher.updateAAD(mAad);
            }
            // Decrypts everything after the IV; doFinal also checks the trailing tag before it
            // returns the plaintext.
            return cipher.doFinal(cipherText, IV_LENGTH, cipherText.length - IV_LENGTH);
        } catch (GeneralSecurityException | java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void setAad(byte[] aad) {
        assertNotWiped();
        // Keeps a clone so that changes the caller makes to its array later do not change the AAD;
        // null clears the AAD.
        mAad = aad == null ? null : aad.clone();
    }

    @Override
    public void wipe() {
        // Stores whatever ByteArrayUtils.wipe returns in place of the AAD, then sets the flag that
        // assertNotWiped checks.
        mAad = ByteArrayUtils.wipe(mAad);
        mWiped = true;
    }

    @Override
    public void assertNotWiped() {
        if (mWiped) {
            throw new IllegalStateException("The cipher has been wiped");
        }
    }
}
