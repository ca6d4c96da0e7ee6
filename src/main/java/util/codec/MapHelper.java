package util.codec;

import java.util.Map;

import kotlin.collections.MapsKt;

/**
 * Map helpers TableInfoReader builds its column maps with.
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
}
