package util.codec;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Hands the events published for a type to the subscribers of that type.
 */
public final class EventBus {
    private final Map<Class<?>, List<Subscriber<?>>> subscribers = new HashMap<>();

    public final synchronized <T> void subscribe(Class<T> type, Subscriber<? super T> subscriber) {
        List<Subscriber<?>> list = subscribers.get(type);
        if (list == null) {
            list = new ArrayList<>();
            subscribers.put(type, list);
        }
        list.add(subscriber);
    }

    public final synchronized <T> void unsubscribe(Class<T> type, Subscriber<? super T> subscriber) {
        List<Subscriber<?>> list = subscribers.get(type);
        if (list != null) {
            list.remove(subscriber);
        }
    }

    @SuppressWarnings("unchecked")
    public final <T> void publish(TypedHolder<T> event) {
        List<Subscriber<?>> list;
        synchronized (this) {
            List<Subscriber<?>> registered = subscribers.get(event.getType());
            if (registered == null) {
                return;
            }
            list = new ArrayList<>(registered);
        }
        for (Subscriber<?> subscriber : list) {
            ((Subscriber<T>) subscriber).subscribe(event);
        }
    }
}
