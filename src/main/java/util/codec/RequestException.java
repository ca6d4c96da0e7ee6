package util.codec;

/** A read from a request that failed, with what made it fail. */
public class RequestException extends RuntimeException {

    public RequestException(String message, Throwable cause) {
        super(message, cause);
    }

    public static RequestException wrap(Request2 request, String message, Throwable cause) {
        return new RequestException(message, cause);
    }
}
