package util.codec;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A JSON array: its elements in order.
 */
public class JsonArray extends JsonElement {

    public final List<Object> elements = new ArrayList<>();

    public JsonArray add(Object value) {
        elements.add(value);
        return this;
    }

    public Object get(int index) {
        return elements.get(index);
    }

    public int size() {
        return elements.size();
    }

    /**
     * A JSON object from a value: an object as it is, a map's entries, or the object that a text
     * holds.
     *
     * @throws ClassCastException if the value holds no JSON object
     */
    public static Object toJsonObject(Object value) {
        if (value instanceof JsonObject) {
            return value;
        }
        if (value instanceof Map) {
            JsonObject object = new JsonObject();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                object.put(String.valueOf(entry.getKey()), entry.getValue());
            }
            return object;
        }
        if (value instanceof String) {
            return (JsonObject) JsonElement.parse((String) value);
        }
        throw new ClassCastException(value == null ? "null" : value.getClass().getName());
    }

    @Override
    public String toJsonString() {
        StringBuilder out = new StringBuilder("[");
        for (int i = 0; i < elements.size(); i++) {
            if (i > 0) {
                out.append(',');
            }
            write(elements.get(i), out);
        }
        return out.append(']').toString();
    }
}
