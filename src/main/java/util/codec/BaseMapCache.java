package util.codec;

/**
 * Insertion-ordered map of linked entries (like androidx SafeIterableMap): subclasses may
 * replace the entry lookup, e.g. with a hash index (MapCache).
 */
public class BaseMapCache<K, V> {
    private Entry<K, V> head;
    private Entry<K, V> tail;
    private int size;

    /** Walks the entries for the one holding {@code key}; null when absent. */
    protected Entry<K, V> findEntry(K key) {
        Entry<K, V> current = head;
        while (current != null && !current.key.equals(key)) {
            current = current.next;
        }
        return current;
    }

    /** Appends a new entry at the end and returns it. */
    protected final Entry<K, V> createEntry(K key, V value) {
        Entry<K, V> entry = new Entry<>(key, value);
        size++;
        if (tail == null) {
            head = entry;
        } else {
            tail.next = entry;
            entry.previous = tail;
        }
        tail = entry;
        return entry;
    }

    /** Stores {@code value} unless {@code key} is present; returns the value already held, else null. */
    public V put(K key, V value) {
        Entry<K, V> existing = findEntry(key);
        if (existing != null) {
            return existing.value;
        }
        createEntry(key, value);
        return null;
    }

    /** Unlinks the entry of {@code key}; returns its value, or null when absent. */
    public V remove(K key) {
        Entry<K, V> entry = findEntry(key);
        if (entry == null) {
            return null;
        }
        size--;
        if (entry.previous != null) {
            entry.previous.next = entry.next;
        } else {
            head = entry.next;
        }
        if (entry.next != null) {
            entry.next.previous = entry.previous;
        } else {
            tail = entry.previous;
        }
        entry.next = null;
        entry.previous = null;
        return entry.value;
    }

    public static class Entry<K, V> {
        public final K key;
        public final V value;
        Entry<K, V> next;
        Entry<K, V> previous;

        Entry(K key, V value) {
            this.key = key;
            this.value = value;
        }
    }
}
