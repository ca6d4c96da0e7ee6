package util.codec;

/** Writes the type information that goes around a value written to a Handle2. */
public abstract class Callback6 {
    /** The type id of value, to be written around it in the given shape. */
    public Scope describe(Object value, JsonToken shape) {
        return new Scope(value, shape);
    }

    /** Writes what goes before the value; returns the id to hand to close. */
    public abstract Scope open(Handle2 out, Scope id);

    /** Writes what goes after the value. */
    public abstract void close(Handle2 out, Scope id);

    /** The type id of value, which starts with the given token. */
    public TypeMarker typeIdFor(Object value, Handler3 token) {
        return new TypeMarker(value, token);
    }

    /** Writes what goes before the value; returns the marker to hand to writeSuffix. */
    public abstract TypeMarker writePrefix(Handle2 out, TypeMarker marker);

    /** Writes what goes after the value. */
    public abstract void writeSuffix(Handle2 out, TypeMarker marker);
}
