/*
 * Maps each camera event onto a NativeCameraProxy call. Open and start both report init with 0, a
 * disconnect reports stop with 0, and start or runtime failures are sent as ErrorCodes values.
 */
package com.galtador.idv.sdk.doc.internal;

import com.galtador.idv.sdk.doc.jna.Camera.NativeCameraProxy;

/** Hands the document camera's events on to the capture SDK's native side. */
public final class SessionListener implements CameraControllerBase.Listener {
    @Override
    public void onOpened() {
        NativeCameraProxy.onCameraInit(0);
    }

    @Override
    public void onCameraStarted() {
        NativeCameraProxy.onCameraInit(0);
    }

    @Override
    public void onDisconnected() {
        NativeCameraProxy.onCameraStopped(0);
    }

    @Override
    public void onResult(CameraControllerBase.StartCallback result) {
        // Only CAMERA_IN_USE keeps its own code (3). ERROR and UNKNOWN both become
        // CAMERA_START_FAILED (2).
        ErrorCodes.Error error = result == CameraControllerBase.StartCallback.CAMERA_IN_USE
                ? ErrorCodes.Error.CAMERA_IN_USE : ErrorCodes.Error.CAMERA_START_FAILED;
        NativeCameraProxy.onCameraError(error.code);
    }

    @Override
    public void onCameraError(CameraController.CameraError error) {
        NativeCameraProxy.onCameraError(ErrorCodes.Error.CAMERA_FAILURE.code);
    }
}
