/*
 * Holds one JSON object's members and reads them back as typed values, converting where the stored
 * type differs. Text values go through ValueReader and nested objects through
 * JsonArray.toJsonObject. toJsonString writes the members through JsonElement.write.
 */
package util.codec;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A JSON object: its members in insertion order.
 */
public class JsonObject extends JsonElement {

    /**
     * Putting an existing key again replaces its value but keeps its first position.
     */
    final Map<String, Object> members = new LinkedHashMap<>();

    public JsonObject put(String key, Object value) {
        members.put(key, value);
        return this;
    }

    public Boolean getBoolean(String key) {
        Object value = members.get(key);
        // A non-Boolean is read from its text, so "TRUE" gives true and 1 gives false.
        return value == null || value instanceof Boolean ? (Boolean) value : Boolean.valueOf(value.toString());
    }

    public Object get(String key) {
        return members.get(key);
    }

    public String getString(String key) {
        return ValueReader.toText(members.get(key));
    }

    public Integer getInteger(String key) {
        return ValueReader.toInteger(members.get(key));
    }

    /**
     * @throws NullPointerException if the key holds no number
     */
    public int getInt(String key) {
        // Unboxing throws when getInteger answers null.
        return getInteger(key);
    }

    public Short getShort(String key) {
        return ValueReader.toShort(members.get(key));
    }

    /**
     * The bytes of a URL-safe Base64 text value.
     */
    public byte[] getBytes(String key) {
        String text = getString(key);
        // Text that is not valid Base64 makes the decoder throw IllegalArgumentException.
        return text == null ? null : java.util.Base64.getUrlDecoder().decode(text);
    }

    public JsonObject getObject(String key) {
        Object value = members.get(key);
        // A stored map or JSON text is converted into a new object each call, and the result is
        // not stored back.
        return value == null ? null : (JsonObject) JsonArray.toJsonObject(value);
    }

    public JsonArray getArray(String key) {
        Object value = members.get(key);
        // Unlike getObject, this performs no conversion and answers null for any other type.
        return value instanceof JsonArray ? (JsonArray) value : null;
    }

    @Override
    public String toJsonString() {
        StringBuilder out = new StringBuilder("{");
        for (Map.Entry<String, Object> entry : members.entrySet()) {
            // More than the opening brace means a member has already been written, so a comma goes
            // first.
            if (out.length() > 1) {
                out.append(',');
            }
            write(entry.getKey(), out);
            out.append(':');
            write(entry.getValue(), out);
        }
        return out.append('}').toString();
    }
}
