package util.codec;

/**
 * The face engine could not be loaded (SecureStore2).
 */
public class LoadException extends LicenseException {
    public LoadException(int responseCode, int errorCode, String message, Throwable cause) {
        super(responseCode, errorCode, message, cause);
    }
}
