package util.codec;

/**
 * A cache that keeps at most a given number of entries and drops the least recently used one
 * first; androidx.collection's LruCache does the work.
 */
class LruCache<K, V> extends androidx.collection.LruCache<K, V> {
    LruCache(int maxSize) {
        super(maxSize);
    }
}
