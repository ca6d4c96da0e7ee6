package util.codec;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the subscribers of each event type; nothing in the app publishes an event.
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
}
