/*
 * Static factories that turn a pair, a capacity or an existing map into a Map. newMutableMap and
 * newMapWithCapacity create OpenHashMap instances, and mapCapacity converts an element count into
 * a hash-map capacity.
 */
package util.codec;

import java.util.Collections;
import java.util.Map;

public class MapBuilders extends MapUtils {
    public static final <K, V> Map<K, V> singletonMapFromPair(Pair2<? extends K, ? extends V> pair) {
        Preconditions2.checkNotNullParameter(pair, "");
        // The key is taken from the pair through Pair2.dispatch, and the value through getSecond.
        Object key = Pair2.dispatch(new Object[]{pair}, 23621178, -23621178, System.identityHashCode(pair));
        Map singletonMap = Collections.singletonMap(key, pair.getSecond());
        Preconditions2.checkNotNullExpressionValue(singletonMap, "");
        return singletonMap;
    }

    public static final <K, V> Map<K, V> newMutableMap() {
        return new OpenHashMap();
    }

    public static final <K, V> Map<K, V> newMapWithCapacity(int i) {
        return new OpenHashMap(i);
    }

    public static final <K, V> Map<K, V> asMutableMap(Map<K, V> map) {
        Preconditions2.checkNotNullParameter(map, "");
        // The cast requires an OpenHashMap; any other Map implementation fails with
        // ClassCastException.
        OpenHashMap<K, V> openHashMap = (OpenHashMap) map;
        return (Map) OpenHashMap.dispatch(new Object[]{openHashMap}, 770094137, -770094135, System.identityHashCode(openHashMap));
    }

    /**
     * Negative counts are returned unchanged, and counts below 3 get one extra slot. Otherwise the
     * count is divided by 0.75 and one is added, so 12 becomes 17. Counts from 2^30 up saturate at
     * Integer.MAX_VALUE.
     */
    public static final int mapCapacity(int i) {
        if (i < 0) {
            return i;
        }
        if (i < 3) {
            return i + 1;
        }
        if (i < 1073741824) {
            return (int) ((i / 0.75f) + 1.0f);
        }
        return Integer.MAX_VALUE;
    }
}
