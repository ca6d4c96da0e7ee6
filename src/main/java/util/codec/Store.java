package util.codec;

/** Values kept per TypeToken2.Binding; each binding is stored at most once (see MapStore). */
public interface Store {
    void put(TypeToken2.Binding binding, Object value);

    Object get(TypeToken2.Binding binding);

    boolean isSameClass(Store store);

    Store copy();
}
