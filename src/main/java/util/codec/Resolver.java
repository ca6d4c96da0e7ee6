package util.codec;

import kotlin.coroutines.CoroutineContext;

public interface Resolver<R> {
    /** The hidden-string lookups of this name keep their results here, as ReflectionCache does. */
    java.util.Map<Integer, Object> cache = new java.util.HashMap<>();

    /** Looks a class up by its encoded key; decodes none, like ReflectionCache.loadClass. */
    static Object loadClass(int index, char key, int length) {
        return ReflectionCache.loadClass(index, key, length);
    }

    CoroutineContext target();
    boolean matches(Object tag, Object target);
}
