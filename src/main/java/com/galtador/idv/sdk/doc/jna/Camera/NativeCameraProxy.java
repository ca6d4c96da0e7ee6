/*
 * Connects Java camera control to the native SDK in both directions. Static methods pass start,
 * stop, info, region-of-interest and orientation requests to CameraController.camera. The native
 * methods report frames, errors, init results and stops back to the native library. The static
 * block runs on first use of the class: it loads a native library and registers NativeSdk's
 * methods with JNA.
 */
package com.galtador.idv.sdk.doc.jna.Camera;

import com.sun.jna.Native;
import com.galtador.idv.sdk.doc.api.CaptureResult;
import com.galtador.idv.sdk.doc.jna.SDK.NativeSdk;
import com.galtador.idv.sdk.doc.internal.CameraController;

public class NativeCameraProxy {

    static {
        System.loadLibrary("");
        Native.register(NativeSdk.class, "");
    }

    public static boolean hasConverged() {
       return CameraController.isConverged();
    }

    public static void startCamera() {
        // Each forwarding method does nothing while no camera is held, so calls made before a
        // camera exists are dropped without error.
        if (CameraController.camera != null) {
            CameraController.camera.startCapture();
        }
    }

    public static void stopCamera() {
        if (CameraController.camera != null) {
            CameraController.camera.stopCapture();
        }

        // onCameraStopped(0) runs even when there is no camera, so native code hears about the
        // stop in every case.
        onCameraStopped(0);
    }

    public static CameraInfo getCameraInfo() {
        if (CameraController.camera != null) {
            return CameraController.camera.getInfo();
        }

        // A null result means no camera is held; callers must check for it.
        return null;
    }

    public static void setROI(CaptureResult.Quadrangle quadrangle) {
        if (CameraController.camera != null) {
            CameraController.camera.setRoi(quadrangle);
        }
    }

    public static void useDeviceOrientation(boolean useDeviceOrientation) {
        if (CameraController.camera != null) {
            CameraController.camera.setDeviceOrientation(useDeviceOrientation);
        }
    }

    public static native boolean isProcessingFrames();
    public static native void onCameraFrame(MetaImage meta);
    public static native void onCameraError(int code);
    public static native void onCameraInit(int code);
    public static native void onCameraStopped(int code);
}
