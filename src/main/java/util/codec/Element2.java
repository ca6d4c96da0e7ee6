package util.codec;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * One component: the types it is provided under, the types it depends on, and the factory that
 * builds its instance. Eager components are built when the app starts.
 */
public final class Element2<T> {
    private final Set<Class<?>> providedTypes;
    private final List<ClassRef> dependencies;
    private final ComponentFactory factory;
    private final boolean eager;

    private Element2(Set<Class<?>> providedTypes, List<ClassRef> dependencies, ComponentFactory factory,
                     boolean eager) {
        this.providedTypes = Collections.unmodifiableSet(providedTypes);
        this.dependencies = Collections.unmodifiableList(dependencies);
        this.factory = factory;
        this.eager = eager;
    }

    /** A component that always hands out the given instance, under type and the extra types. */
    public static Element2<Object> of(Object instance, Class<?> type, Class<?>... extraTypes) {
        Set<Class<?>> types = new LinkedHashSet<>();
        types.add(type);
        types.addAll(Arrays.asList(extraTypes));
        return new Element2<>(types, Collections.<ClassRef>emptyList(), container -> instance, false);
    }

    /** A component built lazily by factory from the components it depends on. */
    public static Element2<Object> create(Class<?> type, ComponentFactory factory, boolean eager,
                                          ClassRef... dependencies) {
        Set<Class<?>> types = new LinkedHashSet<>();
        types.add(type);
        return new Element2<>(types, Arrays.asList(dependencies), factory, eager);
    }

    /** args[0] is the instance and args[1] the type it is provided under; the keys are unused. */
    public static Object dispatch(Object[] args, int first, int second, int third) {
        return of(args[0], (Class<?>) args[1]);
    }

    public Set<Class<?>> getProvidedTypes() {
        return providedTypes;
    }

    public List<ClassRef> getDependencies() {
        return dependencies;
    }

    /** The event types the component publishes; the app's components publish none. */
    public Set<Class<?>> getInterceptedClasses() {
        return Collections.emptySet();
    }

    public ComponentFactory getFactory() {
        return factory;
    }

    public boolean isEager() {
        return eager;
    }

    /** Each component here is the only one for its types. */
    public boolean isExclusive() {
        return true;
    }
}
