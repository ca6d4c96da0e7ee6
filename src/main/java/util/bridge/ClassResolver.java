package util.bridge;

import util.codec.ReflectionCache;

/**
 * The class lookup of the identity-proofing entry points, in the role of
 * {@link ReflectionCache}: it names its class by an encoded key, and this build decodes none,
 * so each lookup fails the way a class that is not there does.
 */
public final class ClassResolver {
    private ClassResolver() {
    }

    public static Object resolve(int index, int length, char key) {
        return ReflectionCache.loadClass(index, key, length);
    }
}
