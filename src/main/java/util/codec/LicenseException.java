package util.codec;

/**
 * A licence or SDK call failed: carries the response code (1000 file licence, 1005 remote
 * licence server, 4000 client state) and the detail code next to the message.
 */
public class LicenseException extends RuntimeException {

    public final int responseCode;
    public final int errorCode;

    public LicenseException(int responseCode, int errorCode, String message, Object... args) {
        super(args == null || args.length == 0 || message == null ? message : String.format(message, args));
        this.responseCode = responseCode;
        this.errorCode = errorCode;
    }

    public LicenseException(int responseCode, int errorCode, String message, Throwable cause) {
        super(message, cause);
        this.responseCode = responseCode;
        this.errorCode = errorCode;
    }
}
