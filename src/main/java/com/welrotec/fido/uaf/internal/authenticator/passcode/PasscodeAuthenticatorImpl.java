package com.welrotec.fido.uaf.internal.authenticator.passcode;

import android.content.Context;

import com.welrotec.biometric.crypto.auth.AuthObject;
import com.welrotec.fido.uaf.FidoErrorCode;
import com.welrotec.fido.uaf.FidoException;
import com.welrotec.fido.uaf.WelrotecErrorCode;
import com.welrotec.fido.uaf.authenticator.passcode.PasscodeAuthenticator;
import com.welrotec.fido.uaf.internal.util.ByteArrayUtils;

/**
 * The passcode authenticator: enrols the user's passcode, typed on the passcode
 * keyboard that the callback shows, in the passcode store of the biometric library (under the
 * passcode token's alias). Enrolment asks for the passcode twice (the keyboard compares them).
 * During a registration the token sets an enrol callback: the enrolment then hands it the
 * AuthObject of the new passcode instead of reporting success.
 */
public class PasscodeAuthenticatorImpl extends PasscodeAuthenticator {

    public interface Callback {
        void onPasscodeEnrolled(AuthObject authObject);

        void onError(FidoException e);
    }

    private final Context mContext;
    private final PasscodeAuthenticator.Callback mCallback;
    private Callback mEnrollCallback;

    private PasscodeAuthenticatorImpl(Context context, PasscodeAuthenticator.Callback callback) {
        mContext = context;
        mCallback = callback;
    }

    public static PasscodeAuthenticator of(Context context, PasscodeAuthenticator.Callback callback) {
        return new PasscodeAuthenticatorImpl(context, callback);
    }

    public void setOnPasscodeEnrollCallback(Callback callback) {
        mEnrollCallback = callback;
    }

    private static com.welrotec.biometric.auth.passcode.PasscodeAuthenticator open() {
        return com.welrotec.biometric.auth.passcode.PasscodeAuthenticator.ofAlias(
                com.welrotec.fido.uaf.internal.authenticator.token.passcode.PasscodeAuthenticatorImpl.STORAGE_ALIAS);
    }

    @Override
    public boolean checkIsEnrolled() {
        com.welrotec.biometric.auth.passcode.PasscodeAuthenticator passcode = open();
        try {
            return passcode.isEnrolled();
        } finally {
            passcode.wipe();
        }
    }

    @Override
    public void doEnroll() {
        final Callback enrollCallback = mEnrollCallback;
        mEnrollCallback = null;
        final KeyboardImpl keyboard = KeyboardImpl.of();
        keyboard.setOnFinishCallback(new KeyboardImpl.OnFinishCallback() {
            @Override
            public void onFinish() {
                byte[] typed = keyboard.getPasscode();
                com.welrotec.biometric.auth.passcode.PasscodeAuthenticator passcode = open();
                try {
                    if (!passcode.enroll(typed)) {
                        fail(enrollCallback, new FidoException(FidoErrorCode.UNKNOWN, WelrotecErrorCode.USER_ALREADY_ENROLLED));
                    } else if (enrollCallback != null) {
                        enrollCallback.onPasscodeEnrolled(passcode.authenticate(typed));
                    } else {
                        mCallback.onSuccess();
                    }
                } finally {
                    ByteArrayUtils.wipe(typed);
                    passcode.wipe();
                }
            }
        });
        keyboard.enroll();
        mCallback.onStart(keyboard, new Controller() {
            @Override
            public void cancel() {
                keyboard.reset();
                fail(enrollCallback, new FidoException(FidoErrorCode.USER_CANCELLED));
            }
        });
    }

    /** Not called: the app unenrols through VrkPasscodeAuthenticatorWrapper, which does its own work. */
    @Override
    public void doUnenroll() {
        throw new UnsupportedOperationException();
    }

    private void fail(Callback enrollCallback, FidoException e) {
        if (enrollCallback != null) {
            enrollCallback.onError(e);
        } else {
            mCallback.onError(e);
        }
    }
}
