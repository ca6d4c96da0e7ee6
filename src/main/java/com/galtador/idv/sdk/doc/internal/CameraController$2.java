/*
 * Repeating-preview capture callback that turns each partial and total capture result into 3A
 * status. updateStates maps the result's AF, AE and AWB states to booleans in the controller's
 * atomic flags and to values in its captureState. Once all three have settled, at least 5 seconds
 * have passed since lastTriggerTime and regions have not yet been applied, it clears the metering
 * regions, switches the preview builder to continuous-video focus and reinstalls the repeating
 * request. regionsApplied keeps that switch from repeating on later results.
 */
package com.galtador.idv.sdk.doc.internal;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.hardware.camera2.params.MeteringRectangle;

/**
 * Camera Controller implementation class
 */
final class CameraController$2 extends CameraCaptureSession.CaptureCallback {
    private CameraController controller;

    CameraController$2(CameraController controller) {
        this.controller = controller;
    }


    private void updateStates(CaptureResult result) {

        // -1 stays when the result has no AF mode, or has a mode other than auto or continuous
        // video; for example, continuous-picture focus (4) gives -1.
        int afModeValue = -1;

        Integer afMode = result.get(CaptureResult.CONTROL_AF_MODE);
        Integer afState = result.get(CaptureResult.CONTROL_AF_STATE);
        Integer aeState = result.get(CaptureResult.CONTROL_AE_STATE);
        Integer awbState = result.get(CaptureResult.CONTROL_AWB_STATE);

        // A missing state is treated as settled
        boolean isAwb = awbState == null || awbState == CaptureResult.CONTROL_AWB_STATE_CONVERGED || awbState == CaptureResult.CONTROL_AWB_STATE_LOCKED;
        controller.awbConverged.set(isAwb);
        controller.captureState.setIsWhiteBalanced(isAwb);

        // FLASH_REQUIRED counts as converged, because exposure has settled even though a flash
        // would be needed.
        boolean isAe = aeState == null || aeState == CaptureResult.CONTROL_AE_STATE_CONVERGED || aeState == CaptureResult.CONTROL_AE_STATE_FLASH_REQUIRED || aeState == CaptureResult.CONTROL_AE_STATE_LOCKED;
        controller.aeConverged.set(isAe);
        controller.captureState.setIsExposed(isAe);

        // INACTIVE and NOT_FOCUSED_LOCKED count as settled too, so a lens that is not scanning
        // never holds up the region reset below, even when it is out of focus.
        boolean isAf = afState == null || afState == CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED || afState == CaptureResult.CONTROL_AF_STATE_INACTIVE || afState == CaptureResult.CONTROL_AF_STATE_NOT_FOCUSED_LOCKED || afState == CaptureResult.CONTROL_AF_STATE_PASSIVE_FOCUSED;
        controller.afLocked.set(isAf);
        controller.captureState.setIsFocused(isAf);

        // The raw values 1 and 3 are the camera2 constants for AUTO and CONTINUOUS_VIDEO, so
        // afModeValue just passes the matching value through.
        int afModeAuto = 1;

        if (afMode != null) {

            if (afMode == afModeAuto) {
                afModeValue = CaptureRequest.CONTROL_AF_MODE_AUTO;
            } else if (afMode == 3) {
                afModeValue = CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_VIDEO;
            }
        }

        controller.captureState.setAfMode(afModeValue);

        // Report the 3A states
        controller.captureState.setAfState(afState == null ? CameraControllerBase.AutoState.INACTIVE.value : controller.isAfOk() ? CameraControllerBase.AutoState.LOCKED.value : CameraControllerBase.AutoState.SCANNING.value);
        // As with the AF line above, a missing key gives INACTIVE; otherwise the controller's
        // matching check picks LOCKED or SCANNING.
        controller.captureState.setAeState(aeState == null ? CameraControllerBase.AutoState.INACTIVE.value : controller.isAeConverged() ? CameraControllerBase.AutoState.LOCKED.value : CameraControllerBase.AutoState.SCANNING.value);
        controller.captureState.setAwbState(awbState == null ? CameraControllerBase.AutoState.INACTIVE.value : controller.isAwbOk() ? CameraControllerBase.AutoState.LOCKED.value : CameraControllerBase.AutoState.SCANNING.value);

        // All of these must hold: regions not yet applied, focus not already continuous video, AF,
        // AE and AWB settled, and at least 5000 ms since lastTriggerTime. For example, with
        // lastTriggerTime 10000 the block can run from currentTimeMillis 15000 on.
        if (!controller.regionsApplied.get() && afModeValue != CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_VIDEO && controller.isAfOk() && controller.isAeConverged() && controller.isAwbOk() && controller.lastTriggerTime + 5000L <= System.currentTimeMillis()) {

            // Once 3A has settled, clear the metering regions and switch to continuous focus
            MeteringRectangle emptyRegion = new MeteringRectangle(0, 0, 0, 0, 0);


            // A zero-sized rectangle with weight 0 is ignored by camera2, which leaves metering to
            // the camera. Each region key is set only when the controller reports support for it.
            if (CameraController.isAfRegionSupported(controller))

                CameraController.getPreviewRequestBuilder(controller).set(CaptureRequest.CONTROL_AF_REGIONS, new MeteringRectangle[]{emptyRegion});

            if (CameraController.isAeRegionSupported(controller))

                CameraController.getPreviewRequestBuilder(controller).set(CaptureRequest.CONTROL_AE_REGIONS, new MeteringRectangle[]{emptyRegion});

            if (CameraController.isAwbRegionSupported(controller))

                CameraController.getPreviewRequestBuilder(controller).set(CaptureRequest.CONTROL_AWB_REGIONS, new MeteringRectangle[]{emptyRegion});


            // Once a later result reports continuous-video focus, the condition at the top of this
            // block fails for that result.
            CameraController.getPreviewRequestBuilder(controller).set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_VIDEO);


            try {

                // If the session is null, nothing is restarted, but the ROI mode and
                // regionsApplied below are still updated.
                synchronized (CameraController.getLock(controller)) {

                    if (CameraController.getCaptureSession(controller) != null)
                        CameraController.getCaptureSession(controller).setRepeatingRequest(CameraController.getPreviewRequestBuilder(controller).build(), CameraController.getCaptureCallback(controller), CameraController.getRequestHandler(controller));
                }

            } catch (CameraAccessException e) {

                CameraControllerBase.StartCallback startCallback = CameraControllerBase.StartCallback.ERROR;

                e.getMessage();

                // After a failure the controller is reset and ERROR is reported, but execution
                // continues and still marks the regions as applied.
                controller.resetState();

                if (controller.listener != null)
                    controller.listener.onResult(startCallback);
            }


            //Disable ROI
            controller.captureState.setRoiMode(CameraControllerBase.RoiMode.DISABLED.value);

            controller.regionsApplied.set(true);
        }
    }

    @Override
    public final void onCaptureProgressed(CameraCaptureSession session, CaptureRequest request, CaptureResult partialResult) {

        // Partial results feed the same update, so the flags can change before the frame's total
        // result arrives. Any key missing from a partial result is treated as settled.
        updateStates(partialResult);
    }

    @Override
    public final void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request, TotalCaptureResult result) {

        updateStates(result);
    }
}
