package util.codec;

/**
 * Malformed JSON text given to {@link JsonElement#parse(String)}.
 */
public class JsonSyntaxException extends RuntimeException {

    public JsonSyntaxException(String message, Throwable cause) {
        super(message, cause);
    }
}
