package util.codec;

/**
 * Thrown when a signed licence blob is malformed or its signature does not verify.
 */
public final class LicenseStringException extends RuntimeException {

    public LicenseStringException(String message) {
        super(message);
    }
}
