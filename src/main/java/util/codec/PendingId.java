package util.codec;

import java.util.ArrayList;
import java.util.List;

/** An object id met while reading, and the object bound to it once that is known. */
public final class PendingId {
    private final TypeToken2.Binding key;
    private final Store store;
    private Object item;
    private List<Listener> listeners;

    public PendingId(TypeToken2.Binding key, Store store) {
        this.key = key;
        this.store = store;
    }

    /** Binds the object to the id, in the store as well. */
    public void bind(Object item) {
        store.put(key, item);
        this.item = item;
        if (listeners != null) {
            List<Listener> waiting = listeners;
            listeners = null;
            for (Listener listener : waiting) {
                listener.invoke(key.value, item);
            }
        }
    }

    /** Has the listener told once an object is bound to the id. */
    public void addListener(Listener listener) {
        if (listeners == null) {
            listeners = new ArrayList<>();
        }
        listeners.add(listener);
    }

    /** Waits for the id a Failure2 could not resolve. */
    public abstract static class Listener {
        private final Failure2 failure;

        /** The type is the one whose member waits for the id. */
        protected Listener(Failure2 failure, Class<?> type) {
            this.failure = failure;
        }

        /** Whether this listener waits for that id. */
        public boolean fill(Object id) {
            return id.equals(failure.getUnresolvedId());
        }

        /** The id was bound to the object. */
        public abstract void invoke(Object id, Object resolved);
    }
}
