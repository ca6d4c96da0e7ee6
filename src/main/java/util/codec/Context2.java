package util.codec;

/** Source of values being written to a Handle2; also the origin a FormatException2 names. */
public abstract class Context2 {
    public abstract TypedValue2 getRange();

    public abstract void visit(Handle2 handle);

    public abstract void writeNull(Handle2 handle);

    public abstract void writeValue(Object value, Handle2 handle);

    public abstract boolean isEnabled(Flag2 flag);
}
