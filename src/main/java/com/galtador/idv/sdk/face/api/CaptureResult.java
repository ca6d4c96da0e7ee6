/*
 * Holds what a face capture reports: the face outline as four corner points, a set of pass/fail
 * quality checks, camera status flags, and a list of per-frame records. Each nested object is
 * created along with its owner, so it starts non-null with points at (0,0) and every flag false.
 * Only frames starts out null.
 */
package com.galtador.idv.sdk.face.api;

import android.graphics.PointF;

import java.util.ArrayList;

public class CaptureResult {
    public static class Quadrangle {
        public PointF topLeft = new PointF();
        public PointF topRight = new PointF();
        public PointF bottomLeft = new PointF();
        public PointF bottomRight = new PointF();

        /**
         * True only when all four corners sit at the origin, which is the state a new Quadrangle
         * starts in; a single nonzero coordinate makes it non-empty.
         */
        public boolean isEmpty() {
            return topLeft.x == 0 && topLeft.y == 0
                    && topRight.x == 0 && topRight.y == 0
                    && bottomLeft.x == 0 && bottomLeft.y == 0
                    && bottomRight.x == 0 && bottomRight.y == 0;
        }
    }
    public static class FrameData {
        public long timestamp;
        public Quadrangle quadrangle = new Quadrangle();
        public QualityCheckResults qualityCheckResults = new QualityCheckResults();
        /**
         * Left null unless assigned; no image buffer is allocated here.
         */
        public byte[] image;
    }
    public static class QualityCheckResults {
        public boolean onlyOneFace;
        public boolean frontal;
        public boolean vCentered;
        public boolean hCentered;
        public boolean eyeOpen;
        public boolean noGlare;
        public boolean noGlasses;
        public boolean noTintedGlasses;
        public boolean mouthClose;
        public boolean gaze;
        public boolean noEyeShadow;
        @Deprecated public boolean focused;
        public boolean sharp;
        public boolean exposure;
        public boolean all;
    }
    public static class DeviceStatusInfo {
        public int uiRotation;
        public boolean adjustingFocus;
        public boolean adjustingExposure;
        public boolean adjustingWhiteBalance;
    }
    public Quadrangle quadrangle = new Quadrangle();
    public QualityCheckResults qualityCheckResults = new QualityCheckResults();
    public DeviceStatusInfo deviceStatusInfo = new DeviceStatusInfo();
    public ArrayList<FrameData> frames;
}
