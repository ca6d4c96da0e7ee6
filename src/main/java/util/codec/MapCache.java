/*
 * Key-value cache backed by a HashMap of entries. put adds only absent keys and otherwise returns
 * the existing value, leaving it unchanged. remove calls the base class first, then drops the map
 * entry.
 */
package util.codec;

import java.util.HashMap;

public final class MapCache <K, V> extends BaseMapCache<K, V> {
    public final HashMap<K, BaseMapCache.Entry<K, V>> entries = new HashMap<>();

    @Override
    protected final BaseMapCache.Entry<K, V> findEntry(K key) {
        return entries.get(key);
    }

    @Override
    public final V put(K key, V value) {
        BaseMapCache.Entry<K, V> existingEntry = entries.get(key);
        // For an existing key, the new value is ignored.
        if (existingEntry != null) {
            V oldValue = existingEntry.value;
            return oldValue;
        }
        entries.put(key, createEntry(key, value));
        return null;
    }

    @Override
    public final V remove(K key) {
        V oldValue = super.remove(key);
        entries.remove(key);
        return oldValue;
    }
}
