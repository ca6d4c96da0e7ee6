package util.codec;

/**
 * Stand-in for the face SDK's engine factory (enrollers, verifiers and their settings). The
 * engine is native and not shipped, so none can be made: each call fails with a LicenseException,
 * but for the verify settings, which Holder holds.
 * FaceIdFactoryFacade reaches it only after the licence check, which the licence server
 * stand-in (LicenseFile) always refuses.
 */
public final class LicenseFactory {
    private static final int RESPONSE_UNAVAILABLE = 1000;
    private static final int ERROR_NO_ENGINE = 6300;

    private static final LicenseFactory INSTANCE = new LicenseFactory();

    private LicenseFactory() {
    }

    static LicenseFactory getInstance() {
        return INSTANCE;
    }

    public static Observable3 createEnroller(StatefulSource settings) {
        throw unavailable();
    }

    public static StatefulSource createVerifier() {
        throw unavailable();
    }

    public static Verifier2 createVerifier(VerifyState settings) {
        throw unavailable();
    }

    public static VerifyState createState() {
        return new Holder();
    }

    public static Observable3 createLicense() {
        throw unavailable();
    }

    private static LicenseException unavailable() {
        return new LicenseException(RESPONSE_UNAVAILABLE, ERROR_NO_ENGINE, "face engine not available");
    }
}
