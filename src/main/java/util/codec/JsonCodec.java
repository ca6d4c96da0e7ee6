package util.codec;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/**
 * JSON form of the objects that PublicKeySealer seals and opens; Gson does the mapping.
 */
public final class JsonCodec {
    private final Gson gson = new Gson();

    public final String toJson(Object object) throws JsonEncodeException {
        try {
            return gson.toJson(object);
        } catch (JsonParseException e) {
            throw new JsonEncodeException(e);
        }
    }

    public final <T> T fromJson(String json, Class<T> model) {
        return gson.fromJson(json, model);
    }
}
