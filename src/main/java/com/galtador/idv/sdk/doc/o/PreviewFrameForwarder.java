/*
 * Passes each camera preview frame to the controller's FrameProcessor, but only while
 * NativeCameraProxy reports that frames are being processed.
 */
package com.galtador.idv.sdk.doc.o;

import android.hardware.Camera;

import com.galtador.idv.sdk.doc.jna.Camera.NativeCameraProxy;

final class PreviewFrameForwarder implements Camera.PreviewCallback {
    private CameraStartTask owner;

    PreviewFrameForwarder(CameraStartTask cameraStartTask) {
        this.owner = cameraStartTask;
    }

    @Override
    public final void onPreviewFrame(byte[] data, Camera camera) {
        if (NativeCameraProxy.isProcessingFrames()) {
            // Frames that arrive while processing is off are dropped without copying. Otherwise
            // the bytes go into frameSource before the processor is told the buffer is ready.
            this.owner.host.frameProcessor.frameSource.copyFrom(data);
            this.owner.host.frameProcessor.onBufferAvailable(this.owner.host.frameProcessor.frameSource);
        }
    }
}
