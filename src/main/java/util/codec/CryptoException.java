package util.codec;

/**
 * Checked failure of the encrypted blob stores, with a message and optionally the cause.
 */
public final class CryptoException extends Exception {

    public CryptoException(String message) {
        super(message);
    }

    public CryptoException(Throwable cause, String message) {
        super(message, cause);
    }
}
