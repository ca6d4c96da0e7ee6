package com.galtador.idv.sdk.doc.internal;

/**
 * What a document camera reports: the outcome of starting it, the state of its automatic focus,
 * exposure and white balance, and its region-of-interest mode, as the capture SDK's native side
 * reads them; and the listener that receives the camera's events.
 */
public abstract class CameraControllerBase {
    /** Why a camera did not start. */
    public enum StartCallback {
        ERROR,
        CAMERA_IN_USE,
        UNKNOWN
    }

    /** State of an automatic control (focus, exposure, white balance). */
    public enum AutoState {
        INACTIVE(0),
        SCANNING(1),
        LOCKED(2);

        public final int value;

        AutoState(int value) {
            this.value = value;
        }
    }

    /** Region-of-interest mode of the metering. */
    public enum RoiMode {
        DISABLED(0);

        public final int value;

        RoiMode(int value) {
            this.value = value;
        }
    }

    /** Receives the camera's events. */
    public interface Listener {
        void onOpened();

        void onCameraStarted();

        void onDisconnected();

        void onResult(StartCallback result);

        void onCameraError(CameraController.CameraError error);
    }

    public Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }
}
