package util.i;

/** Writes the value at an index to a JSON stream. */
public interface WriteDelegate {
    void write(JsonWriter out, int index);
}
