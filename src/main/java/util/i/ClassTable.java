package util.i;

import util.codec.ReflectionCache;

/**
 * The class lookup of this package's hidden-string code, in the role of
 * {@link ReflectionCache}: it names its class by an encoded key, and this build decodes none,
 * so each lookup fails the way a class that is not there does.
 */
public final class ClassTable {
    private ClassTable() {
    }

    public static Object find(int index, int length, char key) {
        return ReflectionCache.loadClass(index, key, length);
    }
}
