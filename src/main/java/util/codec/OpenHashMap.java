/*
 * Backs a map with a LinkedHashMap so iteration follows insertion order, and adds a one-way
 * readOnly flag. Every mutating path, including removal through the key and entry iterators, calls
 * ensureWritable first and throws UnsupportedOperationException once build has run. Reads work in
 * both states. keySet and entrySet return a new view over this map on each call, and those views
 * reach back into the members below. dispatch selects one of four members by an int code.
 */
package util.codec;

import java.io.Serializable;
import java.util.AbstractMap;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * The mutable map that MapBuilders hands out (newMutableMap / newMapWithCapacity) and freezes
 * (asMutableMap): insertion-ordered, read-only once built. Its key set is a MapKeySet and its
 * entry set an OpenHashMapEntries; both reach back through the members below.
 */
public final class OpenHashMap<K, V> extends AbstractMap<K, V> implements Serializable {
    private final LinkedHashMap<K, V> table;
    private boolean readOnly;

    public OpenHashMap() {
        this.table = new LinkedHashMap<>();
    }

    public OpenHashMap(int initialCapacity) {
        // A negative capacity is clamped to 0 instead of letting LinkedHashMap throw
        // IllegalArgumentException.
        this.table = new LinkedHashMap<>(Math.max(initialCapacity, 0));
    }

    // The entry its callers use: build, removeKey, containsEntry, entriesIterator (args[0] is the map).
    public static Object dispatch(Object[] args, int first, int second, int seed) {
        // args[0] must be an OpenHashMap, and for the removal and entry-check codes args[1] is the
        // key or entry; second and seed are not read.
        OpenHashMap map = (OpenHashMap) args[0];
        switch (first) {
            case 770094137:
                return map.build();
            case -1355216151:
                return map.removeKey(args[1]);
            case 609418143:
                return map.containsEntry((Map.Entry) args[1]);
            case -31377763:
                return map.new EntryIterator();
            default:
                throw new IllegalArgumentException();
        }
    }

    /**
     * Checks writability first, so building an already-built map throws; returns this same
     * instance, now frozen.
     */
    final Map<K, V> build() {
        ensureWritable();
        readOnly = true;
        return this;
    }

    public final void ensureWritable() {
        if (readOnly) {
            throw new UnsupportedOperationException();
        }
    }

    // Called by the entry set before a bulk removal: the map must still be writable.
    public final void clearTable() {
        ensureWritable();
    }

    // Returns the removed key's position, or -1 when the key is absent.
    final int removeKey(Object key) {
        ensureWritable();
        int index = 0;
        // Removing inside the for-each does not raise ConcurrentModificationException only because
        // the method returns right after; e.g. with keys a, b, c, removing b returns 1 and leaves
        // a, c.
        for (K k : table.keySet()) {
            if (Preconditions2.areEqual(k, key)) {
                table.remove(k);
                return index;
            }
            index++;
        }
        return -1;
    }

    final boolean containsEntry(Map.Entry entry) {
        // containsKey is checked first so that an absent key, whose get also yields null, does not
        // match an entry whose value is null.
        return table.containsKey(entry.getKey()) && Preconditions2.areEqual(table.get(entry.getKey()), entry.getValue());
    }

    public final boolean containsAllEntries(Collection<?> entries) {
        for (Object entry : entries) {
            // A non-entry element makes the result false instead of raising a ClassCastException.
            if (!(entry instanceof Map.Entry) || !containsEntry((Map.Entry) entry)) {
                return false;
            }
        }
        return true;
    }

    public final boolean removeEntry(Map.Entry<?, ?> entry) {
        ensureWritable();
        // Removes only when both the key and the value match, as Set.remove on an entry set
        // requires.
        if (!containsEntry(entry)) {
            return false;
        }
        table.remove(entry.getKey());
        return true;
    }

    public final Iterator<K> keyIterator() {
        return new Iterator<K>() {
            private final Iterator<K> keys = table.keySet().iterator();

            public boolean hasNext() {
                return keys.hasNext();
            }

            public K next() {
                return keys.next();
            }

            public void remove() {
                // Removal through the key view is blocked on a frozen map just like a direct
                // remove.
                ensureWritable();
                keys.remove();
            }
        };
    }

    @Override
    public V put(K key, V value) {
        ensureWritable();
        return table.put(key, value);
    }

    @Override
    public V remove(Object key) {
        ensureWritable();
        return table.remove(key);
    }

    @Override
    public void clear() {
        ensureWritable();
        table.clear();
    }

    @Override
    public V get(Object key) {
        return table.get(key);
    }

    @Override
    public boolean containsKey(Object key) {
        return table.containsKey(key);
    }

    @Override
    public int size() {
        return table.size();
    }

    @Override
    public Set<K> keySet() {
        return new MapKeySet<>(this);
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        return new OpenHashMapEntries<>(this);
    }

    public final class EntryIterator implements Iterator<Map.Entry<K, V>> {
        private final Iterator<Map.Entry<K, V>> entries = table.entrySet().iterator();

        public boolean hasNext() {
            return entries.hasNext();
        }

        public Map.Entry<K, V> next() {
            return entries.next();
        }

        public void remove() {
            // Same readOnly check as the key iterator, so entry-set iteration cannot remove from a
            // built map.
            ensureWritable();
            entries.remove();
        }
    }
}
