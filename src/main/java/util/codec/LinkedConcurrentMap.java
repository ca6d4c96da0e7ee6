package util.codec;

import java.util.LinkedHashMap;

/**
 * A map that keeps its keys in insertion order; callers guard it with their own lock.
 */
public class LinkedConcurrentMap<K, V> extends LinkedHashMap<K, V> {
}
