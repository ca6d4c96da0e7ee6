package com.welrotec.fido.uaf.authenticator.faceprint.internal.token;

import com.welrotec.biometric.crypto.auth.AuthObject;
import com.welrotec.fido.uaf.FidoErrorCode;
import com.welrotec.fido.uaf.FidoException;
import com.welrotec.fido.uaf.WelrotecErrorCode;
import com.welrotec.fido.uaf.authenticator.faceprint.internal.FaceIdVerifierFacade;
import com.welrotec.fido.uaf.internal.authenticator.token.RetryExecutor;
import com.welrotec.fido.uaf.ui.FidoFaceprintUiCallback;

import util.codec.EnrollTarget;

/**
 * Runs one face verification and passes its events to the dispatcher. Whether a failed attempt is
 * retried or reported depends on the RetryExecutor.
 */
public class FaceprintVerifyRunnable implements Runnable {


    private RetryExecutor mRetryExecutor;
    private FaceIdVerifierFacade mVerifier;
    private VerifierCallbackDispatcher mCallbackDispatcher;

    public FaceprintVerifyRunnable(FaceIdVerifierFacade verifier, RetryExecutor executor, VerifierCallbackDispatcher dispatcher) {
        mVerifier = verifier;
        mRetryExecutor = executor;
        mCallbackDispatcher = dispatcher;
    }

    @Override
    public void run() {

        // This check comes before the verifier starts, so a run with no retries left reports a
        // lockout without opening verification.
        if (!mRetryExecutor.shouldRetry()) {
            mCallbackDispatcher.onError(new FidoException(FidoErrorCode.USER_LOCKOUT, WelrotecErrorCode.FACEPRINT_LOCKOUT));
            return;
        }

        mVerifier.verify(new FaceIdVerifierFacade.Callback() {
            /**
             * This method is called every time a frame is received while
             * verification is in progress.
             *
             * @param frame the frame to be handled
             */
            @Override
            public void onFrameUpdate(EnrollTarget frame) {
                mCallbackDispatcher.onFrameUpdate(frame);
            }

            /**
             * This method is called when verification has finished with success.
             *
             * @param obj data generated during authentication
             */
            @Override
            public void onSuccess(AuthObject obj) {
                mCallbackDispatcher.onSuccess(obj);
            }

            /**
             * This method is called when verification has finished with failure.
             * A user cancellation is reported at once; otherwise verification is
             * retried while retries are left, and the error is reported when none are.
             */
            @Override
            public void onError(FidoException e) {

                // A user cancellation is final and is reported even when retries remain. It uses
                // no retry.
                if (e != null && e.getFidoError() == FidoErrorCode.USER_CANCELLED) {
                    mCallbackDispatcher.onError(e);
                    return;
                }

                // The UI gets the remaining count before execute() is called.
                if (mRetryExecutor.shouldRetry()) {
                    if (mCallbackDispatcher != null) {
                        mCallbackDispatcher.onAuthenticationFailed(mRetryExecutor.getRetryLeft());
                    }
                    mRetryExecutor.execute();
                } else {
                    // With no retries left, the last verifier error becomes the final result.
                    mCallbackDispatcher.onError(e);
                }
            }

            @Override
            public void onVerifying(FidoFaceprintUiCallback.Controller controller) {
                mCallbackDispatcher.onVerifying(controller);
            }
        });
    }
}
