/*
 * Links the native capture code and the Java camera controller. Native code is told about camera
 * events through the onCamera natives. The static Java methods forward to
 * CaptureCore.cameraController and do nothing when it is null. The static initializer loads native
 * libraries and registers NativeSdk with JNA when the class is first used, before any of these
 * natives can run.
 */
package com.galtador.idv.sdk.face.jna.Camera;

import com.sun.jna.Native;
import com.galtador.idv.sdk.face.api.CaptureResult;
import com.galtador.idv.sdk.face.internal.CaptureCore;
import com.galtador.idv.sdk.face.jna.SDK.NativeSdk;

@SuppressWarnings("unused")
public class NativeCameraProxy {

    /** Camera notifications to the native side */
    public static native void onCameraInit( int result );
    public static native void onCameraStopped( int result );
    public static native void onCameraError( int result );
    public static native void onCameraFrame( MetaImage result );

    public static native boolean isProcessingFrames();


    static {
        // Runs once, on first use of the class, so the libraries are loaded before any native
        // method here is called.
        System.loadLibrary( "" );
        System.loadLibrary( "" );
        Native.register(NativeSdk.class, "");
    }

    public static boolean hasConverged(){
        return CaptureCore.hasConverged();
    }

    public static void startCamera() {
        if( CaptureCore.cameraController != null )
            CaptureCore.cameraController.startCamera();
    }

    public static void stopCamera() {
        if( CaptureCore.cameraController != null )
            CaptureCore.cameraController.stopCamera();

        // Reported even when no controller exists, so native code always hears that the camera
        // stopped.
        onCameraStopped( 0 );
    }

    public static CameraInfo getCameraInfo() {
        // Stays null when no controller is set.
        CameraInfo cameraInfo = null;
        if( CaptureCore.cameraController != null )
            cameraInfo = CaptureCore.cameraController.getCameraInfo();
        return cameraInfo;
    }

    /**
     * Method to specify the ROI, known as region of interest
     *
     * @param quadrangle set the region of interest
     * */
    public static void setROI( CaptureResult.Quadrangle quadrangle ){
        if( CaptureCore.cameraController != null )
            CaptureCore.cameraController.setRoi( quadrangle );
    }

    public static void useDeviceOrientation( boolean b ){
        if( CaptureCore.cameraController != null )
            CaptureCore.cameraController.useDeviceOrientation( b );
    }
}
