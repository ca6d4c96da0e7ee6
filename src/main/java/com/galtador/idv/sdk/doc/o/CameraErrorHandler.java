/*
 * Camera.ErrorCallback for a camera opened by CameraStartTask. On a camera error it releases the
 * camera through the task's controller and reports CAMERA_FAILURE to the controller's listener, if
 * one is set. The private decode helper builds a string from chars that are shifted, rotated and
 * optionally reversed.
 */
package com.galtador.idv.sdk.doc.o;

import android.graphics.Color;
import android.hardware.Camera;

import com.galtador.idv.sdk.doc.internal.CameraController;
import android.text.TextUtils;

final class CameraErrorHandler implements Camera.ErrorCallback {
    /**
     * Subtracted from every shifted char in decode. It is static and mutable, so any change
     * affects all later decodes.
     */
    private static int charOffset = 116;
    private CameraStartTask owner;

    CameraErrorHandler(CameraStartTask cameraStartTask) {
        this.owner = cameraStartTask;
    }

    @Override
    public final void onError(int error, Camera camera) {
        // The error code passed in is never inspected, so every error maps to the same
        // CAMERA_FAILURE result.
        CameraController controller = this.owner.host;
        CameraController.CameraError cameraError = CameraController.CameraError.CAMERA_FAILURE;
        decode(Color.alpha(0) + 204, Color.blue(0) + 15, true,
                "",
                6 - TextUtils.getTrimmedLength("")).intern();
        // The camera is released before the listener is notified, so the listener sees it already
        // closed when onCameraError runs.
        controller.releaseCamera();
        if (controller.listener != null) {
            controller.listener.onCameraError(cameraError);
        }
    }

    // Decodes an obfuscated string: shifts each char, then optionally rotates and reverses the result.
    private static String decode(int shift, int length, boolean reverse, String source, int rotation) {
        char[] chars = source != null ? source.toCharArray() : null;
        char[] result = new char[length];
        for (int i = 0; i < length; i++) {
            // The char cast wraps the sum into the 16-bit char range before the static offset is
            // subtracted.
            result[i] = (char) ((char) (chars[i] + shift) - charOffset);
        }
        // Rotates left by rotation: for length 5 and rotation 2, abcde becomes cdeab, and reversal
        // is applied after that.
        if (rotation > 0) {
            char[] copy = new char[length];
            System.arraycopy(result, 0, copy, 0, length);
            int split = length - rotation;
            System.arraycopy(copy, 0, result, split, rotation);
            System.arraycopy(copy, rotation, result, 0, split);
        }
        if (reverse) {
            char[] reversed = new char[length];
            for (int i = 0; i < length; i++) {
                reversed[i] = result[length - i - 1];
            }
            result = reversed;
        }
        return new String(result);
    }
}
