package util.codec;

import java.util.Arrays;

/**
 * AES-GCM under a stored key for CipherUtil: encrypt puts a fresh 12-byte nonce before the
 * sealed bytes, decrypt reads it back from there.
 */
final class Crypto {
    private static final int NONCE_LENGTH = 12;

    private Crypto() {
    }

    static byte[] encrypt(byte[] key, byte[] data) {
        byte[] nonce = new SecureTokens().fillRandomBytes(NONCE_LENGTH);
        byte[] sealed = GcmCipher.encryptGcm(data, key, nonce);
        byte[] out = Arrays.copyOf(nonce, NONCE_LENGTH + sealed.length);
        System.arraycopy(sealed, 0, out, NONCE_LENGTH, sealed.length);
        return out;
    }

    static byte[] decrypt(byte[] key, byte[] data) {
        byte[] nonce = Arrays.copyOf(data, NONCE_LENGTH);
        return GcmCipher.decryptGcm(Arrays.copyOfRange(data, NONCE_LENGTH, data.length), key, nonce);
    }
}
