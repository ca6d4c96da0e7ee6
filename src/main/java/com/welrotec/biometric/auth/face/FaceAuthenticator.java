/*
 * Declares an Authenticator subtype for face operations that report results through listeners
 * rather than return values. Callers get an instance through ofAlias, which binds the alias to a
 * FaceAuthenticatorImpl.
 */
package com.welrotec.biometric.auth.face;

import com.welrotec.biometric.auth.face.internal.FaceAuthenticatorImpl;
import com.welrotec.biometric.crypto.auth.AuthObject;
import com.welrotec.biometric.crypto.auth.Authenticator;

import util.codec.EnrollResult;
import util.codec.LicenseException;
import util.codec.Observable3;
import util.codec.UnenrollListener;
import util.codec.EnrollCallback;
import util.codec.Verifier2;

public abstract class FaceAuthenticator extends Authenticator {

    /**
     * Receives exactly one of three outcomes: an AuthObject on success, a LicenseException on
     * error, or an EnrollResult on failure.
     */
    public interface VerifierCallback {
        void onVerifyCompleted(AuthObject authObject);

        void onVerifyError(LicenseException licenseException);

        void onVerifyFailed(EnrollResult enrollResult);
    }

    public abstract void authenticate(Verifier2 verifier2, int i, VerifierCallback verifierCallback);

    public abstract void enroll(Observable3 observable3, int i, EnrollCallback enrollCallback);

    public abstract void unenroll(Observable3 observable3, UnenrollListener unenrollListener);

    /**
     * Builds a new instance on each call; nothing is cached per alias.
     */
    public static FaceAuthenticator ofAlias(String alias) {
        return new FaceAuthenticatorImpl(alias);
    }
}
