package com.galtador.idv.sdk.face.internal;

/** The face camera of the running capture, from init until finish. */
public final class CameraSession {
    public static CameraDevice camera;

    /** Which side of the device the camera faces. */
    public enum Facing {
        FRONT,
        BACK
    }

    private CameraSession() {
    }
}
