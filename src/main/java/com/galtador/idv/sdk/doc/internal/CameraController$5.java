/*
 * Capture session state callback. When a session is configured and the controller still holds a
 * camera device, it posts a CameraController$5$5 runnable to backgroundHandler, so session setup,
 * autofocus start and touch focus run on that handler's thread. If the device has gone, the
 * session is ignored. A configuration failure resets the controller and reports ERROR to the
 * listener.
 */
package com.galtador.idv.sdk.doc.internal;

import android.hardware.camera2.CameraCaptureSession;
import android.os.SystemClock;
import android.text.TextUtils;

import com.galtador.idv.sdk.doc.o.CharMixer;

/**
 * Camera Controller implementation class
 */
final class CameraController$5 extends CameraCaptureSession.StateCallback {

    private static int stateIndex = 1;
    private static int decodeIndex = 0;
    /**
     * Package-visible so the posted runnable can reach the controller's lock and preview view.
     */
    final CameraController controller;
    private static char modulus = 12126;
    private static int offset = 0;
    private static long salt = 0L;

    CameraController$5(CameraController controller) {
        this.controller = controller;
    }

    @Override
    public final void onConfigured(CameraCaptureSession session) {

        decodeIndex = (stateIndex + 99) % 128;

        if (decodeIndex % 2 != 0) {
            CameraController.getCameraDevice(controller);
            ((CameraController$5) null).superHashCode();
            throw null;
        }

        // The device callbacks clear the device slot on disconnect or error; in that case the new
        // session is left unused.
        if (CameraController.getCameraDevice(controller) == null)
            return;

        // Setup is posted instead of being run here, and the runnable takes the controller lock
        // itself.
        controller.backgroundHandler.post(new CameraController$5$5(this, session));

        stateIndex = (decodeIndex + 115) % 128;
    }

    @Override
    public final void onConfigureFailed(CameraCaptureSession session) {

        // Any configuration failure is reported as ERROR.
        CameraControllerBase.StartCallback startCallback = CameraControllerBase.StartCallback.ERROR;

        long uptimeMillis = SystemClock.uptimeMillis();

        decodeString("",
                (int) (-1 - TextUtils.indexOf("", '0')),
                "",
                (char) (2759 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)),
                ""
        ).intern();

        // The reset happens before the listener call, so the listener sees a controller that has
        // already been reset.
        controller.resetState();

        // Without a listener, the failure has no effect beyond the reset.
        if (controller.listener != null) {

            stateIndex = (decodeIndex + 83) % 128;
            int parity = stateIndex % 2;
            controller.listener.onResult(startCallback);

            if (parity == 0)
                throw null;

            decodeIndex = (stateIndex + 53) % 128;

            if (decodeIndex % 2 != 0) {
                int ignored = 2 / 3;
            }
        }
    }

    // Decodes a string by mixing a key and a state table
    private static String decodeString(String input, int adjust, String keyText, char keyMask, String stateText) {

        char[] stateSource = null;

        if (stateText != null) {
            stateIndex = (decodeIndex + 1) % 128;
            if (stateIndex % 2 == 0) {
                stateText.toCharArray();
                ((CameraController$5) null).superHashCode();
                throw null;
            }
            stateSource = stateText.toCharArray();
        }

        char[] keySource = (keyText != null) ? keyText.toCharArray() : null;
        char[] inputChars = (input != null) ? input.toCharArray() : null;

        char[] key = keySource.clone();
        char[] state = stateSource.clone();

        key[0] = (char) (key[0] ^ keyMask);
        state[2] += (char) adjust;

        int length = inputChars.length;
        char[] output = new char[length];

        int index = 0;
        while (index < length) {
            stateIndex = (decodeIndex + 101) % 128;
            if (stateIndex % 2 == 0) {
                CharMixer.mix(key, state, index);
                output[index] = (char) (int) (((inputChars[index] ^ key[index * 4 << 4]) + salt + offset) % modulus);
                index += 72;
                continue;
            }
            CharMixer.mix(key, state, index);
            output[index] = (char) (int) (inputChars[index] ^ key[(index + 3) % 4] ^ salt ^ offset ^ modulus);
            index++;
        }
        return new String(output);
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
