package com.galtador.mobileid.idproof.face;

import com.galtador.idv.sdk.face.api.CaptureResult;
import com.galtador.mobileid.idproof.IdProof;

/**
 * Provides methods to be used as callback during verification phase
 *
 */
public interface VerifyFaceCallback {

    /**
     * This callback is called when verification is aborted because an event occurred
     *
     * @param e an {@link IdProof.Error} reporting an unexpected event occurred during verification
     */
    public void verificationFailed(IdProof.Error e);

    /**
     * This callback is called when a new frame is captured
     *
     * @param frame the captured frame as a byte array
     * @param livenessConfidence a value representing liveness confidence
     * @param prompt an informational {@link FaceCapturePrompt} value regarding verification
     */
    public void verificationCaptured(byte[] frame, float livenessConfidence, FaceCapturePrompt prompt);

    /**
     * This callback is called to serve states and events where progress needs to be reported
     *
     * @param result the {@link CaptureResult} described by this event
     */
    public void verificationScreenChanged(CaptureResult result);

    /**
     * This callback is called if verification succeeded
     */
    public void verificationSuccess();

    /**
     * This callback is called before the actual verification starts
     */
    public void verificationStarted();
}
