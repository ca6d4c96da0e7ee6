/*
 * Gives each error of the client API its numeric code, held as a short in value. The codes 0x08,
 * 0x0a and 0x0b have no constant, and UNKNOWN is 0xff.
 */
package com.welrotec.fido.uaf;

/**
 * Error codes of the FIDO UAF client API (FIDO UAF Application API, ErrorCode).
 */
public enum FidoErrorCode {
    NO_ERROR((short) 0x00),
    WAIT_USER_ACTION((short) 0x01),
    INSECURE_TRANSPORT((short) 0x02),
    USER_CANCELLED((short) 0x03),
    UNSUPPORTED_VERSION((short) 0x04),
    NO_SUITABLE_AUTHENTICATOR((short) 0x05),
    PROTOCOL_ERROR((short) 0x06),
    UNTRUSTED_FACET_ID((short) 0x07),
    KEY_DISAPPEARED_PERMANENTLY((short) 0x09),
    AUTHENTICATOR_ACCESS_DENIED((short) 0x0c),
    INVALID_TRANSACTION_CONTENT((short) 0x0d),
    USER_NOT_RESPONSIVE((short) 0x0e),
    INSUFFICIENT_AUTHENTICATOR_RESOURCES((short) 0x0f),
    USER_LOCKOUT((short) 0x10),
    USER_NOT_ENROLLED((short) 0x11),
    UNKNOWN((short) 0xff);

    /**
     * The numeric code. 0xff still fits in a short, so UNKNOWN keeps the value 255 and does not
     * wrap.
     */
    public final short value;

    FidoErrorCode(short value) {
        this.value = value;
    }
}
