package util.codec;

/**
 * The face SDK is not set up for the call: no camera key, or one already chosen.
 */
public class LicenseConfigError extends LicenseException {
    public LicenseConfigError(int responseCode, int errorCode, String message, Object... args) {
        super(responseCode, errorCode, message, args);
    }
}
