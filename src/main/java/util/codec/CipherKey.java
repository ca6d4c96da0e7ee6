package util.codec;

/**
 * Raw secret key that CryptoUtil2 builds from key bytes for GcmCipher.
 */
public final class CipherKey extends KeySpec {

    public CipherKey(String algorithm, byte[] keyBytes) {
        super(algorithm, keyBytes, Kind.RAW);
    }
}
