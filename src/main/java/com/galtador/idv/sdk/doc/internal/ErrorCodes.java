package com.galtador.idv.sdk.doc.internal;

/** Codes of the camera failures the capture SDK's native side receives (onCameraError). */
public final class ErrorCodes {
    private ErrorCodes() {
    }

    public enum Error {
        CAMERA_CREATION_FAILED(1),
        CAMERA_START_FAILED(2),
        CAMERA_IN_USE(3),
        CAMERA_FAILURE(4);

        public final int code;

        Error(int code) {
            this.code = code;
        }
    }
}
