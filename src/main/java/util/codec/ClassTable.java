package util.codec;

import java.util.HashMap;
import java.util.Map;

/**
 * A lookup of the hidden-string code, in the role of {@link ReflectionCache}: its callers keep
 * what they resolve in its map, keyed by the int they pass, and each lookup fails as
 * ReflectionCache's do, since this build decodes no names.
 */
public final class ClassTable {
    public static final Map<Integer, Object> methods = new HashMap<>();

    private ClassTable() {
    }

    public static Object load(int index, char key, int length) {
        return ReflectionCache.loadClass(index, key, length);
    }
}
