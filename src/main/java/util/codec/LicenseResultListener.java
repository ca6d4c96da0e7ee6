/*
 * Told whether the licence configuration succeeded, or which ClientException it failed with.
 */
package util.codec;

public interface LicenseResultListener {
    void onLicenseConfigurationSuccess();

    void onLicenseConfigurationFailure(ClientException clientException);
}
