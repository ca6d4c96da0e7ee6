package com.galtador.idv.sdk.doc.jna.SDK;

import com.sun.jna.Pointer;
import com.sun.jna.Structure;

/** The document capture configuration as the native side receives it. */
@Structure.FieldOrder({"captureDocuments", "captureDocumentsSize", "detectionMode", "cameraOrientation",
        "darknessDetectionMode", "glareDetectionMode", "blurDetectionMode", "photocopyDetectionMode"})
public class Configuration extends Structure {
    /** Aspect ratios (doubles) of the documents to capture. */
    public Pointer captureDocuments;
    public int captureDocumentsSize;
    public int detectionMode;
    public int cameraOrientation;
    public int darknessDetectionMode;
    public int glareDetectionMode;
    public int blurDetectionMode;
    public int photocopyDetectionMode;
}
