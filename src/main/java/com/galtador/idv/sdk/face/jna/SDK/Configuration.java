/*
 * JNA structure that describes a capture configuration for NativeSdk.startNative. The FieldOrder
 * annotations fix the layout in native memory, so field names and order must match the native
 * struct exactly. The defaults are three frames, autofocus mode 0, orientation 0 and mode 0 for
 * every quality check.
 */
package com.galtador.idv.sdk.face.jna.SDK;

import com.sun.jna.Structure;

/**
 * Specifies the image capture configuration
 */
@Structure.FieldOrder({"numFrames", "qualityChecks", "autoFocusMode","cameraOrientation"})
public class Configuration extends Structure{

    /**
     * Number of frames to capture
     */
    public int numFrames = 3;

    /**
     * Detection mode for each quality check.
     */
    public QualityChecksJNA qualityChecks = new QualityChecksJNA();

    /**
     * Autofocus mode.
     */
    public int autoFocusMode = 0;

    /**
     * Camera orientation
     */
    public int cameraOrientation = 0;

    /**
     * For each quality check, specifies its detection mode.
     */
    @Structure.FieldOrder({"frontalDetectionMode", "eyeOpenDetectionMode", "mouthCloseDetectionMode", "onlyOneFaceDetectionMode", "noEyeShadowDetectionMode", "noGlareDetectionMode", "noGlassesDetectionMode", "noTintedGlassesDetectionMode", "exposureDetectionMode", "sharpDetectionMode", "hCenteredDetectionMode", "vCenteredDetectionMode", "gazeDetectionMode"})
    public static class QualityChecksJNA extends Structure {
        // There is one detection mode per quality check. A field added here must also be added to
        // the FieldOrder list in the same position that the native struct uses, or the later
        // values will be read from the wrong offsets.
        public int frontalDetectionMode = 0;
        public int eyeOpenDetectionMode = 0;
        public int mouthCloseDetectionMode = 0;
        public int onlyOneFaceDetectionMode = 0;
        public int noEyeShadowDetectionMode = 0;
        public int noGlareDetectionMode = 0;
        public int noGlassesDetectionMode = 0;
        public int noTintedGlassesDetectionMode = 0;
        public int exposureDetectionMode = 0;
        public int sharpDetectionMode = 0;
        public int hCenteredDetectionMode = 0;
        public int vCenteredDetectionMode = 0;
        public int gazeDetectionMode = 0;
    }
}
