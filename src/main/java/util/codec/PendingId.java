package util.codec;

/** An object id met while reading, and the object bound to it once that is known. */
public final class PendingId {
    private final TypeToken2.Binding key;
    private final Store store;
    private Object item;

    public PendingId(TypeToken2.Binding key, Store store) {
        this.key = key;
        this.store = store;
    }

    /** Binds the object to the id, in the store as well. */
    public void bind(Object item) {
        store.put(key, item);
        this.item = item;
    }
}
