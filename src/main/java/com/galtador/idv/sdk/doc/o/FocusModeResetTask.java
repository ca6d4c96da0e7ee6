/*
 * TimerTask that undoes a focus adjustment. It clears the focus and metering areas where the
 * camera supports them, sets the focus mode to a string produced by decode, and applies the
 * parameters to the controller's camera if one is present. It then returns the overlay to the
 * default ROI mode and sets roiReady. It runs either from the focus timer or directly from
 * FocusCallback, using the parameter snapshot taken when auto-focus finished.
 */
package com.galtador.idv.sdk.doc.o;

import android.hardware.Camera;

import com.galtador.idv.sdk.doc.internal.CameraController;

import java.nio.charset.StandardCharsets;
import java.util.TimerTask;

final class FocusModeResetTask extends TimerTask {
    private static char[] charTable = {};
    private FocusCallback owner;
    /**
     * Snapshot from FocusCallback. It is changed here and written back whole, so camera settings
     * changed after the snapshot are overwritten.
     */
    private Camera.Parameters parameters;

    FocusModeResetTask(FocusCallback focusCallback, Camera.Parameters parameters) {
        this.owner = focusCallback;
        this.parameters = parameters;
    }

    @Override
    public final void run() {
        synchronized (LegacyCameraController.access$2500(this.owner.host)) {
            // The area setters are called only when the camera reports support, since a maximum
            // count of 0 means areas are unsupported.
            if (this.parameters.getMaxNumFocusAreas() > 0) {
                this.parameters.setFocusAreas(null);
            }
            if (this.parameters.getMaxNumMeteringAreas() > 0) {
                this.parameters.setMeteringAreas(null);
            }
            this.parameters.setFocusMode(decode(true, new int[]{},
                    "").intern());
            // The camera is fetched again inside this lock and skipped when null, so a released
            // camera gets no parameters.
            synchronized (LegacyCameraController.access$2700(this.owner.host)) {
                if (LegacyCameraController.access$2600(this.owner.host) != null) {
                    LegacyCameraController.access$2600(this.owner.host).setParameters(this.parameters);
                }
            }
            this.owner.host.focusOverlay.setRoiMode(CameraController.RoiSettings.RoiMode.DEFAULT);
            this.owner.host.roiReady.set(true);
        }
    }

    // Decodes an obfuscated string from the char table using a bit mask, rotation, reversal and offset.
    private static String decode(boolean reverse, int[] params, String mask) {
        byte[] maskBytes = mask != null ? mask.getBytes(StandardCharsets.ISO_8859_1) : null;
        int start = params[0];
        int length = params[1];
        int offset = params[2];
        int rotation = params[3];
        char[] chars = new char[length];
        System.arraycopy(charTable, start, chars, 0, length);
        if (maskBytes != null) {
            char[] decoded = new char[length];
            char previous = '\0';
            for (int i = 0; i < length; i++) {
                // Each char is doubled, a mask byte of 1 adds one, and the previous decoded char
                // is subtracted. For example, chars 5 and 7 with mask bytes 1 and 0 give 11, then
                // 14 - 11 = 3.
                if (maskBytes[i] == 1) {
                    decoded[i] = (char) ((chars[i] << 1) + 1 - previous);
                } else {
                    decoded[i] = (char) ((chars[i] << 1) - previous);
                }
                previous = decoded[i];
            }
            chars = decoded;
        }
        if (rotation > 0) {
            char[] copy = new char[length];
            System.arraycopy(chars, 0, copy, 0, length);
            int split = length - rotation;
            System.arraycopy(copy, 0, chars, split, rotation);
            System.arraycopy(copy, rotation, chars, 0, split);
        }
        if (reverse) {
            char[] reversed = new char[length];
            for (int i = 0; i < length; i++) {
                reversed[i] = chars[length - i - 1];
            }
            chars = reversed;
        }
        // The offset is subtracted last, after rotation and reversal.
        if (offset > 0) {
            for (int i = 0; i < length; i++) {
                chars[i] -= offset;
            }
        }
        return new String(chars);
    }
}
