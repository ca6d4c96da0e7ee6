package util.codec;

/**
 * The scope labels SecureStore mixes into its three derived keys (payload, device, context).
 * They are among the code's hidden constants, held in no file of this build: reading them fails
 * the way a class that is not there does (see ReflectionCache).
 */
final class KeyConstants {
    static final byte[] payloadScope = hidden();
    static final byte[] deviceScope = hidden();
    static final byte[] contextScope = hidden();

    private KeyConstants() {
    }

    private static byte[] hidden() {
        throw new NoClassDefFoundError();
    }
}
