package util.codec;

/** Reads values of type T from a request. */
public abstract class DeserializerRegistry<T> implements BeanProperty {
    /** Reads the value the request stands on. */
    public abstract T read(Request2 request, Context4 context);

    /** What resolves the object ids of the values read; null when they carry none. */
    public Object getIdResolver() {
        return null;
    }
}
