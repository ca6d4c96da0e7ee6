/*
 * Live entry-set view over an OpenHashMap. Size, emptiness, clear, membership and single removals
 * are passed straight to the map, and iteration uses the map's entry iterator, obtained through
 * OpenHashMap.dispatch. Adding entries is refused, so entries can only be removed through this
 * view. Removal from the inherited base goes through removeEntry to the map.
 */
package util.codec;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public final class OpenHashMapEntries<K, V> extends AbstractEntrySet {
    private final OpenHashMap<K, V> map;

    @Override
    public final boolean add(Object obj) {
        Preconditions2.checkNotNullParameter((Map.Entry) obj, "");
        throw new UnsupportedOperationException();
    }

    public OpenHashMapEntries(OpenHashMap<K, V> openHashMap) {
        Preconditions2.checkNotNullParameter(openHashMap, "");
        this.map = openHashMap;
    }

    @Override
    public final int getSize() {
        return this.map.size();
    }

    @Override
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override
    public final boolean containsEntry(Map.Entry entry) {
        Preconditions2.checkNotNullParameter(entry, "");
        OpenHashMap<K, V> openHashMap = this.map;
        // The membership test runs through OpenHashMap.dispatch with the map and the entry, and
        // its Boolean result is unboxed.
        return (Boolean) OpenHashMap.dispatch(new Object[]{openHashMap, entry}, 609418143, -609418140, System.identityHashCode(openHashMap));
    }

    @Override
    public final void clear() {
        this.map.clear();
    }

    @Override
    public final boolean addAll(Collection collection) {
        Preconditions2.checkNotNullParameter(collection, "");
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean removeEntry(Map.Entry entry) {
        Preconditions2.checkNotNullParameter(entry, "");
        // Removal acts on the backing map, so it is visible in every view of that map.
        return this.map.removeEntry(entry);
    }

    @Override
    public final Iterator<Map.Entry<K, V>> iterator() {
        OpenHashMap<K, V> openHashMap = this.map;
        // The iterator comes from the map via dispatch and is cast through EntryIterator to the
        // interface type.
        return (Iterator) (OpenHashMap.EntryIterator) OpenHashMap.dispatch(new Object[]{openHashMap}, -31377763, 31377773, System.identityHashCode(openHashMap));
    }

    @Override
    public final boolean containsAll(Collection collection) {
        Preconditions2.checkNotNullParameter(collection, "");
        return this.map.containsAllEntries(collection);
    }

    @Override
    public final boolean removeAll(Collection collection) {
        Preconditions2.checkNotNullParameter(collection, "");
        this.map.clearTable();
        // The inherited bulk operations work through this view's iterator or its remove, so their
        // changes reach the backing map.
        return super.removeAll(collection);
    }

    @Override
    public final boolean retainAll(Collection collection) {
        Preconditions2.checkNotNullParameter(collection, "");
        this.map.clearTable();
        return super.retainAll(collection);
    }
}
