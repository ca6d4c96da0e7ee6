/*
 * Gathers the components of one app into a list: first those of every registrar, in order, then
 * the non-null extras. The constructor then indexes each provided type to the component that
 * provides it. get resolves a type through that index and builds the component's instance on first
 * request. It calls the component's factory with this hub, so a factory can fetch its own
 * dependencies through get. The instance is cached per component, so every type a component
 * provides yields the same object. initializeEager forces the eager components up front, but only
 * for the default app.
 */
package util.codec;

import com.google.firebase.components.ComponentRegistrar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * The components of one app: those its registrars list and those it adds itself. Each instance is
 * built once, on first request, or at start for eager components.
 */
public final class ComponentHub implements ComponentContainer {
    private final Executor executor;
    private final List<Element2<?>> components = new ArrayList<>();
    /**
     * Each type maps to exactly one component; a second provider of the same type makes the
     * constructor throw.
     */
    private final Map<Class<?>, Element2<?>> byType = new HashMap<>();
    /**
     * Keyed by component, not by type, so one build serves all of a component's provided types.
     */
    private final Map<Element2<?>, Object> instances = new HashMap<>();

    public ComponentHub(Executor executor, List<ComponentRegistrar> registrars, Element2<?>... extra) {
        this.executor = executor;
        for (ComponentRegistrar registrar : registrars) {
            components.addAll(registrar.getComponents());
        }
        for (Element2<?> component : extra) {
            if (component != null) {
                components.add(component);
            }
        }
        for (Element2<?> component : components) {
            for (Class<?> type : component.getProvidedTypes()) {
                // The check runs over the whole list, so a clash between a registrar's component
                // and an extra is also rejected.
                if (byType.containsKey(type)) {
                    throw new IllegalArgumentException("Multiple components provide " + type + ".");
                }
                byType.put(type, component);
            }
        }
    }

    /**
     * The method is synchronized, so two threads cannot both build the same component. The lock is
     * reentrant, so a factory's nested get calls on this hub do not block.
     */
    @Override
    @SuppressWarnings("unchecked")
    public synchronized <T> T get(Class<T> type) {
        Element2<?> component = byType.get(type);
        // An unregistered type gives null rather than an error.
        if (component == null) {
            return null;
        }
        Object instance = instances.get(component);
        // A factory that returns null is called again on the next request, since null here means
        // "not built yet".
        if (instance == null) {
            instance = component.getFactory().create(this);
            instances.put(component, instance);
        }
        return (T) instance;
    }

    /** Builds the eager components; only the default app has any built at start. */
    public void initializeEager(boolean isDefaultApp) {
        // For any app other than the default app, eager components are built only when first
        // requested, like the rest.
        if (!isDefaultApp) {
            return;
        }
        // The list is copied before it is walked. Requesting one provided type builds the whole
        // component, because byType maps every type it provides to the same entry.
        for (Element2<?> component : new ArrayList<>(components)) {
            if (component.isEager()) {
                get(component.getProvidedTypes().iterator().next());
            }
        }
    }
}
