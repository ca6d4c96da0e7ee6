/*
 * Static helpers for building maps from pairs and for reading from them. toMap returns the
 * EmptyMapHolder instance for no entries, a singleton map for exactly one, and a LinkedHashMap
 * otherwise. plusPair copies the input map before adding to it and builds a singleton when the
 * input is empty. Capacity and singleton construction are delegated through MapUtils2 to
 * MapBuilders.
 */
package util.codec;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MapsKt extends MapBuilders {
    public static final <K, V> Map<K, V> emptyMap() {
        // Every call returns the same EmptyMapHolder instance, not a fresh map.
        EmptyMapHolder e = EmptyMapHolder.INSTANCE;
        Preconditions2.checkNotNull(e, "");
        return (Map) e;
    }

    public static final <K, V> V getOrImplicit(Map<K, ? extends V> map, K k) {
        Preconditions2.checkNotNullParameter(map, "");
        // Lookup is delegated to MapUtils2.getRequired.
        return (V) MapUtils2.getRequired(map, k);
    }

    public static final <K, V> void putAllPairs(Map<? super K, ? super V> map, Iterable<? extends Pair2<? extends K, ? extends V>> iterable) {
        Preconditions2.checkNotNullParameter(map, "");
        Preconditions2.checkNotNullParameter(iterable, "");
        // Map.put replaces an existing mapping, so a later pair with an equal key overwrites an
        // earlier one.
        for (Pair2<? extends K, ? extends V> pair : iterable) {
            map.put(pair.component1(), pair.component2());
        }
    }

    public static final <K, V> Map<K, V> toMap(Iterable<? extends Pair2<? extends K, ? extends V>> iterable) {
        Preconditions2.checkNotNullParameter(iterable, "");
        // A Collection reports its size up front, so the map type is chosen before any pair is
        // copied.
        if (iterable instanceof Collection) {
            Collection collection = (Collection) iterable;
            int size = collection.size();
            Map map;
            if (size != 0) {
                if (size != 1) {
                    // Pre-sized through mapCapacity: 5 pairs give 5 / 0.75 + 1, truncated to a
                    // capacity of 7.
                    map = new LinkedHashMap<>(MapUtils2.mapCapacity(collection.size()));
                    Preconditions2.checkNotNullParameter(iterable, "");
                    Preconditions2.checkNotNullParameter(map, "");
                    MapUtils2.putAllPairs(map, iterable);
                } else {
                    // A List is read with get(0); other collections use their iterator.
                    map = MapUtils2.singletonMapFromPair((Pair2) (iterable instanceof List ? ((List) iterable).get(0) : iterable.iterator().next()));
                }
            } else {
                EmptyMapHolder e = EmptyMapHolder.INSTANCE;
                Preconditions2.checkNotNull(e, "");
                map = (Map) e;
            }
            return map;
        }
        // A plain Iterable has no size, so the pairs are copied first and the result is collapsed
        // afterwards. Two pairs with the same key therefore end up in a singleton map here, while
        // the Collection path keeps a one-entry LinkedHashMap.
        Map linkedHashMap2 = new LinkedHashMap<>();
        Preconditions2.checkNotNullParameter(iterable, "");
        Preconditions2.checkNotNullParameter(linkedHashMap2, "");
        MapUtils2.putAllPairs(linkedHashMap2, iterable);
        Preconditions2.checkNotNullParameter(linkedHashMap2, "");
        int size2 = linkedHashMap2.size();
        if (size2 != 0) {
            if (size2 == 1) {
                Preconditions2.checkNotNullParameter(linkedHashMap2, "");
                Map.Entry next = (Map.Entry) linkedHashMap2.entrySet().iterator().next();
                linkedHashMap2 = Collections.singletonMap(next.getKey(), next.getValue());
                Preconditions2.checkNotNullExpressionValue(linkedHashMap2, "");
            }
        } else {
            EmptyMapHolder e = EmptyMapHolder.INSTANCE;
            Preconditions2.checkNotNull(e, "");
            linkedHashMap2 = (Map) e;
        }
        return linkedHashMap2;
    }

    public static final <K, V> Map<K, V> plusPair(Map<? extends K, ? extends V> map, Pair2<? extends K, ? extends V> pair) {
        Preconditions2.checkNotNullParameter(map, "");
        Preconditions2.checkNotNullParameter(pair, "");
        if (map.isEmpty()) {
            return MapUtils2.singletonMapFromPair(pair);
        }
        // The copy keeps the source order; re-putting an existing key replaces its value without
        // moving its position.
        Map linkedHashMap = new LinkedHashMap(map);
        Object key = Pair2.dispatch(new Object[]{pair}, 23621178, -23621178, System.identityHashCode(pair));
        linkedHashMap.put(key, pair.getSecond());
        return linkedHashMap;
    }
}
