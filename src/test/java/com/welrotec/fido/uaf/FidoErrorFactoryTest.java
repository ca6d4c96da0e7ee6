/*
 * Checks how FidoErrorFactory turns ASM outcomes into FIDO errors, with plain JUnit and no Android
 * runner. One test maps ASM status codes straight to FidoErrorCode values. Another converts an
 * AsmException and checks that the FidoException keeps its Welrotec code and holds the
 * AsmException as its cause. The last covers any other exception, which falls back to a default,
 * and a FidoException, which passes through unchanged.
 */
package com.welrotec.fido.uaf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.welrotec.fido.uaf.internal.asm.exception.AsmException;
import com.welrotec.fido.uaf.internal.client.FidoErrorFactory;
import com.welrotec.fido.uaf.internal.message.asm.AsmStatusCode;

import org.junit.Test;

/** How the client turns ASM failures into the FIDO errors that the UI and the app see. */
public class FidoErrorFactoryTest {

    @Test
    public void asmStatusCodesMapToFidoErrorCodes() {
        // The OK status maps to NO_ERROR, so a successful ASM call is not reported as a failure.
        assertEquals(FidoErrorCode.NO_ERROR, FidoErrorFactory.converAsmCodeToFidoCode(AsmStatusCode.UAF_ASM_STATUS_OK));
        assertEquals(FidoErrorCode.USER_LOCKOUT, FidoErrorFactory.converAsmCodeToFidoCode(AsmStatusCode.UAF_ASM_STATUS_USER_LOCKOUT));
        assertEquals(FidoErrorCode.AUTHENTICATOR_ACCESS_DENIED,
                FidoErrorFactory.converAsmCodeToFidoCode(AsmStatusCode.UAF_ASM_STATUS_ACCESS_DENIED));
        // A disconnected authenticator is reported as having no suitable authenticator, not as an
        // access problem.
        assertEquals(FidoErrorCode.NO_SUITABLE_AUTHENTICATOR,
                FidoErrorFactory.converAsmCodeToFidoCode(AsmStatusCode.UAF_ASM_STATUS_AUTHENTICATOR_DISCONNECTED));
    }

    @Test
    public void asmExceptionKeepsItsDetailAndCause() throws Exception {
        AsmException cancelled = new AsmException(AsmStatusCode.UAF_ASM_STATUS_USER_CANCELLED, WelrotecErrorCode.USER_REJECTED);
        // The cancel status becomes USER_CANCELLED, and the Welrotec detail is carried over from
        // the AsmException unchanged.
        FidoException converted = FidoErrorFactory.convertException(cancelled);
        assertEquals(FidoErrorCode.USER_CANCELLED, converted.getFidoError());
        assertEquals(WelrotecErrorCode.USER_REJECTED, converted.getWelrotecErrorCode());
        assertSame(cancelled, converted.getCause());

        // The status here is only the generic error, yet the test expects UNSUPPORTED_VERSION, so
        // the VERSION_NOT_SUPPORTED detail code decides the FIDO error.
        AsmException oldVersion = new AsmException(AsmStatusCode.UAF_ASM_STATUS_ERROR, WelrotecErrorCode.VERSION_NOT_SUPPORTED);
        assertEquals(FidoErrorCode.UNSUPPORTED_VERSION, FidoErrorFactory.convertException(oldVersion).getFidoError());
    }

    @Test
    public void otherFailuresAreUnknown() {
        // An exception that is not from the ASM becomes UNKNOWN, with PROGRAMMING_ERROR as its
        // Welrotec code.
        FidoException fromBug = FidoErrorFactory.convertException(new IllegalStateException("bug"));
        assertEquals(FidoErrorCode.UNKNOWN, fromBug.getFidoError());
        assertEquals(WelrotecErrorCode.PROGRAMMING_ERROR, fromBug.getWelrotecErrorCode());

        FidoException already = new FidoException(FidoErrorCode.USER_CANCELLED);
        // assertSame requires the very same object back, not a rewrapped copy.
        assertSame(already, FidoErrorFactory.convertException(already));
    }
}
