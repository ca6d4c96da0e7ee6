/*
 * Carries two error codes for one authenticator failure: a StatusCode for the command's answer and
 * a WelrotecErrorCode for detail. Because it is a RuntimeException, the command code can throw it
 * without declaring it.
 */
package com.welrotec.fido.uaf.internal.authenticator.exception;

import com.welrotec.fido.uaf.WelrotecErrorCode;
import com.welrotec.fido.uaf.internal.authenticator.tag.StatusCode;

/**
 * Failure of an authenticator command: the {@link StatusCode} it answers with and the detailed
 * {@link WelrotecErrorCode}.
 */
public class AuthenticatorException extends RuntimeException {

    private final StatusCode mStatusCode;
    private final WelrotecErrorCode mWelrotecErrorCode;

    /**
     * The two constructors without a WelrotecErrorCode fill in WelrotecErrorCode.ERROR, so
     * getWelrotecErrorCode() is never null for them.
     */
    public AuthenticatorException(StatusCode statusCode, String message) {
        super(message);
        mStatusCode = statusCode;
        mWelrotecErrorCode = WelrotecErrorCode.ERROR;
    }

    public AuthenticatorException(StatusCode statusCode, Throwable cause) {
        super(cause);
        mStatusCode = statusCode;
        mWelrotecErrorCode = WelrotecErrorCode.ERROR;
    }

    /**
     * The exception message comes from welrotecErrorCode.message, so a null code throws
     * NullPointerException here.
     */
    public AuthenticatorException(StatusCode statusCode, WelrotecErrorCode welrotecErrorCode) {
        super(welrotecErrorCode.message);
        mStatusCode = statusCode;
        mWelrotecErrorCode = welrotecErrorCode;
    }

    public AuthenticatorException(StatusCode statusCode, WelrotecErrorCode welrotecErrorCode, Throwable cause) {
        super(welrotecErrorCode.message, cause);
        mStatusCode = statusCode;
        mWelrotecErrorCode = welrotecErrorCode;
    }

    public StatusCode getStatusCode() {
        return mStatusCode;
    }

    public WelrotecErrorCode getWelrotecErrorCode() {
        return mWelrotecErrorCode;
    }
}
