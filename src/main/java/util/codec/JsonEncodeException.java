package util.codec;

/**
 * An object that JsonCodec could not write as JSON.
 */
public final class JsonEncodeException extends Exception {

    public JsonEncodeException(Throwable cause) {
        super(cause);
    }
}
