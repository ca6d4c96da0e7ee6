/*
 * Verifies the user with a passcode typed on the SDK keyboard. It unlocks the user's keys with the
 * AuthObject that a successful check returns. verify must succeed before generate or sign, because
 * both need that AuthObject; wipe drops it again. Each verify opens its own passcode authenticator
 * and wipes it on every final outcome: success, lockout or cancel. A retry strategy built on that
 * authenticator decides whether another attempt is allowed.
 */
package com.welrotec.fido.uaf.internal.authenticator.token.passcode;

import com.welrotec.biometric.auth.passcode.PasscodeAuthenticator;
import com.welrotec.biometric.crypto.KeyPairManager;
import com.welrotec.biometric.crypto.auth.AuthObject;
import com.welrotec.fido.uaf.WelrotecErrorCode;
import com.welrotec.fido.uaf.internal.authenticator.exception.AuthenticatorException;
import com.welrotec.fido.uaf.internal.authenticator.passcode.KeyboardImpl;
import com.welrotec.fido.uaf.internal.authenticator.tag.StatusCode;
import com.welrotec.fido.uaf.internal.authenticator.token.AuthenticatorUserVerifier;
import com.welrotec.fido.uaf.internal.authenticator.token.DoubleTimeRetryStrategy;
import com.welrotec.fido.uaf.internal.authenticator.token.RetryStrategy;
import com.welrotec.fido.uaf.internal.util.ByteArrayUtils;
import com.welrotec.fido.uaf.ui.FidoOperationInfo;
import com.welrotec.fido.uaf.ui.FidoPasscodeUiCallback;

/**
 * Verifies the user with the passcode: the UI callback shows the keyboard, the passcode
 * authenticator (stored under the passcode authenticator's alias) checks what the user typed,
 * and the AuthObject it hands out unlocks the user's keys for generate and sign until wiped.
 * A wrong passcode lets the user type again while the retry strategy allows; then it is a lockout.
 */
public class PasscodeUserVerifier extends AuthenticatorUserVerifier {
    private final FidoPasscodeUiCallback mUiCallback;
    private final FidoOperationInfo mOperationInfo;
    private final KeyPairManager mKeyPairManager;
    /**
     * This stays null until verify succeeds and again after wipe; assertNotWiped checks it.
     */
    private AuthObject mAuthObject;

    private PasscodeUserVerifier(FidoPasscodeUiCallback uiCallback, FidoOperationInfo operationInfo) {
        mUiCallback = uiCallback;
        mOperationInfo = operationInfo;
        mKeyPairManager = KeyPairManager.getInstance();
    }

    public static PasscodeUserVerifier newInstance(FidoPasscodeUiCallback uiCallback, FidoOperationInfo operationInfo) {
        return new PasscodeUserVerifier(uiCallback, operationInfo);
    }

    /**
     * Every call returns a new authenticator for the same alias, and the caller must wipe it.
     */
    private static PasscodeAuthenticator open() {
        return PasscodeAuthenticator.ofAlias(PasscodeAuthenticatorImpl.STORAGE_ALIAS);
    }

    void setAuthObject(AuthObject authObject) {
        mAuthObject = authObject;
    }

    @Override
    public boolean isEnrolled() {
        PasscodeAuthenticator passcode = open();
        try {
            return passcode.isEnrolled();
        } finally {
            // The authenticator is wiped even when isEnrolled throws.
            passcode.wipe();
        }
    }

    @Override
    public byte[] generate(String keyName) {
        if (keyName == null) {
            throw new IllegalArgumentException("keyName");
        }
        // Before a successful verify, or after wipe, this throws IllegalStateException instead of
        // generating.
        assertNotWiped();
        return mKeyPairManager.generate(keyName, mAuthObject);
    }

    @Override
    public void deleteKey(String keyName) {
        // Deleting needs no verified user; the key is found by name under the passcode alias.
        mKeyPairManager.remove(keyName, PasscodeAuthenticatorImpl.STORAGE_ALIAS);
    }

    @Override
    public byte[] sign(String keyName, byte[] data) {
        if (keyName == null || data == null) {
            throw new IllegalArgumentException("keyName, data");
        }
        assertNotWiped();
        return mKeyPairManager.sign(keyName, mAuthObject, data);
    }

    @Override
    public void verify(String localKeyId, FidoOperationInfo operationInfo, final Callback callback) {
        final PasscodeAuthenticator passcode = open();
        final RetryStrategy retryStrategy = new DoubleTimeRetryStrategy(passcode);
        // The lockout is checked before the keyboard is shown, so a locked-out user gets
        // USER_LOCKOUT without typing anything.
        if (!retryStrategy.shouldRetry()) {
            passcode.wipe();
            callback.onError(new AuthenticatorException(StatusCode.UAF_CMD_STATUS_USER_LOCKOUT,
                    WelrotecErrorCode.PASSCODE_LOCKOUT));
            return;
        }
        final KeyboardImpl keyboard = KeyboardImpl.of();
        keyboard.enableAuthenticateMode();
        keyboard.setOnFinishCallback(new KeyboardImpl.OnFinishCallback() {
            @Override
            public void onFinish() {
                byte[] typed = keyboard.getPasscode();
                AuthObject authObject;
                try {
                    // The typed bytes are wiped and the keyboard is cleared in finally, even when
                    // authenticate throws.
                    authObject = passcode.authenticate(typed);
                } finally {
                    ByteArrayUtils.wipe(typed);
                    keyboard.clear();
                }
                // A null AuthObject means the passcode was wrong.
                if (authObject != null) {
                    mAuthObject = authObject;
                    keyboard.reset();
                    passcode.wipe();
                    callback.onSuccess();
                } else if (retryStrategy.shouldRetry()) {
                    // The keyboard stays open and shows the retry count. The passcode
                    // authenticator is not wiped, because the next onFinish still uses it.
                    keyboard.authenticationFailed(passcode.getRetryCount());
                } else {
                    keyboard.reset();
                    passcode.wipe();
                    callback.onError(new AuthenticatorException(StatusCode.UAF_CMD_STATUS_USER_LOCKOUT,
                            WelrotecErrorCode.PASSCODE_LOCKOUT));
                }
            }
        });
        // The keyboard is put in authenticate mode before the UI callback gets it to show.
        keyboard.authenticate();
        // The operation info passed to this call comes first; the one given at creation is used
        // only when it is null.
        mUiCallback.onAuthenticating(operationInfo != null ? operationInfo : mOperationInfo, keyboard,
                new FidoPasscodeUiCallback.Controller() {
                    @Override
                    public void cancel() {
                        keyboard.reset();
                        passcode.wipe();
                        // A cancel from the UI ends verification with USER_CANCELLED and the
                        // detail code USER_REJECTED.
                        callback.onError(new AuthenticatorException(StatusCode.UAF_CMD_STATUS_USER_CANCELLED,
                                WelrotecErrorCode.USER_REJECTED));
                    }
                });
    }

    @Override
    public void wipe() {
        if (mAuthObject != null) {
            mAuthObject.wipe();
        }
        // Setting the field to null makes a second wipe do nothing and makes generate and sign
        // fail until the next verify.
        mAuthObject = null;
    }

    @Override
    public void assertNotWiped() {
        if (mAuthObject == null) {
            throw new IllegalStateException("user not verified");
        }
    }
}
