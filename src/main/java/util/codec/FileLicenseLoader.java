package util.codec;

/**
 * A licence that LicenseChecker.verifyLicense loads off the main thread.
 */
public interface FileLicenseLoader {
    void load() throws LicenseException;
}
