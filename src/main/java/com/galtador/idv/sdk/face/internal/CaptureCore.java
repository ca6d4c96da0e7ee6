package com.galtador.idv.sdk.face.internal;

/** The camera that the capture SDK's native side drives, set by CaptureEngine.init. */
public final class CaptureCore {
    public static CameraDevice cameraController;

    private CaptureCore() {
    }

    /** Whether the camera's focus has settled; false with no camera. */
    public static boolean hasConverged() {
        CameraDevice camera = cameraController;
        return camera != null && camera.hasConverged();
    }
}
