package util.codec;

/**
 * Base type of the symmetric ciphers (GcmCipher).
 */
public abstract class CryptoBase {
}
