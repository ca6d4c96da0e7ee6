/*
 * Converts between the public API types and the JNA structures handed to native code. toNative
 * flattens a Configuration: each document's aspect ratio goes into a newly allocated native double
 * array alongside its count, and the detection, quality-check and orientation settings are copied
 * across. fromNative builds a new API CaptureResult from a native one, copying frame bytes out of
 * native memory and copying quadrangle, device status and quality results field by field. Any
 * native part that is null is skipped, leaving the API object's matching fields as they were.
 */
package com.galtador.idv.sdk.doc.o;

import com.sun.jna.Memory;
import com.sun.jna.Native;

import java.util.Arrays;

public final class NativeMapper {

    public static com.galtador.idv.sdk.doc.jna.SDK.Configuration toNative(com.galtador.idv.sdk.doc.api.Configuration config) {
        com.galtador.idv.sdk.doc.jna.SDK.Configuration nativeConfig = new com.galtador.idv.sdk.doc.jna.SDK.Configuration();
        nativeConfig.captureDocumentsSize = config.captureDocuments.size();
        // Sized as count times the native double size; with 8-byte doubles, three documents need 3
        // × 8 = 24 bytes.
        nativeConfig.captureDocuments = new Memory(config.captureDocuments.size() * Native.getNativeSize(Double.TYPE));
        for (int i = 0 ; i < config.captureDocuments.size(); i++) {
            // Element i goes at byte offset i times the double size, so index 2 lands at offset 16
            // with 8-byte doubles.
            nativeConfig.captureDocuments.setDouble(Native.getNativeSize(Double.TYPE) * i, config.captureDocuments.get(i).aspectRatio());
        }
        nativeConfig.detectionMode = config.detectionMode;

        nativeConfig.blurDetectionMode = config.qualityChecks.blurDetectionMode;
        nativeConfig.darknessDetectionMode = config.qualityChecks.darknessDetectionMode;
        nativeConfig.glareDetectionMode = config.qualityChecks.glareDetectionMode;
        nativeConfig.photocopyDetectionMode = config.qualityChecks.photocopyDetectionMode;

        nativeConfig.cameraOrientation = config.cameraOrientation;
        return nativeConfig;
    }

    public static com.galtador.idv.sdk.doc.api.CaptureResult fromNative(com.galtador.idv.sdk.doc.jna.SDK.CaptureResult captureResult) {
        com.galtador.idv.sdk.doc.api.CaptureResult result = new com.galtador.idv.sdk.doc.api.CaptureResult();
        if (captureResult.fullFrame != null) {
            // Copies fullFrameSize bytes from offset 0 of native memory into a Java array, so the
            // size field must not exceed the native buffer.
            byte[] bytes = captureResult.fullFrame.getByteArray(0L, captureResult.fullFrameSize);
            result.fullFrame = Arrays.copyOf(bytes, bytes.length);
        }
        if (captureResult.cropFrame != null) {
            byte[] bytes = captureResult.cropFrame.getByteArray(0L, captureResult.cropFrameSize);
            result.cropFrame = Arrays.copyOf(bytes, bytes.length);
        }
        // Copied unconditionally, unlike the pointer-backed parts around it.
        result.errorCode = captureResult.errorCode;
        if (captureResult.quadrangle != null) {
            // Coordinates are narrowed to float and written into existing nested objects, so the
            // new API CaptureResult must already hold a quadrangle with its four points.
            result.quadrangle.topLeft.x = (float) captureResult.quadrangle.topLeft.x;
            result.quadrangle.topLeft.y = (float) captureResult.quadrangle.topLeft.y;
            result.quadrangle.topRight.x = (float) captureResult.quadrangle.topRight.x;
            result.quadrangle.topRight.y = (float) captureResult.quadrangle.topRight.y;
            result.quadrangle.bottomLeft.x = (float) captureResult.quadrangle.bottomLeft.x;
            result.quadrangle.bottomLeft.y = (float) captureResult.quadrangle.bottomLeft.y;
            result.quadrangle.bottomRight.x = (float) captureResult.quadrangle.bottomRight.x;
            result.quadrangle.bottomRight.y = (float) captureResult.quadrangle.bottomRight.y;
        }
        if (captureResult.deviceStatusInfo != null) {
            // Written into result.deviceStatusInfo rather than assigned, so that nested object
            // must already exist on the new result; the same holds for qualityCheckResults.
            result.deviceStatusInfo.adjustingFocus = captureResult.deviceStatusInfo.adjustingFocus;
            result.deviceStatusInfo.adjustingExposure = captureResult.deviceStatusInfo.adjustingExposure;
            result.deviceStatusInfo.adjustingWhiteBalance = captureResult.deviceStatusInfo.adjustingWhiteBalance;
            result.deviceStatusInfo.uiRotation = captureResult.deviceStatusInfo.uiRotation;
        }
        if (captureResult.qualityCheckResults != null){
            result.qualityCheckResults.all = captureResult.qualityCheckResults.all;
            result.qualityCheckResults.contrast = captureResult.qualityCheckResults.contrast;
            result.qualityCheckResults.glare = captureResult.qualityCheckResults.glare;
            result.qualityCheckResults.darkness = captureResult.qualityCheckResults.darkness;
            result.qualityCheckResults.blur = captureResult.qualityCheckResults.blur;
            result.qualityCheckResults.photocopy = captureResult.qualityCheckResults.photocopy;
            result.qualityCheckResults.noFocused = captureResult.qualityCheckResults.noFocused;
        }
        return result;
    }
}
