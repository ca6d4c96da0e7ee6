/*
 * Maps any exception to an AuthenticatorException carrying a UAF command status and an error code,
 * keeping the original as its cause unless it already is an AuthenticatorException.
 */
package com.welrotec.fido.uaf.internal.authenticator.exception;

import com.welrotec.fido.uaf.WelrotecErrorCode;
import com.welrotec.fido.uaf.internal.authenticator.tag.CommandTag;
import com.welrotec.fido.uaf.internal.authenticator.tag.StatusCode;
import com.welrotec.fido.uaf.internal.storage.FidoStorageException;

public class AuthenticatorExceptionHandler {

    /**
     * Delegates to the two-argument form with a null command tag.
     */
    public static AuthenticatorException convertException(Exception e) {
        AuthenticatorException convertException = convertException(null, e);
        return convertException;
    }

    /**
     * The RuntimeException test runs first, so a runtime exception is reported as a programming
     * error even if it also matches a later type; a null e matches no test and gets the generic
     * ERROR result.
     */
    public static AuthenticatorException convertException(CommandTag commandTag, Exception e) {
        // Runtime errors count as programming errors, authenticator errors pass through unchanged,
        // storage failures become access-denied, anything else is a generic error.
        AuthenticatorException authenticatorException = e instanceof RuntimeException ? new AuthenticatorException(StatusCode.UAF_CMD_STATUS_ERR_UNKNOWN, WelrotecErrorCode.PROGRAMMING_ERROR, e) : e instanceof AuthenticatorException ? (AuthenticatorException) e : e instanceof FidoStorageException ? new AuthenticatorException(StatusCode.UAF_CMD_STATUS_ACCESS_DENIED, WelrotecErrorCode.STORAGE_ERROR, e) : new AuthenticatorException(StatusCode.UAF_CMD_STATUS_ERR_UNKNOWN, WelrotecErrorCode.ERROR, e);
        return authenticatorException;
    }
}
