package util.codec;

/**
 * Stand-in for the face engine's native key store, which holds the camera keys the SDK chooses
 * from (LicenseChecker.start). The engine is native and not shipped: listing fails with a
 * LoadException, and there is nothing to remove.
 */
public final class SecureStore2 {
    private static final int RESPONSE_CLIENT = 4000;
    private static final int ERROR_NO_ENGINE = 6300;

    private SecureStore2() {
    }

    public static String[] listKeys() throws LoadException {
        throw new LoadException(RESPONSE_CLIENT, ERROR_NO_ENGINE, "face engine not available",
                new UnsatisfiedLinkError());
    }

    public static void removeKey(String key) throws LicenseConfigError {
        throw new LicenseConfigError(RESPONSE_CLIENT, ERROR_NO_ENGINE, "face engine not available");
    }
}
