package util.codec;

/**
 * A lookup that the hidden-string code routes its calls through: encodeChar names a class by an
 * encoded key. This build decodes none: each lookup fails the way a class that is not there
 * does (see ReflectionCache), and the callers' own error paths take over.
 */
final class EncryptedResourceLoader {
    private EncryptedResourceLoader() {
    }

    static Object encodeChar(char key, int index) {
        throw new NoClassDefFoundError();
    }
}
