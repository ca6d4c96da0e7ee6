package util.codec;

/** Output that values are written to, object by object and name by name. */
public abstract class Handle2 {
    public abstract void beginObject(Object value);

    public abstract void endObject();

    public abstract void writeName(String name);

    public abstract void writeString(String text);

    public abstract void setCurrentValue(Object value);
}
