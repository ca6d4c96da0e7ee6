package util.codec;

import java.util.HashMap;
import java.util.Map;

/**
 * The second set of lookups the hidden-string code routes its calls through, beside
 * ReflectionCache. The callers keep each resolved class or method in one of the maps, keyed by
 * the int they pass. Like ReflectionCache, every lookup names its class by an encoded key that
 * this build does not decode: each fails the way a missing class does.
 */
public final class MethodCache {
    public static final Map<Integer, Object> cache = new HashMap<>();
    public static final Map<Integer, Object> methods = new HashMap<>();
    public static final Map<Integer, Object> entries = new HashMap<>();

    private MethodCache() {
    }

    public static Object loadClass(int index, char key, int length) {
        return ReflectionCache.loadClass(index, key, length);
    }

    public static Object resolveClass(int index, char key, int length) {
        return ReflectionCache.resolveClass(index, key, length);
    }

    public static Object resolve(int index, char key, int length) {
        return ReflectionCache.resolve(index, key, length);
    }

    public static Object findClass(int index, char key, int length) {
        return ReflectionCache.findClass(index, key, length);
    }
}
