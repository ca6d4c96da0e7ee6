/*
 * Relays face verification events to the UI callback and to a caller-supplied verified callback.
 * Frames pass to a decorator built in the constructor from a user-instructions decorator and an
 * adapter decorator, both given the same UI. Success and error each notify the UI first, then the
 * verified callback.
 */
package com.welrotec.fido.uaf.authenticator.faceprint.internal.token;

import com.welrotec.biometric.crypto.auth.AuthObject;
import com.welrotec.fido.uaf.FidoException;
import com.welrotec.fido.uaf.authenticator.faceprint.internal.FaceIdFrameAdapterDecorator;
import com.welrotec.fido.uaf.authenticator.faceprint.internal.FaceIdFrameDecorator;
import com.welrotec.fido.uaf.authenticator.faceprint.internal.FaceIdFrameUserInstructionsDecorator;
import com.welrotec.fido.uaf.authenticator.faceprint.internal.FaceIdVerifierFacade;
import com.welrotec.fido.uaf.ui.FidoFaceprintUiCallback;
import com.welrotec.fido.uaf.ui.FidoOperationInfo;

import util.codec.EnrollTarget;

class VerifierCallbackDispatcher implements FaceIdVerifierFacade.Callback {

    private final FidoOperationInfo mOpInfo;
    private final FidoFaceprintUiCallback mUi;
    private FaceIdFrameDecorator mFrame;
    private final UserVerifiedCallback mVerifiedCallback;
    /**
     * Set by the first onVerifying call and never reset, so onAuthenticating reaches the UI at
     * most once per dispatcher.
     */
    private boolean isOnAuthenticatingCalled;

    /**
     * Reports a failed attempt with its remaining count, but unlike onError it leaves the verified
     * callback untouched.
     */
    public void onAuthenticationFailed(int remainingAttempts) {
        mUi.onAuthenticationFailed(remainingAttempts);
    }

    interface UserVerifiedCallback {
        void onVerified(AuthObject authObject);

        void onError(FidoException e);
    }

    VerifierCallbackDispatcher(FidoOperationInfo opInfo, FidoFaceprintUiCallback ui, UserVerifiedCallback callback) {
        mOpInfo = opInfo;
        mUi = ui;
        mVerifiedCallback = callback;
        mFrame = new FaceIdFrameUserInstructionsDecorator(ui);
        // The adapter decorator is handed to the instructions decorator, which receives every
        // frame.
        mFrame.decorate(new FaceIdFrameAdapterDecorator(ui));
    }

    @Override
    public void onError(FidoException e) {
        mUi.onError(e);
        mVerifiedCallback.onError(e);
    }

    @Override
    public void onFrameUpdate(EnrollTarget frame) {
        mFrame.onFrameReceived(frame);
    }

    @Override
    public void onSuccess(AuthObject obj) {
        mUi.onSuccess();
        mVerifiedCallback.onVerified(obj);
    }

    @Override
    public void onVerifying(FidoFaceprintUiCallback.Controller controller) {
        // Later calls, such as from repeated verification attempts, are ignored.
        if (!isOnAuthenticatingCalled) {
            isOnAuthenticatingCalled = true;
            mUi.onAuthenticating(mOpInfo, controller);
        }
    }
}
