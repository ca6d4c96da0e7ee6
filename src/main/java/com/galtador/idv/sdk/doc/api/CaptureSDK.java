/*
 * Exposes the public document-capture API, which mostly forwards to DocSdkBridge. init checks its
 * arguments and the device, builds the camera holders and stores a new CameraController in the
 * static CameraController.camera field before handing off to the bridge. If a check fails, init
 * reports the failure through the callback instead. finish releases and clears that same static
 * camera. cropFrame and processImage keep IDVLog initialised only for the length of their bridge
 * call. Every method also updates the shared static counters state and stateCounter.
 */
package com.galtador.idv.sdk.doc.api;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.TextureView;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.galtador.idv.sdk.doc.jna.Camera.NativeCameraProxy;
import com.galtador.idv.sdk.doc.o.CaptureHolder;
import com.galtador.idv.sdk.doc.o.CharMixer;
import com.galtador.idv.sdk.doc.jna.Logger.IDVLog;
import com.galtador.idv.sdk.doc.internal.CameraController;
import com.galtador.idv.sdk.doc.internal.DocSdkBridge;
import com.galtador.idv.sdk.doc.internal.ErrorCodes;
import com.galtador.idv.sdk.doc.internal.SessionListener;
import com.galtador.idv.sdk.doc.o.TextureViewHolder;

import java.util.Objects;

public class CaptureSDK
{
    // Counters updated throughout the class to vary the control flow
    private static int state, stateCounter = 1;

/** This method performs basic SDK initialization.
 *
 * @param publicKey           the public key
 * @param cameraView          the camera texture view that will be used for capture
 * @param callback            this function will be called when the initialization process terminates
 *
 */
public <T extends TextureView> void init(String publicKey, T cameraView, CaptureCallback.InitCallback callback) {
    // A null publicKey throws NullPointerException before any logging or camera work starts; the
    // message text is built by decode at call time.
    Objects.requireNonNull(publicKey, decode("", "", -55905654 - (ViewConfiguration.getFadingEdgeLength() >> 16), (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 50071), "").intern());
    int packedPositionGroup = ExpandableListView.getPackedPositionGroup(0L);
    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
    Objects.requireNonNull(cameraView, decode("", "", packedPositionGroup, (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 53959), "").intern());
    Objects.requireNonNull(callback, decode("", "", KeyEvent.getDeadChar(0, 0), (char) (-16712450 - Color.rgb(0, 0, 0)), "").intern());
    // The Context comes from the camera view, so it is available only after cameraView has passed
    // its null check.
    Context context = cameraView.getContext();
    long threadTime = SystemClock.currentThreadTimeMillis();
    int threadTimeSign = threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1;
    int otherType = 1;
    float fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
    Objects.requireNonNull(context, decode("", "", 1 - threadTimeSign, (char) (fraction > 0.0f ? 1 : fraction == 0.0f ? 0 : -1), "").intern());
    // The logger is started before the device checks, so it is already running on both the success
    // and the failure paths.
    IDVLog.init();
    // The capture holder wraps the view, and the check holder wraps the capture holder; the match
    // test below reads that holder back through check.capture.
    TextureViewHolder capture = new TextureViewHolder<>(cameraView);
    CaptureHolder check = new CaptureHolder(capture);
    int errorCode;
    // The checks run in a fixed order: SDK level first (error 1), then device support, then the
    // capture match (error 3). The first check that fails decides the code.
    if (!CaptureHolder.checkSdkLevel(CaptureHolder.getSdkInt())) {
        errorCode = 1;
    } else {
        boolean deviceSupported = CaptureHolder.isAllowed(CaptureHolder.getSystemProperty());
        // errorCode starts at 2 for an unsupported device and becomes 4 only when stateCounter +
        // 101 is odd. With the initial stateCounter of 1, the sum is 102, so the code stays 2.
        errorCode = 2;
        if (!deviceSupported) {
            int i = stateCounter + 101;
            state = i % 128;
            if (i % 2 != 0) {
                errorCode = 4;
            }
        } else if (!CaptureHolder.matchesCapture(check.capture)) {
            int i = stateCounter + 121;
            state = i % 128;
            if (i % 2 == 0) {
                errorCode = 3;
            }
        } else {
            // A code of 0 is reached only when all three checks pass.
            errorCode = 0;
        }
    }
    if (errorCode == 0) {
        CameraController.CameraType cameraType = CameraController.CameraType.selected;
        try {
            // The standard camera type maps to mode 0; any other selected type maps to mode 1.
            int cameraMode = cameraType == CameraController.CameraType.standard ? 0 : otherType;
            // The controller is kept in a static field, so it is shared with finish, which
            // releases it and sets it back to null.
            CameraController.camera = new CameraController(capture, cameraMode, false);
        } catch (InstantiationException e) {
            // Camera construction failure is reported through the native proxy with the
            // CAMERA_CREATION_FAILED code; init itself keeps going.
            NativeCameraProxy.onCameraError(ErrorCodes.Error.CAMERA_CREATION_FAILED.code);
        }
        CameraController.camera.setListener(new SessionListener());
        // On this path, init does not call the callback itself; the callback is passed on to the
        // bridge together with the key and the capture holder.
        DocSdkBridge.initSdk(publicKey, capture, callback);
        return;
    }
    // The 256 bit flags the error code reported for a failed check, for example 1 | 256 = 257 for
    // the SDK level and 3 | 256 = 259 for a capture mismatch.
    callback.onInit(false, errorCode | 256);
}

/** This method starts capture session
 *
 * @param configuration  capture parameters
 * @param callback       this function will be called when processing is completed
 *
 * @return the result code
 */
public int start(final Configuration configuration, final CaptureCallback.StartCallback callback)
{
    state = (stateCounter + 31) % 128;
    Objects.requireNonNull(configuration, decode("", "", -1470941589 - (ViewConfiguration.getLongPressTimeout() >> 16), (char) (-1 - TextUtils.lastIndexOf("", '0', 0)), "").intern());
    int notFound = -1 - TextUtils.indexOf("", '0', 0);
    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
    Objects.requireNonNull(callback, decode("", "", notFound, (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 64765), "").intern());
    // The result code comes from the bridge unchanged; completion is reported later through the
    // callback.
    int result = DocSdkBridge.startSdk(configuration, callback);
    int i = stateCounter + 57;
    state = i % 128;
    if (i % 2 != 0) {
        int failure = 99 / 0;
    }
    return result;
}

/** This method stops capture session
 *
 * @return the result code
 */
public int stop()
{
    state = (stateCounter + 75) % 128;
    // Only the bridge session is stopped here; the camera controller and the logger stay alive
    // until finish.
    int result = DocSdkBridge.stopSdk();
    state = (stateCounter + 63) % 128;
    return result;
}


/** This method releases the camera session and the logger held by the SDK.
 *
 *  @return the result code
 */
public int finish()
{
    state = (stateCounter + 33) % 128;
    // The bridge session is finished before the camera is released, and the logger is shut down
    // last.
    int result = DocSdkBridge.finishSdk();
    if (CameraController.camera != null) {
        state = (stateCounter + 99) % 128;
        CameraController.camera.releaseCamera();
        // Clearing the field makes a second call to finish skip the release.
        CameraController.camera = null;
        state = (stateCounter + 83) % 128;
    }
    IDVLog.finish();
    return result;
}

/**
 * Triggers a capture in the running capture session.
 */
public void triggerCapture() {
    int i = state + 119;
    stateCounter = i % 128;
    // The call goes straight to the bridge; nothing here checks whether a session was started.
    DocSdkBridge.triggerCapture();
    if (i % 2 == 0) {
        throw null;
    }
    state = (stateCounter + 47) % 128;
}

/** This method crops the given image to the given quadrangle.
 *
 * @param pixels         image data
 * @param quad           set of four points representing area for cropping
 * @param options        capture parameters
 *
 * @return               capture result
 */
public CaptureResult cropFrame(final byte[] pixels, final CaptureResult.Quadrangle quad, final Configuration options)
{
    stateCounter = (state + 47) % 128;
    // The logger is active only around the bridge call, so cropFrame can be used without init.
    IDVLog.init();
    CaptureResult result = DocSdkBridge.cropFrame(pixels, quad, options);
    IDVLog.finish();
    int i = state + 61;
    stateCounter = i % 128;
    if (i % 2 == 0) {
        int failure = 46 / 0;
    }
    return result;
}

/** This method processes a previously captured image.
 *
 * @param context        context
 * @param publicKey      public key
 * @param options        capture parameters
 * @param inBitmap       image to process
 *
 * @return               capture result
 */
public CaptureResult processImage(final Context context, final String publicKey, final Configuration options, final Bitmap inBitmap)
{
    // Both branches make the same init, process and finish sequence; the one taken depends on
    // whether state + 103 is even.
    int i = state + 103;
    stateCounter = i % 128;
    CaptureResult result;
    if (i % 2 == 0) {
        IDVLog.init();
        result = DocSdkBridge.processFrame(context, publicKey, options, inBitmap);
        IDVLog.finish();
        int failure = 33 / 0;
    } else {
        IDVLog.init();
        result = DocSdkBridge.processFrame(context, publicKey, options, inBitmap);
        IDVLog.finish();
    }
    return result;
}


/**
 * xorKeyChar, xorKeyLong and xorKeyInt are XORed into every output character in decode.
 */
private static char xorKeyChar;

/**
 * In decode, the XOR with this long is cast to int and then to char, so only its low 16 bits
 * affect the result.
 */
private static long xorKeyLong = 107037658923652002L;

private static int xorKeyInt;

/** Decodes an obfuscated string. */
private static String decode(String encoded, String key, int offsetDelta, char keyMask, String offsets)
{
    Object offsetsValue = offsets;
    Object keyValue = key;
    Object encodedValue = encoded;
    if (offsets != null) {
        int i = stateCounter + 53;
        state = i % 128;
        if (i % 2 != 0) {
            offsets.toCharArray();
            ((CaptureSDK) null).superHashCode();
            throw null;
        }
        offsetsValue = offsets.toCharArray();
    }
    char[] offsetChars = (char[]) offsetsValue;
    char[] keyChars = (char[]) (key != null ? key.toCharArray() : keyValue);
    if (encoded != null) {
        int i = stateCounter + 5;
        state = i % 128;
        if (i % 2 != 0) {
            encoded.toCharArray();
            ((CaptureSDK) null).superHashCode();
            throw null;
        }
        encodedValue = encoded.toCharArray();
    }
    char[] encodedChars = (char[]) encodedValue;
    // Cloning keeps the caller's arrays unchanged while CharMixer.mix rewrites the state on each
    // step.
    char[] keyState = (char[]) keyChars.clone();
    char[] offsetState = (char[]) offsetChars.clone();
    int j = 0;
    keyState[0] = (char) (keyMask ^ keyState[0]);
    offsetState[2] += (char) offsetDelta;
    int length = encodedChars.length;
    char[] res = new char[length];
    for (; j < length; j++) {
        CharMixer.mix(keyState, offsetState, j);
        res[j] = (char) (int) (encodedChars[j] ^ keyState[(j + 3) % 4] ^ xorKeyLong ^ xorKeyInt ^ xorKeyChar);
    }
    return new String(res);
}

/**
 * Returns Object's hashCode for this instance, bypassing any override.
 */
private int superHashCode()
{
    return super.hashCode();
}

/**
 * Because it is a static final String initialised with a literal, this is a compile-time constant,
 * so code that reads it compiles the value in directly.
 */
public static final String version = "";
}
