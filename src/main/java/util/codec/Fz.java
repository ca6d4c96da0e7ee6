package util.codec;

import com.google.gson.JsonParseException;

/** A JSON document that could not be read as a whole. */
final class Fz extends JsonParseException {
    Fz(String message) {
        super(message);
    }
}
