package com.galtador.idv.sdk.doc.api;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

/** Capture parameters class
 *
 * Defines capture parameters that have to be delivered to Start method.<br/>
 * Default configuration: <br/>
 *   captureDocuments: any ICAO Document (see below)<br/>
 *   detectionMode: MachineLearning<br/>
 *   cameraOrientation: ImageProcessing<br/>
 */
public class Configuration
{
    /** List of documents we are waiting to be captured */
    public List<Document> captureDocuments = Document.DocumentModeICAO;

    // region Detection Mode

    @Retention(RetentionPolicy.SOURCE)
    public @interface DetectionMode {}
    public static final int Interface = 0;
    public static final int MachineLearning = 1;
    public static final int TextBlock = 2;
    /** Detection modes used to detect document frame. */
    public int detectionMode = MachineLearning;

    // endregion

    // region Camera Orientation

    @Retention(RetentionPolicy.SOURCE)
    public @interface CameraOrientationMode {}
    public static final int ImageProcessing = 0;
    public static final int Device = 1;
    /** Camera orientation mode. */
    public int cameraOrientation = ImageProcessing;

    // endregion

    // region QualityChecks

    @Retention(RetentionPolicy.SOURCE)
    public @interface DarknessMode {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface GlareMode {}

    /** Enables the quality check. */
    public static final int Enabled = 0;
    /** Disables the quality check. */
    public static final int Disabled = -1;

    @Retention(RetentionPolicy.SOURCE)
    public @interface BlurMode {}
    public static final int Strict = 1;
    public static final int Relaxed = 0;

    @Retention(RetentionPolicy.SOURCE)
    public @interface PhotocopyMode {}
    public static final int BlackAndWhite = 0;
    public static final int Color = 1;

    public static final int White = 0;

    /** Defines quality check modes. */
    public static class QualityChecks
    {
        /** Quality check to detect if the image is too dark. */
        public int darknessDetectionMode = Enabled;

        /** Quality check to detect glare. */
        public int glareDetectionMode = 1;

        /** Quality check to detect if the document image is blurry. */
        public int blurDetectionMode = 2;

        /** Quality check to detect if the document image is a photocopy or printed. */
        public int photocopyDetectionMode = Disabled;

        QualityChecks() {}
    }
    /** Defines quality check modes. */
    public QualityChecks qualityChecks = new QualityChecks();

    // endregion
}
