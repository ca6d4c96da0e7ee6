package util.codec;

/** A push message that the server could not send: its error code as message. */
final class LookupException extends Exception {
    LookupException(String errorCode) {
        super(errorCode);
    }
}
