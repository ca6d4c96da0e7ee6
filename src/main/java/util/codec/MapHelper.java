package util.codec;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.MapsKt;

/**
 * Map helpers TableInfoReader builds its column maps with, and StorageMigrator its file map.
 */
public final class MapHelper {
    private MapHelper() {
    }

    /** A new map to fill, then hand to copyOf. */
    public static <K, V> Map<K, V> newMap() {
        return MapsKt.createMapBuilder();
    }

    /** Seals a map made by newMap into a read-only one. */
    public static <K, V> Map<K, V> copyOf(Map<K, V> builder) {
        return MapsKt.build(builder);
    }

    public static <K, V> Map<K, V> emptyMap() {
        return MapsKt.emptyMap();
    }

    /** The initial capacity of a hash map meant to hold expectedSize entries. */
    public static int capacityFor(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }

    /** A new map with the entries of map and then the pair's. */
    public static <K, V> Map<K, V> plus(Map<? extends K, ? extends V> map, Pair2<? extends K, ? extends V> pair) {
        Map<K, V> result = new LinkedHashMap<>(map);
        result.put(pair.getFirst(), pair.getSecond());
        return result;
    }
}
