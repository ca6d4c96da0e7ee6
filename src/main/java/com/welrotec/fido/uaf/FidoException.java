/*
 * An unchecked exception that carries two codes: a FidoErrorCode for the client API and a
 * WelrotecErrorCode for the detail. Each constructor that is given no detail code uses
 * WelrotecErrorCode.ERROR.
 */
package com.welrotec.fido.uaf;

/**
 * Failure of a FIDO operation: the {@link FidoErrorCode} of the UAF client API and the detailed
 * {@link WelrotecErrorCode}.
 */
public class FidoException extends RuntimeException {

    private final FidoErrorCode mFidoError;
    private final WelrotecErrorCode mWelrotecErrorCode;

    /**
     * Has no cause. The message comes from the general constructor, for example "PROTOCOL_ERROR
     * (ERROR)".
     */
    public FidoException(FidoErrorCode fidoError) {
        this(fidoError, WelrotecErrorCode.ERROR, (Throwable) null);
    }

    /**
     * This is the only constructor that takes its own message text. It sets the fields itself and
     * leaves the cause null.
     */
    public FidoException(FidoErrorCode fidoError, String message) {
        super(message);
        mFidoError = fidoError;
        mWelrotecErrorCode = WelrotecErrorCode.ERROR;
    }

    public FidoException(FidoErrorCode fidoError, Throwable cause) {
        this(fidoError, WelrotecErrorCode.ERROR, cause);
    }

    public FidoException(FidoErrorCode fidoError, WelrotecErrorCode welrotecErrorCode) {
        this(fidoError, welrotecErrorCode, (Throwable) null);
    }

    /**
     * Every other constructor except the message one ends here. The message is built as "fidoError
     * (welrotecErrorCode)" from the two enum names.
     */
    public FidoException(FidoErrorCode fidoError, WelrotecErrorCode welrotecErrorCode, Throwable cause) {
        super(fidoError + " (" + welrotecErrorCode + ")", cause);
        mFidoError = fidoError;
        mWelrotecErrorCode = welrotecErrorCode;
    }

    public FidoErrorCode getFidoError() {
        return mFidoError;
    }

    public WelrotecErrorCode getWelrotecErrorCode() {
        return mWelrotecErrorCode;
    }
}
