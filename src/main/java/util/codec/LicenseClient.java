package util.codec;

/**
 * The face SDK service as FaceIdFactoryFacade uses it: created with its options, it reports
 * whether it runs on this device, loads the licence and initialises the camera keys. The work is
 * LicenseChecker's; this hands on to it.
 */
public final class LicenseClient {
    private static boolean enabled;

    private final LicenseChecker checker;

    private LicenseClient(LicenseChecker checker) {
        this.checker = checker;
    }

    /** Runs the device check of LicenseChecker; it throws when the device is refused. */
    public static LicenseClient create(NoOpHolderB options) {
        LicenseClient client = new LicenseClient(new LicenseChecker(options));
        synchronized (LicenseClient.class) {
            enabled = true;
        }
        return client;
    }

    public static synchronized boolean isEnabled() {
        return enabled;
    }

    /** True once the camera keys are initialised (setCameraListener succeeded). */
    public static boolean isReady() {
        return LicenseChecker.isVerified();
    }

    public static void setCameraListener(CameraInitListener listener) {
        LicenseChecker.start(listener);
    }

    public void checkLicense(FileLicense license, LicenseResultListener listener) {
        LicenseChecker.verifyLicense(license, listener);
    }

    /** The engine factory of the service. */
    public static Object resolveFactory(Object[] args, int first, int second, int third) {
        return LicenseFactory.getInstance();
    }
}
