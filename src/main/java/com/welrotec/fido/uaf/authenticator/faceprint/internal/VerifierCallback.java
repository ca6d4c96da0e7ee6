/*
 * Bridges a face verification session's events to a FaceIdVerifierFacade.Callback. The completion,
 * error and failure callbacks each call cleanup first, which passes this object to the verifier's
 * enroll method, and then report the outcome. Success carries the AuthObject, while errors and
 * failures are converted through FaceIdErrorFactory. Every frame is forwarded, and onVerifying is
 * sent once before the first.
 */
package com.welrotec.fido.uaf.authenticator.faceprint.internal;

import com.welrotec.biometric.auth.face.FaceAuthenticator;
import com.welrotec.biometric.crypto.auth.AuthObject;
import com.welrotec.fido.uaf.FidoException;
import com.welrotec.fido.uaf.ui.FidoFaceprintUiCallback;

import util.codec.EnrollResult;
import util.codec.EnrollTarget;
import util.codec.LicenseException;
import util.codec.Verifier2;
import util.codec.VerifyRequest;

/**
 * Forwards face verification events to a {@link FaceIdVerifierFacade.Callback}.
 */
class VerifierCallback implements VerifyRequest, FaceAuthenticator.VerifierCallback {

    /**
     * Cleared on the first frame so onVerifying is sent only once per instance; it is never reset.
     */
    private boolean firstFrame = true;
    private final Verifier2 mVerifier;
    private final FidoFaceprintUiCallback.Controller mController;
    private final FaceIdVerifierFacade.Callback mCallback;

    VerifierCallback(Verifier2 verifier2, FidoFaceprintUiCallback.Controller controller, FaceIdVerifierFacade.Callback callback) {
        mVerifier = verifier2;
        mController = controller;
        mCallback = callback;
    }

    @Override
    public void onVerifyCompleted(final AuthObject authObject) {
        int i = 2 % 2;
        cleanup();
        mCallback.onSuccess(authObject);
    }

    @Override
    public void onVerifyError(final LicenseException e) {
        cleanup();
        FidoException convertToFidoException = FaceIdErrorFactory.convertToFidoException(e);
        mCallback.onError(convertToFidoException);
    }

    @Override
    public void onVerifyFailed(final EnrollResult enrollResult) {
        cleanup();
        mCallback.onError(FaceIdErrorFactory.convertFaceStatus(enrollResult));
    }

    /**
     * Runs before each outcome is reported, so the verifier receives this object before the
     * callback sees the result.
     */
    private void cleanup() {
        mVerifier.enroll(this);
    }

    public void onFrameReceived(EnrollTarget enrollTarget) {
        if (firstFrame) {
            firstFrame = false;
            mCallback.onVerifying(mController);
        }
        mCallback.onFrameUpdate(enrollTarget);
    }
}
