/*
 * Holds the outcome of one document capture: a status code, the full and cropped frame bytes, the
 * four corners of the detected outline, per-check quality flags and camera state. The three nested
 * objects are created along with each result.
 */
package com.galtador.idv.sdk.doc.api;

import android.graphics.PointF;

public class CaptureResult {
    public int errorCode;
    public byte[] fullFrame;
    public byte[] cropFrame;

    public Quadrangle quadrangle = new Quadrangle();
    public QualityCheckResults qualityCheckResults = new QualityCheckResults();
    public DeviceStatusInfo deviceStatusInfo = new DeviceStatusInfo();

    public static class QualityCheckResults {
        public boolean all;
        public boolean darkness;
        public boolean glare;
        public boolean blur;
        public boolean contrast;
        public boolean photocopy;
        @Deprecated
        public boolean noFocused;
    }

    public static class Quadrangle {
        public PointF topLeft;
        public PointF topRight;
        public PointF bottomLeft;
        public PointF bottomRight;

        /**
         * Each corner starts as its own PointF at (0,0), so callers can read corners without null
         * checks unless a field is reassigned.
         */
        public Quadrangle() {
            topLeft = new PointF();
            topRight = new PointF();
            bottomLeft = new PointF();
            bottomRight = new PointF();
        }

        /**
         * True only when all eight coordinates are exactly zero, the state the constructor leaves;
         * one nonzero value, such as topLeft.x = 1, makes it false.
         */
        public boolean isEmpty() {
            return (topLeft.x == 0 && topLeft.y == 0) &&
                    (topRight.x == 0 && topRight.y == 0) &&
                    (bottomLeft.x == 0 && bottomLeft.y == 0) &&
                    (bottomRight.x == 0 && bottomRight.y == 0);
        }
    }

    public static class DeviceStatusInfo {
        public int uiRotation;
        public boolean adjustingFocus;
        public boolean adjustingExposure;
        public boolean adjustingWhiteBalance;
    }
}
