/*
 * Declares the native SDK entry points that JNA binds when the class loads. These are setup with
 * URL, token, device info and a callback, and start with a configuration and two callbacks.
 * Per-frame processing and cropping return CaptureResult structures, and there are also release,
 * trigger, stop and finish calls. decodeImage is the only method written in Java; it turns an RGBA
 * byte array into a Bitmap through DocSdkBridge.
 */
package com.galtador.idv.sdk.doc.jna.SDK;

import android.graphics.Bitmap;

import com.sun.jna.Native;
import com.galtador.idv.sdk.doc.internal.DocSdkBridge;

public class NativeSdk {

    static {
        System.loadLibrary("");

        // Native.register binds each native method of this class to the library in JNA direct
        // mapping, so every Java signature must match its native function exactly.
        Native.register(NativeSdk.class, "");
    }

    public static native int initNative(String url, String token, DeviceInfo deviceInfo, InitCallback initCallback);

    public static native int startNative(Configuration configuration,
                                         OnProcessCallback onProcessCallback,
                                         OnSuccessCallback onSuccessCallback);

    public static native CaptureResult processFrameNative(String name, String docometryResplate, Configuration configuration, byte[] data, int width, int heigth);

    public static native CaptureResult cropFrameNative(byte[] data, int size, double[] arr, Configuration configuration);

    public static native int releaseCaptureResult(CaptureResult captureResult);

    public static native int triggerCaptureNative();

    public static native int stopNative();

    public static native int finishNative();

    public static Bitmap decodeImage(int width, int height, byte[] byRGBA){
        return DocSdkBridge.toBitmap(width,height,byRGBA);
    }
}
