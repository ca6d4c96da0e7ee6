package util.codec;

import java.io.File;

/**
 * The face SDK's licence file. FileLicense asks for one with the licence server URL and the
 * entitlement ID; checkLicense would fetch it for the device ID from the licence server.
 * Stand-in for that server: the licence server cannot be had, so every check is refused and no
 * licence file is ever written.
 */
public final class LicenseFile {
    private static final int RESPONSE_REFUSED = 1000;
    private static final int ERROR_NO_LICENSE = 3222;

    public LicenseFile(EncodedString url, EncodedString entitlement) {
        SecureCodec.checkAllNotNull(entitlement);
    }

    /** Where a granted licence is kept, in the app's private files. */
    public static File getDataFile() {
        return new File(ReflectBridge.getContext().getFilesDir(), "faceprint.lic");
    }

    /** Refuses: no licence is granted for any device. */
    public static void checkLicense(ByteString2 deviceId) throws LicenseException {
        SecureCodec.checkAllNotNull(deviceId);
        throw new LicenseException(RESPONSE_REFUSED, ERROR_NO_LICENSE, "licence refused");
    }
}
