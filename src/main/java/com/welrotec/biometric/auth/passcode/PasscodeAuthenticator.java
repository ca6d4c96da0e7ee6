package com.welrotec.biometric.auth.passcode;

import com.welrotec.biometric.auth.passcode.internal.PasscodeAuthenticatorImpl;
import com.welrotec.biometric.crypto.auth.AuthObject;
import com.welrotec.biometric.crypto.auth.Authenticator;

public abstract class PasscodeAuthenticator extends Authenticator {

    /**
     * Authenticates with the given passcode.
     *
     * @param credential passcode, must match the current authenticator passcode.
     * @return authenticated object.
     */
    public abstract AuthObject authenticate(byte[] credential);

    /**
     * Enrolls passcode.
     *
     * @param newCredential passcode.
     * @return true if enroll succeeded.
     */
    public abstract boolean enroll(byte[] newCredential);

    /**
     * Changes passcode.
     *
     * @param authObject result of authenticate.
     * @param newCredential new credential(passcode) to replace old one.
     * @return true if change succeeded.
     */
    public abstract boolean change(AuthObject authObject, byte[] newCredential);

    /**
     * Removes authenticator passcode.
     *
     * @return true if unenroll succeeded.
     */
    public abstract boolean unenroll();

    public static PasscodeAuthenticator ofAlias(String alias) {
        return new PasscodeAuthenticatorImpl(alias);
    }
}
