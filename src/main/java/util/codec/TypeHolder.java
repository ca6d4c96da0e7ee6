package util.codec;

/** A class seen as a type: its names and an instance check. */
public interface TypeHolder<T> {
    /** The simple name, null for an anonymous class. */
    String getTypeName();

    /** The fully qualified name, null for a local or anonymous class. */
    String getCanonicalName();

    boolean isInstance(Object value);
}
