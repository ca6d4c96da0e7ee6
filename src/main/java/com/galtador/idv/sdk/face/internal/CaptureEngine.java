/*
 * Bridges the face capture API to the native SDK. init publishes the session's camera through
 * CaptureCore and starts native initialization, start converts the public Configuration and begins
 * native processing, and stop and finish end it. Native results come back through three static
 * callback objects whose delegate fields are reassigned on each init or start, so only the latest
 * caller's callbacks receive them. finish clears the camera reference after the native side has
 * finished, so CaptureCore.hasConverged reports false from then on.
 */
package com.galtador.idv.sdk.face.internal;

import com.galtador.idv.sdk.face.api.CaptureCallback;
import com.galtador.idv.sdk.face.api.Configuration;
import com.galtador.idv.sdk.face.jna.SDK.DeviceInfo;
import com.galtador.idv.sdk.face.jna.SDK.InitCallback;
import com.galtador.idv.sdk.face.jna.SDK.NativeSdk;
import com.galtador.idv.sdk.face.jna.SDK.OnProcessCallback;
import com.galtador.idv.sdk.face.jna.SDK.OnSuccessCallback;

import java.util.UUID;

/**
 * The face capture SDK's calls into its native side. The callback objects live in static fields
 * so they stay reachable for as long as native code may call them.
 */
public final class CaptureEngine {
    /**
     * Shared by every init; its initCallback field is replaced on each call.
     */
    private static final InitCallback nativeInitCallback = new InitCallback();
    private static final OnProcessCallback nativeProcessCallback = new OnProcessCallback();
    private static final OnSuccessCallback nativeSuccessCallback = new OnSuccessCallback();

    private CaptureEngine() {
    }

    /** Hands the session's camera to the native side and initializes it; the result goes to callback. */
    public static int init(String licenseServerUrl, TextureViewHolder<?> preview, CaptureCallback.InitCallback callback) {
        // Copied before initNative, so the camera is already visible to CaptureCore when native
        // code starts. If CameraSession.camera is still null, CaptureCore.hasConverged returns
        // false.
        CaptureCore.cameraController = CameraSession.camera;
        nativeInitCallback.initCallback = callback;
        // The native side gets the app's files directory path and a new random UUID as device
        // identifier, so the identifier differs on every init. The native status code is returned
        // unchanged.
        return NativeSdk.initNative(licenseServerUrl, preview.context.getFilesDir().getPath(),
                new DeviceInfo(UUID.randomUUID().toString()), nativeInitCallback);
    }

    public static int start(Configuration configuration, CaptureCallback.StartCallback callback) {
        // Each native result is converted with ResultMapper before reaching the caller; processed
        // frames and the final success go to different callback methods.
        nativeProcessCallback.onProcessCallback = result -> callback.onProcessedFrame(ResultMapper.convert(result));
        nativeSuccessCallback.onSuccessCallback = result -> callback.onSuccess(ResultMapper.convert(result));
        return NativeSdk.startNative(toNative(configuration), nativeProcessCallback, nativeSuccessCallback);
    }

    /**
     * Copies the thirteen detection modes one field at a time into the native structure. A check
     * added to Configuration.QualityChecks reaches native code only once it is also copied here.
     */
    private static com.galtador.idv.sdk.face.jna.SDK.Configuration toNative(Configuration configuration) {
        com.galtador.idv.sdk.face.jna.SDK.Configuration result = new com.galtador.idv.sdk.face.jna.SDK.Configuration();
        Configuration.QualityChecks from = configuration.qualityChecks;
        com.galtador.idv.sdk.face.jna.SDK.Configuration.QualityChecksJNA to = result.qualityChecks;
        to.frontalDetectionMode = from.frontalDetectionMode;
        to.eyeOpenDetectionMode = from.eyeOpenDetectionMode;
        to.mouthCloseDetectionMode = from.mouthCloseDetectionMode;
        to.onlyOneFaceDetectionMode = from.onlyOneFaceDetectionMode;
        to.noEyeShadowDetectionMode = from.noEyeShadowDetectionMode;
        to.noGlareDetectionMode = from.noGlareDetectionMode;
        to.noGlassesDetectionMode = from.noGlassesDetectionMode;
        to.noTintedGlassesDetectionMode = from.noTintedGlassesDetectionMode;
        to.exposureDetectionMode = from.exposureDetectionMode;
        to.sharpDetectionMode = from.sharpDetectionMode;
        to.hCenteredDetectionMode = from.hCenteredDetectionMode;
        to.vCenteredDetectionMode = from.vCenteredDetectionMode;
        to.gazeDetectionMode = from.gazeDetectionMode;
        return result;
    }

    public static int stop() {
        return NativeSdk.stopNative();
    }

    public static int finish() {
        int result = NativeSdk.finishNative();
        // Cleared only after finishNative returns, so the camera stays reachable while native code
        // shuts down.
        CaptureCore.cameraController = null;
        return result;
    }

    public static void triggerCapture() {
        NativeSdk.triggerCaptureNative();
    }
}
