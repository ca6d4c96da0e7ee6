package util.codec;

/**
 * Result of {@link CryptoUtil3#openMessage}.
 *
 * @see CryptoUtil3
 */
public interface Envelope {

	byte[] getPayload();

	String getLabel();

	AuthError getHeader();
}
