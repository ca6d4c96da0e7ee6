package util.codec;

/**
 * Failure of a cipher run (GcmCipher), with its cause.
 */
public class CacheException extends RuntimeException {

    public CacheException(String message) {
        super(message);
    }

    public CacheException(String message, Throwable cause) {
        super(message, cause);
    }
}
