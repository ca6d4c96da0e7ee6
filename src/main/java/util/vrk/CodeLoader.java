package util.vrk;

import java.util.HashMap;
import java.util.Map;

import util.codec.ReflectionCache;

/**
 * A lookup of this package's hidden-string code, in the role of {@link ReflectionCache}: its
 * callers keep what they resolve in its map, keyed by the int they pass, and each lookup fails
 * as ReflectionCache's do, since this build decodes no names.
 */
public final class CodeLoader {
    public static final Map<Integer, Object> methodCache = new HashMap<>();

    private CodeLoader() {
    }

    public static Object load(int index, char key, int length) {
        return ReflectionCache.loadClass(index, key, length);
    }
}
