/*
 * Forwards camera lifecycle events from a CameraSource to NativeCameraProxy. Start and stop pass
 * 0, an error passes its code, and each frame is passed on as its MetaImage.
 */
package com.galtador.idv.sdk.face.internal;

import com.galtador.idv.sdk.face.jna.Camera.MetaImage;
import com.galtador.idv.sdk.face.jna.Camera.NativeCameraProxy;

public final class CaptureSdkListener implements CameraSource.Listener {

    @Override
    public void onStart() {
        NativeCameraProxy.onCameraInit(0);
    }

    @Override
    public void onError(CameraSource.CameraError error) {
        NativeCameraProxy.onCameraError(error.code);
    }

    @Override
    public void onFrame(MetaImage image) {
        NativeCameraProxy.onCameraFrame(image);
    }

    @Override
    public void onStop() {
        NativeCameraProxy.onCameraStopped(0);
    }
}
