package util.codec;

/**
 * Opaque key used by {@link CryptoUtil3}.
 */
public interface CryptoKey {

}
