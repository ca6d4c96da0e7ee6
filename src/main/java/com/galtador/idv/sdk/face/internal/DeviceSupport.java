package com.galtador.idv.sdk.face.internal;

import android.hardware.Camera;
import android.os.Build;
import android.view.View;

/** The device checks face capture starts with: a camera, the Android level, a drawable preview. */
public final class DeviceSupport {
    /** Whether the preview view is drawn in hardware, as a TextureView must be to show frames. */
    public final boolean previewState;

    public DeviceSupport(TextureViewHolder<?> preview) {
        this.previewState = preview.view.getLayerType() != View.LAYER_TYPE_SOFTWARE;
    }

    public static int firstRequirement() {
        return Camera.getNumberOfCameras();
    }

    /** At least one camera. */
    public static boolean isFirstRequirementMet(int cameraCount) {
        return cameraCount > 0;
    }

    public static int secondRequirement() {
        return Build.VERSION.SDK_INT;
    }

    /** The camera and preview calls used need Android 5.0. */
    public static boolean isSecondRequirementMet(int sdkLevel) {
        return sdkLevel >= Build.VERSION_CODES.LOLLIPOP;
    }

    public static boolean isPreviewUsable(boolean previewState) {
        return previewState;
    }
}
