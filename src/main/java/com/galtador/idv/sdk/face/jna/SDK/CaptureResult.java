package com.galtador.idv.sdk.face.jna.SDK;

import com.sun.jna.Pointer;
import com.sun.jna.Structure;

/**
 * Contains information regarding the current capture.
 *
 * - An instance of this type is given as callback parameter during the capture.
 */
@Structure.FieldOrder({"quadrangle", "qualityCheckResults", "deviceStatusInfo", "numOfFrames","frames"})
public class CaptureResult extends Structure{

    public FrameDataJNA.ByReference frames = new FrameDataJNA.ByReference();
    public int numOfFrames = 0;

    /**
     * A type representing a two-dimensional point.
     */
    @Structure.FieldOrder({"x", "y"})
    public static class Point2d extends Structure {
        /**
         * The x coordinate of the point.
         */
        public double x;
        /**
         * The y coordinate of the point.
         */
        public double y;

        public Point2d() {
            x = 0.0;
            y = 0.0;
        }

        public Point2d(double x, double y) {
            this.x = x;
            this.y = y;
        }
    }

    /**
     * A type representing a quadrangle with each of the four corners specified
     * as a point.
     */
    @Structure.FieldOrder({"topLeft", "topRight", "bottomLeft", "bottomRight"})
    public static class Quadrangle extends Structure {
        public Point2d topLeft;
        public Point2d topRight;
        public Point2d bottomLeft;
        public Point2d bottomRight;

        /** True when all corner coordinates are zero. */
        public boolean isEmpty() {
            return (topLeft.x == 0.0 &&
                    topLeft.y == 0.0 &&
                    topRight.x == 0.0 &&
                    topRight.y == 0.0 &&
                    bottomLeft.x == 0.0 &&
                    bottomLeft.y == 0.0 &&
                    bottomRight.x == 0.0 &&
                    bottomRight.y == 0.0);
        }
    }

    /**
     * Contains the results of the quality checks
     */
    @Structure.FieldOrder({"frontal","eyeOpen","mouthClose","onlyOneFace","noEyeShadow","noGlare","noGlasses","noTintedGlasses","exposure","sharp","hCentered","vCentered", "gaze", "focused", "all"})
    public static class QualityCheckResults extends Structure {
        public boolean frontal;
        public boolean eyeOpen;
        public boolean mouthClose;
        public boolean onlyOneFace;
        public boolean noEyeShadow;
        public boolean noGlare;
        public boolean noGlasses;
        public boolean noTintedGlasses;
        public boolean exposure;
        public boolean sharp;
        public boolean hCentered;
        public boolean vCentered;
        public boolean gaze;
        public boolean focused;
        public boolean all;
    }

    /**
     * Contains information pertaining to device status during capture
     */
    @Structure.FieldOrder({"adjustingFocus", "adjustingExposure", "adjustingWhiteBalance", "uiRotation"})
    public static class DeviceStatusInfo extends Structure {
        public boolean adjustingFocus;
        public boolean adjustingExposure;
        public boolean adjustingWhiteBalance;
        public int uiRotation;
    }

    /**
     * A frame for JNA, contains image and imformation pertaining to the frame
     */
    @Structure.FieldOrder({"image", "imageSize", "timestamp", "quadrangle", "qualityCheckResults"})
    public static class FrameDataJNA extends Structure{
        public static class ByReference extends FrameDataJNA implements Structure.ByReference {}
        public long imageSize = 0L;
        public long timestamp = 0L;
        public QualityCheckResults qualityCheckResults = new QualityCheckResults();
        public Quadrangle quadrangle = new Quadrangle();
        public Pointer image;
    }

    public Quadrangle quadrangle = new Quadrangle();
    public QualityCheckResults qualityCheckResults = new QualityCheckResults();
    public DeviceStatusInfo deviceStatusInfo = new DeviceStatusInfo();
}
