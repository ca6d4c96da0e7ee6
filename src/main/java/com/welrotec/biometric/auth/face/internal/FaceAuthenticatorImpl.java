/*
 * Wraps one native face authenticator, created under the alias in the constructor and held at
 * nativePointer until wipe releases it. The capture side reports its outcome through
 * EnrollCallback; authenticate and enroll wrap the caller's callback, make the native call that
 * the outcome needs, and then pass the outcome on. Every checked native result goes through check,
 * so a non-zero code becomes a RuntimeException, even inside those callbacks. After wipe,
 * isEnrolled answers false without a native call.
 */
package com.welrotec.biometric.auth.face.internal;

import com.sun.jna.Pointer;
import com.welrotec.biometric.auth.face.FaceAuthenticator;
import com.welrotec.biometric.core.CErrorCode;
import com.welrotec.biometric.core.sc.GBAuthObjectCreateSecureChannel;
import com.welrotec.biometric.core.sc.GBAuthenticatorCreateSecureChannel;
import com.welrotec.biometric.core.sc.GBAuthenticatorEnrollSecureChannel;
import com.welrotec.biometric.core.sc.GBAuthenticatorGetLastLoginTimeStampSecureChannel;
import com.welrotec.biometric.core.sc.GBAuthenticatorGetRetryCountSecureChannel;
import com.welrotec.biometric.core.sc.GBAuthenticatorIncrementRetryCountSecureChannel;
import com.welrotec.biometric.core.sc.GBAuthenticatorIsEnrolledSecureChannel;
import com.welrotec.biometric.core.sc.GBAuthenticatorReleaseSecureChannel;
import com.welrotec.biometric.core.sc.GBAuthenticatorResetRetryCountSecureChannel;
import com.welrotec.biometric.crypto.auth.AuthObject;

import java.io.IOException;

import util.codec.EnrollCallback;
import util.codec.EnrollResult;
import util.codec.LicenseException;
import util.codec.Observable3;
import util.codec.UnenrollListener;
import util.codec.Verifier2;

/**
 * The face authenticator under one alias. The capture SDK compares faces; the native
 * authenticator keeps what follows from it: whether a face is enrolled, the retry count (one
 * try less after a face that does not match, all back after a match), the last login time, and
 * the AuthObject a match hands out.
 */
public class FaceAuthenticatorImpl extends FaceAuthenticator {
    private final String alias;
    private Pointer nativePointer;

    /**
     * A null or empty alias is rejected before any native work. The pointer is read only after
     * check has passed, so a failed create throws instead of leaving a pointer behind.
     */
    public FaceAuthenticatorImpl(String alias) {
        if (alias == null || alias.length() == 0) {
            throw new IllegalArgumentException("alias");
        }
        this.alias = alias;
        GBAuthenticatorCreateSecureChannel create = new GBAuthenticatorCreateSecureChannel();
        create.setAliasString(alias);
        create.setAuthenticatorObjectBuffer();
        check(create.invoke());
        nativePointer = create.getAuthenticatorPointerValue();
    }

    /**
     * GB_ERROR_NONE is 0, so any other code, for example 2, throws "face authenticator call
     * failed: 2".
     */
    private static void check(int result) {
        if (result != CErrorCode.GB_ERROR_NONE.getErrorCode()) {
            throw new RuntimeException("face authenticator call failed: " + result);
        }
    }

    /**
     * The caller learns the outcome only through verifierCallback. A LicenseException from
     * verifier2 is forwarded unchanged as onVerifyError.
     */
    @Override
    public void authenticate(Verifier2 verifier2, int timeout, final VerifierCallback verifierCallback) {
        verifier2.verify(timeout, new EnrollCallback() {
            @Override
            public void onEnrollError(LicenseException enrollError) {
                verifierCallback.onVerifyError(enrollError);
            }

            @Override
            public void onEnrollFinish(EnrollResult enrollResult) {
                if (enrollResult == EnrollResult.SUCCESS) {
                    // The retry count is reset before the AuthObject is made. If either native
                    // call fails, check throws inside the callback and onVerifyCompleted is not
                    // called.
                    GBAuthenticatorResetRetryCountSecureChannel reset = new GBAuthenticatorResetRetryCountSecureChannel();
                    reset.setAuthenticatorPointerValue(nativePointer);
                    check(reset.invoke());
                    verifierCallback.onVerifyCompleted(createAuthObject());
                    return;
                }
                // Only NO_MATCH and MATCH_FAILED advance the native retry count. Every other
                // non-success result reaches onVerifyFailed with the count untouched.
                if (enrollResult == EnrollResult.NO_MATCH || enrollResult == EnrollResult.MATCH_FAILED) {
                    GBAuthenticatorIncrementRetryCountSecureChannel increment = new GBAuthenticatorIncrementRetryCountSecureChannel();
                    increment.setAuthenticatorPointerValue(nativePointer);
                    check(increment.invoke());
                }
                verifierCallback.onVerifyFailed(enrollResult);
            }
        });
    }

    /**
     * The authenticator pointer goes in as the data argument together with the alias. The returned
     * AuthObject belongs to the verifier callback, which wipes it when done.
     */
    private AuthObject createAuthObject() {
        GBAuthObjectCreateSecureChannel create = new GBAuthObjectCreateSecureChannel();
        create.setDataPointerValue(nativePointer);
        create.setAliasString(alias);
        create.setAuthObjectObjectBuffer();
        check(create.invoke());
        return AuthObject.ofPointer(create.getAuthObjectPointerValue());
    }

    /**
     * A LicenseException is forwarded unchanged, and every finished result reaches enrollCallback.
     */
    @Override
    public void enroll(Observable3 observable3, int timeout, final EnrollCallback enrollCallback) {
        observable3.notifyEvent(timeout, new EnrollCallback() {
            @Override
            public void onEnrollError(LicenseException enrollError) {
                enrollCallback.onEnrollError(enrollError);
            }

            @Override
            public void onEnrollFinish(EnrollResult enrollResult) {
                // The native enrollment is recorded only on SUCCESS and before the caller hears of
                // it. A failed native enroll throws, so enrollCallback is then not told of the
                // success.
                if (enrollResult == EnrollResult.SUCCESS) {
                    GBAuthenticatorEnrollSecureChannel enroll = new GBAuthenticatorEnrollSecureChannel();
                    enroll.setAuthenticatorPointerValue(nativePointer);
                    check(enroll.invoke());
                }
                enrollCallback.onEnrollFinish(enrollResult);
            }
        });
    }

    /**
     * No native call is made here; the listener is only handed to observable3.
     */
    @Override
    public void unenroll(Observable3 observable3, UnenrollListener unenrollListener) {
        observable3.setCallback(unenrollListener);
    }

    @Override
    public boolean isEnrolled() {
        if (nativePointer == null) {
            return false;
        }
        GBAuthenticatorIsEnrolledSecureChannel enrolled = new GBAuthenticatorIsEnrolledSecureChannel();
        enrolled.setAuthenticatorPointerValue(nativePointer);
        return enrolled.invoke() != 0;
    }

    @Override
    public int getRetryCount() {
        GBAuthenticatorGetRetryCountSecureChannel retryCount = new GBAuthenticatorGetRetryCountSecureChannel();
        try {
            retryCount.setAuthenticatorPointerValue(nativePointer);
            // A one-element array sizes the output buffer, so element 0 holds the native retry
            // count. The channel's IOException for a missing argument is rethrown unchecked.
            retryCount.setRetryCountIntArray(new int[1]);
            check(retryCount.invoke());
            return retryCount.getRetryCountIntArray()[0];
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public long getLastLoginTimeStamp() {
        GBAuthenticatorGetLastLoginTimeStampSecureChannel timeStamp = new GBAuthenticatorGetLastLoginTimeStampSecureChannel();
        timeStamp.setAuthenticatorPointerValue(nativePointer);
        timeStamp.setTimeStampLongArray(new long[1]);
        check(timeStamp.invoke());
        return timeStamp.getTimeStampLongArray()[0];
    }

    @Override
    public void wipe() {
        // Copying the field to a local and clearing it afterwards makes a second wipe return at
        // once without releasing again.
        Pointer pointer = nativePointer;
        if (pointer == null) {
            return;
        }
        GBAuthenticatorReleaseSecureChannel release = new GBAuthenticatorReleaseSecureChannel();
        release.setAuthenticatorPointerValue(pointer);
        release.invoke();
        nativePointer = null;
    }
}
