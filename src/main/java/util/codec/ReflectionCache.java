package util.codec;

import java.util.HashMap;
import java.util.Map;

/**
 * The lookups that the hidden-string code routes its calls through. The callers keep each
 * resolved class or method in one of the maps, keyed by the int they pass. Every lookup here
 * names its class by an encoded key, and this build decodes none: each one fails the way a
 * class that is not there does, and the callers' own error paths take over.
 */
public final class ReflectionCache {
    public static final Map<Integer, Object> cache = new HashMap<>();
    public static final Map<Integer, Object> methods = new HashMap<>();
    public static final Map<Integer, Object> methodCache = new HashMap<>();
    public static final Map<Integer, Object> methodMap = new HashMap<>();
    public static final Map<Integer, Object> entries = new HashMap<>();
    public static final Map<Integer, Object> decodeCache = new HashMap<>();

    private ReflectionCache() {
    }

    private static Object missing(int index, char key, int length) {
        throw new NoClassDefFoundError();
    }

    public static Object loadClass(int index, char key, int length) {
        return missing(index, key, length);
    }

    public static Object resolveClass(int index, char key, int length) {
        return missing(index, key, length);
    }

    public static Object findClass(int index, char key, int length) {
        return missing(index, key, length);
    }

    public static Object lookupClass(int index, char key, int length) {
        return missing(index, key, length);
    }

    public static Object lookup(int index, char key, int length) {
        return missing(index, key, length);
    }

    public static Object resolve(int index, char key, int length) {
        return missing(index, key, length);
    }

    public static Object load(int index, char key, int length) {
        return missing(index, key, length);
    }

    public static Object classFor(int index, char key, int length) {
        return missing(index, key, length);
    }

    public static Object decodeClass(int index, char key, int length) {
        return missing(index, key, length);
    }

    public static Object getClassDefinition(int index, char key, int length) {
        return missing(index, key, length);
    }

    public static Object getMethod(int index, char key, int length) {
        return missing(index, key, length);
    }

    public static Object fetch(int index, char key, int length) {
        return missing(index, key, length);
    }

    public static Object newClass(int index, char key, int length) {
        return missing(index, key, length);
    }

    public static Object getClassName(int index, char key, int length) {
        return missing(index, key, length);
    }

    public static Object scanApi23(int index, char key, int length) {
        return missing(index, key, length);
    }

    public static Object manufactureReflection(int index, char key, int length) {
        return missing(index, key, length);
    }
}
