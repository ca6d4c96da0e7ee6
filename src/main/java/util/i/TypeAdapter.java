package util.i;

/** Converts values of type T to and from JSON streams. */
public abstract class TypeAdapter<T> {

    /** Reads one value from in. */
    public abstract T read(JsonReader in);

    /** Writes value, which may be null, to out. */
    public abstract void write(JsonWriter out, T value);
}
