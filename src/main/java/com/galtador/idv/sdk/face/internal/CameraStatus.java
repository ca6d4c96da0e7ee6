package com.galtador.idv.sdk.face.internal;

/** The codes of the camera states the native side is told about. */
public final class CameraStatus {

    private CameraStatus() {
    }

    /** A camera that failed. */
    public static final class Failure {

        private Failure() {
        }

        /** Why it failed. */
        public static final class Reason {
            public static final int INSTANTIATION_FAILED = 1;
            public static final int CAMERA_FAILURE = 2;

            private Reason() {
            }
        }
    }
}
