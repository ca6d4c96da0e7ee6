package com.galtador.idv.sdk.doc.internal;

import android.hardware.Camera;
import android.os.Build;
import android.view.TextureView;

/**
 * Whether document capture can run here: an Android version with the camera2 API the camera
 * controller uses, a device with a camera, and a capture view whose surface is ready.
 */
public final class EnvironmentCheck {
    /** The capture view the preview goes to. */
    public final TextureView target;

    public EnvironmentCheck(CaptureView<?> capture) {
        this.target = capture.view;
    }

    public static int platform() {
        return Build.VERSION.SDK_INT;
    }

    public static boolean isPlatformSupported(int sdkVersion) {
        return sdkVersion >= Build.VERSION_CODES.LOLLIPOP;
    }

    /** The number of cameras. */
    public static int device() {
        return Camera.getNumberOfCameras();
    }

    public static boolean isDeviceSupported(int cameras) {
        return cameras > 0;
    }

    public static boolean isReady(TextureView view) {
        return view != null && view.isAvailable();
    }
}
