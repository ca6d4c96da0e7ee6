package util.codec;

/**
 * Failure of the encrypted blob stores, with a message and optionally the cause; a client-state
 * licence failure (response code 4000), which SecureStore3 and CredentialManager pass on.
 */
public final class CryptoException extends LicenseException {

    public CryptoException(String message) {
        super(4000, 0, message, (Throwable) null);
    }

    public CryptoException(Throwable cause, String message) {
        super(4000, 0, message, cause);
    }
}
