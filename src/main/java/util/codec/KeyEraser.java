package util.codec;

import java.util.HashMap;
import java.util.Map;

/**
 * A lookup of the hidden-string code, in the role of {@link ReflectionCache}: its callers keep
 * what they resolve in its maps, keyed by the int they pass, and each lookup fails as
 * ReflectionCache's do, since this build decodes no names.
 */
public final class KeyEraser {
    public static final Map<Integer, Object> methodCache = new HashMap<>();

    private KeyEraser() {
    }

    public static Object loadClass(int index, char key, int length) {
        return ReflectionCache.loadClass(index, key, length);
    }
}
