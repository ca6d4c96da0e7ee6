/*
 * Turns JSON text into a tree of JsonObject, JsonArray and plain values, and writes such trees
 * back as text. parse reads one value with org.json and converts it through fromOrgJson. The
 * subclasses' toJsonString methods call write for each child, and write handles maps, numbers,
 * booleans and other objects as well.
 */
package util.codec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.util.Iterator;
import java.util.Map;

/**
 * Parsing and writing of JSON values: objects are {@link JsonObject}, arrays {@link JsonArray},
 * the rest String, Boolean, Number or null. Parsing hands on to org.json.
 */
public abstract class JsonElement {

    /**
     * @throws JsonSyntaxException if the text is not one JSON value
     */
    public static Object parse(String text) {
        try {
            JSONTokener tokener = new JSONTokener(text);
            Object value = tokener.nextValue();
            // nextValue reads just one value, so input such as "{} x" would otherwise be accepted
            // with the rest ignored.
            if (tokener.more()) {
                throw new JSONException("Trailing characters");
            }
            return fromOrgJson(value);
        } catch (JSONException | NullPointerException e) {
            throw new JsonSyntaxException(e.getMessage(), e);
        }
    }

    public abstract String toJsonString();

    @Override
    public String toString() {
        return toJsonString();
    }

    static Object fromOrgJson(Object value) throws JSONException {
        // org.json marks JSON null with a sentinel object, which becomes Java null here.
        if (value == JSONObject.NULL) {
            return null;
        }
        if (value instanceof JSONObject) {
            JSONObject source = (JSONObject) value;
            JsonObject object = new JsonObject();
            Iterator<String> keys = source.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // Nested values are converted recursively, so the tree holds no org.json types.
                object.put(key, fromOrgJson(source.get(key)));
            }
            return object;
        }
        if (value instanceof JSONArray) {
            JSONArray source = (JSONArray) value;
            JsonArray array = new JsonArray();
            for (int i = 0; i < source.length(); i++) {
                array.add(fromOrgJson(source.get(i)));
            }
            return array;
        }
        // Strings, Booleans and Numbers pass through unchanged.
        return value;
    }

    static void write(Object value, StringBuilder out) {
        if (value == null) {
            out.append("null");
        } else if (value instanceof JsonElement) {
            out.append(((JsonElement) value).toJsonString());
        } else if (value instanceof Map) {
            // A map is written as an object, with each key turned into text by String.valueOf.
            JsonObject object = new JsonObject();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                object.put(String.valueOf(entry.getKey()), entry.getValue());
            }
            out.append(object.toJsonString());
        } else if (value instanceof Number || value instanceof Boolean) {
            out.append(value);
        } else {
            // Any other value is written as a quoted, escaped string of its toString, so the
            // character a becomes "a".
            out.append(JSONObject.quote(value.toString()));
        }
    }
}
