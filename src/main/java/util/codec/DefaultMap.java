package util.codec;

import java.util.Map;

/**
 * A {@code Map} that supplies its own value for lookups made through
 * {@link MapUtils#getRequired(Map, Object)}.
 */
interface DefaultMap<K, V> extends Map<K, V> {
	/**
	 * Returns the value this map supplies in place of a normal lookup.
	 *
	 * @return the value supplied by this map
	 */
	V defaultValue();
}
