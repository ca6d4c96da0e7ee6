package util.i;

/** Writes a JSON value token by token. */
public abstract class JsonWriter {
    public abstract JsonWriter beginObject();

    public abstract JsonWriter endObject();

    public abstract JsonWriter nullValue();

    public abstract JsonWriter value(String value);
}
