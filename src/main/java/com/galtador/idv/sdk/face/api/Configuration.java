package com.galtador.idv.sdk.face.api;

/**
 * Face capture parameters: the detection mode of each quality check (0 disables a check).
 */
public class Configuration {

    /** Which camera the capture uses. */
    public enum CameraSide {
        FRONT,
        BACK
    }

    /** For each quality check, its detection mode. */
    public static class QualityChecks {
        public int frontalDetectionMode;
        public int eyeOpenDetectionMode;
        public int mouthCloseDetectionMode;
        public int onlyOneFaceDetectionMode;
        public int noEyeShadowDetectionMode;
        public int noGlareDetectionMode;
        public int noGlassesDetectionMode;
        public int noTintedGlassesDetectionMode;
        public int exposureDetectionMode;
        public int sharpDetectionMode;
        public int hCenteredDetectionMode;
        public int vCenteredDetectionMode;
        public int gazeDetectionMode;
    }

    public QualityChecks qualityChecks = new QualityChecks();
}
