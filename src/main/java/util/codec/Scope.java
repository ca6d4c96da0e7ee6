package util.codec;

/** The type id of one value and the shape the value is written in, from open to close. */
public final class Scope {
    public final Object value;
    public final JsonToken shape;
    /** The id written by open; null until then. */
    public String id;

    public Scope(Object value, JsonToken shape) {
        this.value = value;
        this.shape = shape;
    }
}
