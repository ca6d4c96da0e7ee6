package util.codec;

import java.util.Collections;
import java.util.Set;

/**
 * Hands out the instance registered for a type, or null when none is.
 */
public interface ComponentContainer {
    <T> T get(Class<T> type);

    /** Supplies the instance for type on each call to produce. */
    default <T> Producer<T> getProvider(Class<T> type) {
        return () -> get(type);
    }

    /** Supplies every instance provided into a set for type (see setOf). */
    default <T> Producer<Set<T>> setOfProvider(Class<T> type) {
        return Collections::emptySet;
    }

    /**
     * Every instance provided into a set for type. Each component of the app is the only one for
     * its types (Element2.isExclusive), so none are set members and the set is empty.
     */
    default <T> Set<T> setOf(Class<T> type) {
        return setOfProvider(type).produce();
    }
}
