package util.codec;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;

/**
 * A camera of the camera2 API, by its id. CameraList lists these when the legacy camera list is
 * chosen in the settings.
 */
final class CameraController extends Named2 {

    CameraController(String cameraId) {
        super(cameraId);
    }

    static String[] listCameraIds() {
        Context context = NativeLoader.getContext();
        CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        try {
            return manager == null ? new String[0] : manager.getCameraIdList();
        } catch (CameraAccessException e) {
            return new String[0];
        }
    }
}
