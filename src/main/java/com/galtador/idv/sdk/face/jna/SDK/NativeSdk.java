package com.galtador.idv.sdk.face.jna.SDK;

import com.sun.jna.Native;

/**
 * The function declarations to load the native code into Java using JNA
 */
@SuppressWarnings("unused")
public class NativeSdk {

    /**
     * Global initialization function.
     */
    public static native int initNative(String key,
                                        String tempDir,
                                        DeviceInfo deviceInfo,
                                        InitCallback initCallback);

    /**
     * This function starts the capture process.
     */

    public static native int startNative(Configuration configuration,
                                         OnProcessCallback onProcess,
                                         OnSuccessCallback onSuccess);

    /**
     * This function stops the capture process.
     */
    public static native int stopNative();

    /**
     * This function triggers an image capture.
     */
    public static native int triggerCaptureNative();

    /**
     * Call this function to finish using the native SDK.
     */
    public static native int finishNative();
    static {
        System.loadLibrary("");
        System.loadLibrary("");
        Native.register(NativeSdk.class, "");
    }

}
