/*
 * Turns exceptions raised while working with an authenticator into AsmException values that carry
 * an ASM status code. convertException is the entry point: an AuthenticatorException goes through
 * a version check, an AsmException passes through unchanged, and anything else becomes a general
 * error. For version 1.0 a switch keeps only the access-denied and user-cancelled codes and turns
 * every other code into a general error. Other versions look up the static table, which is filled
 * once when the class loads. Each newly built AsmException takes the source exception as its
 * second argument.
 */
package com.welrotec.fido.uaf.internal.asm;

import com.welrotec.fido.uaf.internal.asm.exception.AsmException;
import com.welrotec.fido.uaf.internal.authenticator.exception.AuthenticatorException;
import com.welrotec.fido.uaf.internal.authenticator.tag.StatusCode;
import com.welrotec.fido.uaf.internal.message.asm.AsmStatusCode;
import com.welrotec.fido.uaf.internal.message.fido.Version;

import java.util.HashMap;
import java.util.Map;

/**
 * This class converts internal authenticator errors into ASM errors.
 */
class AsmErrorFactory {
    /**
     * Only read after the static block fills it. Several command codes (not supported, attestation
     * not supported, invalid params, timeout) collapse to UAF_ASM_STATUS_ERROR, so the mapping is
     * many-to-one and can't be inverted.
     */
    private static final Map<StatusCode, AsmStatusCode> sAuthToAsm = new HashMap<>();

    static {
        sAuthToAsm.put(StatusCode.UAF_CMD_STATUS_OK, AsmStatusCode.UAF_ASM_STATUS_OK);
        sAuthToAsm.put(StatusCode.UAF_CMD_STATUS_ERR_UNKNOWN, AsmStatusCode.UAF_ASM_STATUS_ERROR);
        sAuthToAsm.put(StatusCode.UAF_CMD_STATUS_ACCESS_DENIED,
                AsmStatusCode.UAF_ASM_STATUS_ACCESS_DENIED);
        sAuthToAsm.put(StatusCode.UAF_CMD_STATUS_USER_NOT_ENROLLED,
                AsmStatusCode.UAF_ASM_STATUS_USER_NOT_ENROLLED);
        sAuthToAsm.put(StatusCode.UAF_CMD_STATUS_CANNOT_RENDER_TRANSACTION_CONTENT,
                AsmStatusCode.UAF_ASM_STATUS_CANNOT_RENDER_TRANSACTION_CONTENT);
        sAuthToAsm.put(StatusCode.UAF_CMD_STATUS_USER_CANCELLED,
                AsmStatusCode.UAF_ASM_STATUS_USER_CANCELLED);
        sAuthToAsm.put(StatusCode.UAF_CMD_STATUS_CMD_NOT_SUPPORTED,
                AsmStatusCode.UAF_ASM_STATUS_ERROR);
        sAuthToAsm.put(StatusCode.UAF_CMD_STATUS_ATTESTATION_NOT_SUPPORTED,
                AsmStatusCode.UAF_ASM_STATUS_ERROR);
        sAuthToAsm.put(StatusCode.UAF_CMD_STATUS_PARAMS_INVALID,
                AsmStatusCode.UAF_ASM_STATUS_ERROR);
        sAuthToAsm.put(StatusCode.UAF_CMD_STATUS_KEY_DISAPPEARED_PERMANENTLY,
                AsmStatusCode.UAF_ASM_STATUS_KEY_DISAPPEARED_PERMANENTLY);
        sAuthToAsm.put(StatusCode.UAF_CMD_STATUS_TIMEOUT,
                AsmStatusCode.UAF_ASM_STATUS_ERROR);
        sAuthToAsm.put(StatusCode.UAF_CMD_STATUS_USER_NOT_RESPONSIVE,
                AsmStatusCode.UAF_ASM_STATUS_USER_NOT_RESPONSIVE);
        sAuthToAsm.put(StatusCode.UAF_CMD_STATUS_INSUFFICIENT_RESOURCES,
                AsmStatusCode.UAF_ASM_STATUS_INSUFFICIENT_AUTHENTICATOR_RESOURCES);
        sAuthToAsm.put(StatusCode.UAF_CMD_STATUS_USER_LOCKOUT,
                AsmStatusCode.UAF_ASM_STATUS_USER_LOCKOUT);
    }

    static AsmException convertAuthenticatorExceptionToAsmException(
            Version version, AuthenticatorException authException) {
        AsmException e;
        // Version 1.0 uses its own reduced mapping
        if (version.major() == 1 && version.minor() == 0) {
            e = convertAuthenticatorExceptionToAsmException_v1_0(authException);
        } else {
            e = convertAuthenticatorExceptionToAsmException_v1_1(authException);
        }

        return e;
    }

    static AsmException convertAuthenticatorExceptionToAsmException_v1_0(
            AuthenticatorException authException) {
        AsmException e;

        switch (authException.getStatusCode()) {
            case UAF_CMD_STATUS_ACCESS_DENIED:
                e = new AsmException(AsmStatusCode.UAF_ASM_STATUS_ACCESS_DENIED, authException);
                break;
            case UAF_CMD_STATUS_USER_CANCELLED:
                e = new AsmException(AsmStatusCode.UAF_ASM_STATUS_USER_CANCELLED, authException);
                break;
            // Gives the same result as the default branch. Under 1.0, USER_LOCKOUT or
            // KEY_DISAPPEARED_PERMANENTLY also end up as UAF_ASM_STATUS_ERROR, while the table
            // path keeps their specific ASM codes.
            case UAF_CMD_STATUS_ERR_UNKNOWN:
                e = new AsmException(AsmStatusCode.UAF_ASM_STATUS_ERROR, authException);
                break;
            default:
                e = new AsmException(AsmStatusCode.UAF_ASM_STATUS_ERROR, authException);
        }

        return e;
    }

    static AsmException convertAuthenticatorExceptionToAsmException_v1_1(
            AuthenticatorException authException) {
        // A status code that has no table entry returns null here, so the fallback below keeps
        // errCode from ever being null when the exception is built.
        AsmStatusCode errCode = sAuthToAsm.get(authException.getStatusCode());
        if (errCode == null) {
            errCode = AsmStatusCode.UAF_ASM_STATUS_ERROR;
        }

        AsmException ret = new AsmException(errCode, authException);

        return ret;
    }

    /**
     * Convert any exception into more generic ASM exceptions.
     *
     * @param version Requested version by the ASM.
     * @param exception Exception to convert.
     * @return ASM exception.
     */
    static AsmException convertException(Version version, Exception exception) {
        AsmException ase;
        if (exception instanceof AuthenticatorException) {
            AuthenticatorException authException = (AuthenticatorException) exception;
            ase = convertAuthenticatorExceptionToAsmException(version, authException);
        } else if (exception instanceof AsmException) {
            // Returned as is rather than wrapped again, so its existing status code is kept and
            // the requested version has no effect on it.
            ase = (AsmException) exception;
        } else {
            // Reached by every other exception type, including runtime exceptions, and also by a
            // null argument, because instanceof is false for null.
            ase = new AsmException(AsmStatusCode.UAF_ASM_STATUS_ERROR, exception);
        }

        return ase;
    }
}
