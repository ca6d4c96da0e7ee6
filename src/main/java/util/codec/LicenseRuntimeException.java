package util.codec;

/**
 * The face SDK refused this device or a state it is in (LicenseChecker, FingerprintEnroller).
 */
public class LicenseRuntimeException extends RuntimeException {
    public LicenseRuntimeException(String message, Object... args) {
        super(args == null || args.length == 0 || message == null ? message : String.format(message, args));
    }
}
