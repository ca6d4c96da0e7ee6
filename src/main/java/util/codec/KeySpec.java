package util.codec;

import javax.crypto.SecretKey;

/**
 * Secret key handed to GcmCipher.runCipher: raw key bytes, or a key code that
 * GcmCipher refuses as key material.
 */
public class KeySpec implements SecretKey {

    public enum Kind { RAW, CODE }

    public final Kind kind;
    private final String algorithm;
    private final byte[] encoded;

    public KeySpec(String algorithm, byte[] encoded, Kind kind) {
        this.algorithm = algorithm;
        this.encoded = encoded;
        this.kind = kind;
    }

    @Override
    public String getAlgorithm() {
        return algorithm;
    }

    @Override
    public String getFormat() {
        return "RAW";
    }

    @Override
    public byte[] getEncoded() {
        return encoded.clone();
    }
}
