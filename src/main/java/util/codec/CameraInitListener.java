/*
 * Gets the camera ids at set-up, returns a String, hears outcome.
 */
package util.codec;

public interface CameraInitListener {
    String onInitializeCamera(String[] cameraIds);

    void onInitializeError(LicenseException e);

    void onInitializeSuccess();
}
