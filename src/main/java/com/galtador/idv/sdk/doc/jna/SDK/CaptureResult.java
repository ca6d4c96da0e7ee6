/*
 * Mirrors a native capture result as a JNA structure. It holds pointers and sizes for the full and
 * cropped frames, an error code, the detected corner points, device status and quality-check
 * flags. The FieldOrder lists fix the memory layout JNA uses, so they must match the native struct
 * exactly. Nested structures are embedded by value and created in instance initializers, so no
 * nested field is null when JNA reads data into it.
 */
package com.galtador.idv.sdk.doc.jna.SDK;

import com.sun.jna.Pointer;
import com.sun.jna.Structure;

/**
 * The names here must match the public field names; adding or reordering a field without updating
 * this list changes the layout JNA reads.
 */
@Structure.FieldOrder({"fullFrame", "fullFrameSize", "cropFrame", "cropFrameSize", "errorCode", "quadrangle", "deviceStatusInfo", "qualityCheckResults"})
public class CaptureResult extends Structure {
    // fullFrame and cropFrame point to memory outside the Java heap, and each comes with the size
    // field declared right after it.
    public Pointer fullFrame;
    public int fullFrameSize;
    public Pointer cropFrame;
    public int cropFrameSize;
    public int errorCode;

    public Quadrangle quadrangle;
    public DeviceStatusInfo deviceStatusInfo;
    public QualityCheckResults qualityCheckResults;

    @Structure.FieldOrder({"topLeft", "topRight", "bottomLeft", "bottomRight"})
    public static class Quadrangle extends Structure {
        public Point2d topLeft;
        public Point2d topRight;
        public Point2d bottomLeft;
        public Point2d bottomRight;

        {
            topLeft = new Point2d();
            topRight = new Point2d();
            bottomLeft = new Point2d();
            bottomRight = new Point2d();
        }
    }

    @Structure.FieldOrder({"x", "y"})
    public static class Point2d extends Structure {
        public double x;
        public double y;
    }

    @Structure.FieldOrder({"adjustingFocus", "adjustingExposure", "adjustingWhiteBalance", "uiRotation"})
    public static class DeviceStatusInfo extends Structure {
        // JNA maps a Java boolean field to a 4-byte native int by default, so these flags must
        // line up with int-sized fields on the native side.
        public boolean adjustingFocus;
        public boolean adjustingExposure;
        public boolean adjustingWhiteBalance;
        public int uiRotation;

    }

    @Structure.FieldOrder({"all", "contrast", "glare", "darkness", "blur", "photocopy", "noFocused"})
    public static class QualityCheckResults extends Structure {
        public boolean all;
        public boolean contrast;
        public boolean glare;
        public boolean darkness;
        public boolean blur;
        public boolean photocopy;
        public boolean noFocused;
    }

    {
        quadrangle = new Quadrangle();
        deviceStatusInfo = new DeviceStatusInfo();
        qualityCheckResults = new QualityCheckResults();
    }

}
