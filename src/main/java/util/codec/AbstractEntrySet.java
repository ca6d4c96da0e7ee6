/*
 * Entry-set base that screens contains and remove calls, letting only Map.Entry arguments reach
 * the hooks containsEntry and removeEntry, which subclasses use to consult their backing map.
 */
package util.codec;

import kotlin.collections.AbstractMutableSet;

import java.util.Map;
import kotlin.collections.AbstractMutableSet;

public abstract class AbstractEntrySet<E extends Map.Entry<? extends K, ? extends V>, K, V> extends AbstractMutableSet<E> {
    public abstract boolean containsEntry(Map.Entry<? extends K, ? extends V> entry);

    @Override
    public final boolean contains(Object obj) {
        // Objects that are not entries can never be members, so they are rejected before the cast.
        if (!(obj instanceof Map.Entry)) {
            return false;
        }
        Map.Entry<? extends K, ? extends V> entry = (Map.Entry) obj;
        Preconditions2.checkNotNullParameter(entry, "");
        return containsEntry(entry);
    }

    /**
     * Default removal falls back to the inherited set removal; subclasses override it to act on
     * their own storage.
     */
    public boolean removeEntry(Map.Entry<?, ?> entry) {
        return super.remove(entry);
    }

    @Override
    public final boolean remove(Object obj) {
        if (!(obj instanceof Map.Entry)) {
            return false;
        }
        return removeEntry((Map.Entry) obj);
    }
}
