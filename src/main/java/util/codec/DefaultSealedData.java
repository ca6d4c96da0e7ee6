package util.codec;

final class DefaultSealedData implements SealedData {

	private CryptoKey key;
	private byte[] data;

	/**
	 * Constructor.
	 *
	 * @param k the key.
	 * @param d the data.
	 */
	DefaultSealedData(CryptoKey k, byte[] d) {
		key = k;
		data = d;
	}

	// Implement SealedData
	@Override
	public final byte[] getData() {
		return data;
	}
}
