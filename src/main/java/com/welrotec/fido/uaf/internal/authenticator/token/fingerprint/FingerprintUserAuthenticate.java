/*
 * Unlocks a key store Signature with the fingerprint sensor and reports the result to the caller.
 * The platform callback passes every event on to the optional UI callback first. Only a success or
 * a final error reaches the caller's UserAuthenticateCallback. The stub given to the UI callback
 * decides when the sensor listens. Without a UI callback, listening starts at once.
 */
package com.welrotec.fido.uaf.internal.authenticator.token.fingerprint;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;

import com.welrotec.fido.uaf.WelrotecErrorCode;
import com.welrotec.fido.uaf.internal.authenticator.exception.AuthenticatorException;
import com.welrotec.fido.uaf.internal.authenticator.tag.StatusCode;
import com.welrotec.fido.uaf.internal.authenticator.token.AbstractUserAuthenticate;
import com.welrotec.fido.uaf.ui.FidoFingerprintUiCallback;
import com.welrotec.fido.uaf.ui.FidoOperationInfo;

import java.security.Signature;

/**
 * Lets the user unlock a key store signature with a fingerprint: the UI callback is told that the
 * authentication starts and gets a stub to start, pause or cancel it; the platform's result goes
 * to the UI callback and then to the caller.
 */
public class FingerprintUserAuthenticate extends AbstractUserAuthenticate {

    private final FingerprintManager mFingerprintManager;
    private final FidoFingerprintUiCallback mUiCallback;

    private FingerprintUserAuthenticate(FingerprintManager fingerprintManager, FidoFingerprintUiCallback uiCallback) {
        mFingerprintManager = fingerprintManager;
        mUiCallback = uiCallback;
    }

    /**
     * @throws AuthenticatorException FINGERPRINT_NOT_SUPPORTED when the device has no fingerprint
     *                                hardware
     */
    public static FingerprintUserAuthenticate newInstance(Context context, FidoFingerprintUiCallback uiCallback) {
        // A null context leaves the manager null, so it ends in the same not-supported exception
        // as missing hardware.
        FingerprintManager manager = context == null ? null
                : (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);
        if (manager == null || !manager.isHardwareDetected()) {
            // The UAF status is the generic ERR_UNKNOWN; the detail code FINGERPRINT_NOT_SUPPORTED
            // tells this case apart.
            throw new AuthenticatorException(StatusCode.UAF_CMD_STATUS_ERR_UNKNOWN,
                    WelrotecErrorCode.FINGERPRINT_NOT_SUPPORTED);
        }
        return new FingerprintUserAuthenticate(manager, uiCallback);
    }

    public boolean isEnrolled() {
        return mFingerprintManager.hasEnrolledFingerprints();
    }

    public void authenticate(Signature signature, FidoOperationInfo operationInfo,
                             final UserAuthenticateCallback callback) {
        // The CryptoObject ties the authentication to this Signature, so a key that needs user
        // authentication can sign with it after success.
        final FingerprintManager.CryptoObject cryptoObject = new FingerprintManager.CryptoObject(signature);
        final FingerprintManager.AuthenticationCallback platformCallback = new FingerprintManager.AuthenticationCallback() {
            @Override
            public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                if (mUiCallback != null) {
                    mUiCallback.onAuthenticationSucceeded(result);
                }
                // The UI callback hears of the success before the caller does, so the UI can
                // update before the operation goes on.
                callback.onAuthenticated();
            }

            @Override
            public void onAuthenticationError(int errorCode, CharSequence errString) {
                if (mUiCallback != null) {
                    mUiCallback.onAuthenticationError(errorCode, errString);
                }
                StatusCode status;
                // Platform error codes map onto UAF statuses: both cancel codes give
                // USER_CANCELLED, both lockout codes give USER_LOCKOUT, and a timeout gives
                // USER_NOT_RESPONSIVE. Any other code, such as a hardware error, falls to
                // ERR_UNKNOWN.
                if (errorCode == FingerprintManager.FINGERPRINT_ERROR_CANCELED
                        || errorCode == FingerprintManager.FINGERPRINT_ERROR_USER_CANCELED) {
                    status = StatusCode.UAF_CMD_STATUS_USER_CANCELLED;
                } else if (errorCode == FingerprintManager.FINGERPRINT_ERROR_LOCKOUT
                        || errorCode == FingerprintManager.FINGERPRINT_ERROR_LOCKOUT_PERMANENT) {
                    status = StatusCode.UAF_CMD_STATUS_USER_LOCKOUT;
                } else if (errorCode == FingerprintManager.FINGERPRINT_ERROR_TIMEOUT) {
                    status = StatusCode.UAF_CMD_STATUS_USER_NOT_RESPONSIVE;
                } else {
                    status = StatusCode.UAF_CMD_STATUS_ERR_UNKNOWN;
                }
                // String.valueOf turns a null errString into the text "null" rather than failing.
                callback.onError(new AuthenticatorException(status, String.valueOf(errString)));
            }

            @Override
            public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
                if (mUiCallback != null) {
                    mUiCallback.onAuthenticationHelp(helpCode, helpString);
                }
            }

            // A finger that does not match is not final: the platform keeps listening, so only the
            // UI is told and the caller waits.
            @Override
            public void onAuthenticationFailed() {
                if (mUiCallback != null) {
                    mUiCallback.onAuthenticationFailed();
                }
            }
        };
        FidoFingerprintUiCallback.AuthenticationStub stub = new FidoFingerprintUiCallback.AuthenticationStub() {
            private CancellationSignal mCancellation;

            @Override
            public void startAuthentication() {
                // A start while a live signal exists does nothing, so repeated starts do not
                // register twice. After a pause, the cancelled signal is replaced with a new one,
                // because a cancelled CancellationSignal cannot be reused.
                if (mCancellation == null || mCancellation.isCanceled()) {
                    mCancellation = new CancellationSignal();
                    // With flags 0 and a null handler, the platform uses its default handler for
                    // the callbacks.
                    mFingerprintManager.authenticate(cryptoObject, mCancellation, 0, platformCallback, null);
                }
            }

            @Override
            public void cancel() {
                // Before the first start there is no signal, so cancel does nothing.
                if (mCancellation != null) {
                    mCancellation.cancel();
                }
            }

            @Override
            public void pauseAuthentication() {
                // stops listening for the sensor; startAuthentication listens again
                cancel();
            }
        };
        // With a UI callback, the UI decides when to start listening through the stub.
        if (mUiCallback != null) {
            mUiCallback.onAuthenticating(operationInfo, stub);
        } else {
            stub.startAuthentication();
        }
    }
}
