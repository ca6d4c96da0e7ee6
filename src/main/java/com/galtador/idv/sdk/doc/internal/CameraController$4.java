/*
 * Camera device state callback that completes an open attempt or handles loss of the device. Each
 * callback first releases cameraOpenCloseLock. onOpened resets state and checks the device through
 * CameraController.checkDevice; it then either stores the device under the controller lock and
 * calls listener.onOpened, or maps the check result to a StartCallback and reports it.
 * onDisconnected and onError close the device, clear the stored device only if it is this one, and
 * notify the listener.
 */
package com.galtador.idv.sdk.doc.internal;

import android.hardware.camera2.CameraDevice;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Camera Controller implementation class
 */
final class CameraController$4 extends CameraDevice.StateCallback {

    private static int stateIndex = 1;
    private static long keyMultiplier = -4223286127627506601L;
    private static int decodeIndex = 0;
    private static char[] encodedChars = new char[]{};

    /**
     * Holds the controller whose lock, device slot, state and listener every callback works on.
     */
    private CameraController controller;

    CameraController$4(CameraController controller) {
        this.controller = controller;
    }

    @Override
    public final void onOpened(CameraDevice device) {

        // Released first so that it is released on every path, including the rejection path below.
        controller.cameraOpenCloseLock.release();

        // State is reset before the check, and it is reset again if the device is rejected.
        controller.resetState();

        CameraController.StartCallback result = CameraController.checkDevice(controller, device);

        if (result == CameraController.StartCallback.OPENED) {

            // Stored under the controller lock, the same lock used when onDisconnected and onError
            // clear it.
            synchronized (CameraController.getLock(controller)) {

                CameraController.setCameraDevice(controller, device);
            }

            if (controller.listener != null)
                controller.listener.onOpened();

            // Returning here skips the reset and the result report below, which are only for a
            // rejected device.
            return;

        } else {

            // UNKNOWN stays for any check result that no case below matches.
            CameraControllerBase.StartCallback startCallback = CameraControllerBase.StartCallback.UNKNOWN;

            switch (result) {

                case ERROR: {
                    int start = TextUtils.indexOf("", "", 0);
                    char mask = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                    long uptimeMillis = SystemClock.uptimeMillis();
                    decodeString(start, mask, 22 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)).intern();

                    startCallback = CameraControllerBase.StartCallback.ERROR;
                    break;
                }

                case CAMERA_IN_USE: {

                    decodeString(TextUtils.indexOf("", "") + 21,
                            (char) (ViewConfiguration.getScrollDefaultDelay() >> 16),
                            View.resolveSize(0, 0) + 62).intern();

                    // A camera in use is passed through to the listener under its own value.
                    startCallback = CameraControllerBase.StartCallback.CAMERA_IN_USE;
                    break;
                }

                case CAMERA_DISABLED: {

                    int start = 82 - TextUtils.indexOf("", '0', 0, 0);
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    decodeString(start,
                            (char) (64802 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)),
                            (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 43).intern();

                    // A disabled camera is reported to the listener as ERROR, not as a separate
                    // value.
                    startCallback = CameraControllerBase.StartCallback.ERROR;

                    break;
                }

                default: {
                    float maxVolume = AudioTrack.getMaxVolume();
                    float minVolume = AudioTrack.getMinVolume();
                    decodeString(128 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                            (char) (11165 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)),
                            64 - AndroidCharacter.getMirror('0')).intern();
                    // Any other check result leaves startCallback as UNKNOWN.
                    break;
                }
            }

            // The rejected device is never stored; the controller is reset, and the listener, if
            // set, gets the mapped value.
            controller.resetState();

            if (controller.listener != null)

                controller.listener.onResult(startCallback);
        }
    }


    @Override
    public final void onDisconnected(CameraDevice device) {

        controller.cameraOpenCloseLock.release();
        // The device is closed even when it is not the one the controller currently holds.
        device.close();

        synchronized (CameraController.getLock(controller)) {
            // The identity check keeps a late callback for an older device from clearing a newer
            // device stored by a later onOpened.
            if (CameraController.getCameraDevice(controller) == device)
                CameraController.setCameraDevice(controller, null);
        }

        // Unlike onError, this path does no reset and reports no StartCallback.
        if (controller.listener != null)
            controller.listener.onDisconnected();
    }

    @Override
    public final void onError(CameraDevice device, int error) {

        controller.cameraOpenCloseLock.release();
        device.close();

        synchronized (CameraController.getLock(controller)) {
            if (CameraController.getCameraDevice(controller) == device)
                CameraController.setCameraDevice(controller, null);
        }

        // Every camera error code is reported as ERROR; the error argument is not inspected.
        CameraControllerBase.StartCallback startCallback = CameraControllerBase.StartCallback.ERROR;

        decodeString(
                TextUtils.lastIndexOf("", '0', 0) + 144,
                (char) View.MeasureSpec.makeMeasureSpec(0, 0),
                15 - TextUtils.getOffsetAfter("", 0)
        ).intern();

        controller.resetState();

        if (controller.listener != null)
            controller.listener.onResult(startCallback);
    }

    // Decodes a string from the encoded character table
    private static String decodeString(int start, char mask, int length) {
        stateIndex = (decodeIndex + 35) % 128;
        char[] output;
        int index;
        if (stateIndex % 2 == 0) {
            output = new char[length];
            index = 1;
        } else {
            output = new char[length];
            index = 0;
        }
        for (; index < length; index++) {
            output[index] = (char) (int) (encodedChars[start + index] ^ index * keyMultiplier ^ mask);
        }
        String result = new String(output);
        stateIndex = (decodeIndex + 71) % 128;
        if (stateIndex % 2 == 0) {
            int ignored = 50 / 0;
        }
        return result;
    }


}
