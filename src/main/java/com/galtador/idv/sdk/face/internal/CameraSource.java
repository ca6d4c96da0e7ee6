package com.galtador.idv.sdk.face.internal;

import com.galtador.idv.sdk.face.jna.Camera.MetaImage;

/** A face camera as the capture SDK sees it: the listener its events go to, and their errors. */
public abstract class CameraSource {

    /** Receives the camera's events. */
    public interface Listener {
        void onStart();

        void onError(CameraError error);

        void onFrame(MetaImage image);

        void onStop();
    }

    /** A failure of the camera, with the code the native side is told. */
    public enum CameraError {
        INSTANTIATION_FAILED(CameraStatus.Failure.Reason.INSTANTIATION_FAILED),
        CAMERA_FAILURE(CameraStatus.Failure.Reason.CAMERA_FAILURE);

        public final int code;

        CameraError(int code) {
            this.code = code;
        }
    }

    protected Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }
}
