package util.codec;

public interface SealedData {
	/**
	 * @return the data.
	 */
	byte[] getData();
}
