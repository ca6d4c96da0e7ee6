/*
 * Capture callback that finishes an autofocus trigger. When the triggered capture completes, it
 * sets the preview builder's AF trigger back to idle, clears the controller's pending-trigger flag
 * and reinstalls the repeating preview request under the controller's lock. A camera access
 * failure during that reinstall resets the controller and reports ERROR to the listener.
 */
package com.galtador.idv.sdk.doc.internal;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;

/**
 * Camera Controller implementation class
 */
final class CameraController$1 extends CameraCaptureSession.CaptureCallback {
    private CameraController controller;

    CameraController$1(CameraController controller) {
        this.controller = controller;
    }


    @Override
    public final void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request, TotalCaptureResult result) {

        super.onCaptureCompleted(session, request, result);

        // The builder is the one the repeating preview request is built from, so the trigger must
        // go back to idle before it is rebuilt; otherwise every repeated frame would carry the
        // trigger again.
        CameraController.getPreviewRequestBuilder(controller).set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_IDLE);
        controller.afTriggerPending.set(false);

        try {

            // The session is checked and used under the controller lock so it cannot be replaced
            // or cleared between the null check and setRepeatingRequest; a null session means
            // nothing is restarted.
            synchronized (CameraController.getLock(controller)) {

                if (CameraController.getCaptureSession(controller) != null)
                    CameraController.getCaptureSession(controller).setRepeatingRequest(
                            CameraController.getPreviewRequestBuilder(controller).build(),
                            CameraController.getCaptureCallback(controller),
                            controller.backgroundHandler
                    );
            }

        } catch (CameraAccessException e) {

            CameraControllerBase.StartCallback startCallback = CameraControllerBase.StartCallback.ERROR;

            e.getMessage();

            controller.resetState();

            if (controller.listener != null)
                controller.listener.onResult(startCallback);
        }
    }

    @Override
    public final void onCaptureFailed(CameraCaptureSession session, CaptureRequest request, CaptureFailure failure) {

        super.onCaptureFailed(session, request, failure);

        // Only the pending flag is cleared here; the trigger value in the builder is left as it is
        // and no repeating request is reissued.
        controller.afTriggerPending.set(false);
    }
}
