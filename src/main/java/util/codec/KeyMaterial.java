package util.codec;

/**
 * The hidden material of SecureKeyStore's key-store password (data xor key, and an iv).
 * It is one of the code's hidden resources, held in no file of this build: reading it fails
 * the way a class that is not there does (see ReflectionCache), like KeyStorage.password().
 */
final class KeyMaterial {
    static final byte[] data = hidden();
    static final byte[] iv = hidden();
    static final byte[] key = hidden();

    private KeyMaterial() {
    }

    private static byte[] hidden() {
        throw new NoClassDefFoundError();
    }
}
