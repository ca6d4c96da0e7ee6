package util.codec;

/**
 * Failure of an RSA-OAEP encryption in RsaEncryptor, with its cause.
 */
public final class EncryptionException extends RuntimeException {

    public EncryptionException(String message, Throwable cause) {
        super(message, cause);
    }
}
