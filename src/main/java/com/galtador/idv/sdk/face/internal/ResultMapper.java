/*
 * Copies a capture result read through JNA into the SDK's public CaptureResult, one field at a
 * time. convert walks the native frame array and builds each frame with toFrameData, then copies
 * device status, the quadrangle and the quality fields. Frames and the top-level result share the
 * same quadrangle and quality helpers. Image bytes are read from native memory into Java arrays,
 * and coordinates are narrowed to float.
 */
package com.galtador.idv.sdk.face.internal;

import com.galtador.idv.sdk.face.api.CaptureResult;

import java.util.ArrayList;
import java.util.Arrays;

public final class ResultMapper {

    public static CaptureResult convert(com.galtador.idv.sdk.face.jna.SDK.CaptureResult source) {
        CaptureResult result = new CaptureResult();
        // frames starts empty, so callers get a list even when native code reports no frames.
        result.frames = new ArrayList<>();
        // A null pointer or a count of zero skips toArray and leaves the list empty.
        if (source.frames != null && source.numOfFrames > 0) {
            com.galtador.idv.sdk.face.jna.SDK.CaptureResult.FrameDataJNA[] frameDataJNA =
                    (com.galtador.idv.sdk.face.jna.SDK.CaptureResult.FrameDataJNA[]) source.frames.toArray(source.numOfFrames);
            for (com.galtador.idv.sdk.face.jna.SDK.CaptureResult.FrameDataJNA frame : frameDataJNA) {
                result.frames.add(toFrameData(frame));
            }
        }
        // These writes go into the deviceStatusInfo object that CaptureResult already holds. When
        // the source is null, that object keeps its initial values.
        if (source.deviceStatusInfo != null) {
            result.deviceStatusInfo.adjustingFocus = source.deviceStatusInfo.adjustingFocus;
            result.deviceStatusInfo.adjustingExposure = source.deviceStatusInfo.adjustingExposure;
            result.deviceStatusInfo.adjustingWhiteBalance = source.deviceStatusInfo.adjustingWhiteBalance;
            result.deviceStatusInfo.uiRotation = source.deviceStatusInfo.uiRotation;
        }
        // These have no null check, unlike frames and status, so the native result must carry both
        // structs.
        result.quadrangle = toQuadrangle(source.quadrangle);
        result.qualityCheckResults = toQualityCheckResults(source.qualityCheckResults);
        return result;
    }

    private static CaptureResult.FrameData toFrameData(com.galtador.idv.sdk.face.jna.SDK.CaptureResult.FrameDataJNA src) {
        CaptureResult.FrameData dest = new CaptureResult.FrameData();
        if (src.image != null) {
            // Reads imageSize bytes from offset 0 of the native buffer. A null image pointer
            // leaves dest.image unset.
            byte[] jnaArray = src.image.getByteArray(0L, (int) src.imageSize);
            dest.image = Arrays.copyOf(jnaArray, jnaArray.length);
        }
        dest.timestamp = src.timestamp;
        dest.quadrangle = toQuadrangle(src.quadrangle);
        dest.qualityCheckResults = toQualityCheckResults(src.qualityCheckResults);
        return dest;
    }

    /**
     * Writes into the corner objects a new Quadrangle already holds, narrowing each coordinate to
     * float.
     */
    private static CaptureResult.Quadrangle toQuadrangle(com.galtador.idv.sdk.face.jna.SDK.CaptureResult.Quadrangle src) {
        CaptureResult.Quadrangle dest = new CaptureResult.Quadrangle();
        dest.topLeft.x = (float) src.topLeft.x;
        dest.topLeft.y = (float) src.topLeft.y;
        dest.topRight.x = (float) src.topRight.x;
        dest.topRight.y = (float) src.topRight.y;
        dest.bottomLeft.x = (float) src.bottomLeft.x;
        dest.bottomLeft.y = (float) src.bottomLeft.y;
        dest.bottomRight.x = (float) src.bottomRight.x;
        dest.bottomRight.y = (float) src.bottomRight.y;
        return dest;
    }

    /**
     * Copies fifteen fields one to one. all is taken from the native side, not recomputed from the
     * others.
     */
    private static CaptureResult.QualityCheckResults toQualityCheckResults(com.galtador.idv.sdk.face.jna.SDK.CaptureResult.QualityCheckResults src) {
        CaptureResult.QualityCheckResults dest = new CaptureResult.QualityCheckResults();
        dest.frontal = src.frontal;
        dest.eyeOpen = src.eyeOpen;
        dest.mouthClose = src.mouthClose;
        dest.onlyOneFace = src.onlyOneFace;
        dest.noEyeShadow = src.noEyeShadow;
        dest.noGlare = src.noGlare;
        dest.noGlasses = src.noGlasses;
        dest.noTintedGlasses = src.noTintedGlasses;
        dest.exposure = src.exposure;
        dest.sharp = src.sharp;
        dest.hCentered = src.hCentered;
        dest.vCentered = src.vCentered;
        dest.gaze = src.gaze;
        dest.focused = src.focused;
        dest.all = src.all;
        return dest;

    }
}
