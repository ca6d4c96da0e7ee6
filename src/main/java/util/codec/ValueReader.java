package util.codec;

/**
 * Reads a JSON value as a given type: numbers and numeric texts as numbers, any value as text.
 * A missing value (null) stays null.
 */
public final class ValueReader {

    private ValueReader() {
    }

    public static Integer toInteger(Object value) {
        if (value == null || value instanceof Integer) {
            return (Integer) value;
        }
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        return Integer.valueOf(value.toString().trim());
    }

    public static Short toShort(Object value) {
        if (value == null || value instanceof Short) {
            return (Short) value;
        }
        if (value instanceof Number) {
            return ((Number) value).shortValue();
        }
        return Short.valueOf(value.toString().trim());
    }

    public static String toText(Object value) {
        return value == null ? null : value.toString();
    }
}
