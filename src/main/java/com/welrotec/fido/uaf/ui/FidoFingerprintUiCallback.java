package com.welrotec.fido.uaf.ui;

import android.hardware.fingerprint.FingerprintManager;

/**
 * Fingerprint authentication callback that is also told about the FIDO operation being performed.
 */
public abstract class FidoFingerprintUiCallback extends FingerprintManager.AuthenticationCallback {

    /**
     * <p>
     *   Called when fingerprint authentication starts for a FIDO operation.
     * </p>
     *
     * @param fidoOperationInfo information about the FIDO operation
     * @param authenticationStub controls the running fingerprint authentication
     */
    public abstract void onAuthenticating(final FidoOperationInfo fidoOperationInfo, final AuthenticationStub authenticationStub);

    /**
     * Redeclared abstract so every subclass must handle success, instead of inheriting the
     * platform's empty default.
     */
    @Override
    public abstract void onAuthenticationSucceeded(final FingerprintManager.AuthenticationResult result);

    /**
     * Likewise abstract, so errors cannot be ignored silently.
     */
    @Override
    public abstract void onAuthenticationError(final int errorCode, final CharSequence errString);

    /**
     * <p>
     *   Starts, pauses or cancels the fingerprint authentication.
     * </p>
     */
    public interface AuthenticationStub {
        void startAuthentication();

        void cancel();

        /**
         * Pauses without ending the authentication; startAuthentication resumes it.
         */
        void pauseAuthentication();
    }
}
