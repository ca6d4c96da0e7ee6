/*
 * Maps each command status name to the short value carried in a response, which getValue()
 * returns.
 */
package com.welrotec.fido.uaf.internal.authenticator.tag;

/**
 * Status codes of the UAF authenticator commands (TAG_STATUS_CODE).
 */
public enum StatusCode {
    UAF_CMD_STATUS_OK((short) 0x00),
    UAF_CMD_STATUS_ERR_UNKNOWN((short) 0x01),
    UAF_CMD_STATUS_ACCESS_DENIED((short) 0x02),
    UAF_CMD_STATUS_USER_NOT_ENROLLED((short) 0x03),
    UAF_CMD_STATUS_CANNOT_RENDER_TRANSACTION_CONTENT((short) 0x04),
    UAF_CMD_STATUS_USER_CANCELLED((short) 0x05),
    UAF_CMD_STATUS_CMD_NOT_SUPPORTED((short) 0x06),
    UAF_CMD_STATUS_ATTESTATION_NOT_SUPPORTED((short) 0x07),
    UAF_CMD_STATUS_PARAMS_INVALID((short) 0x08),
    UAF_CMD_STATUS_KEY_DISAPPEARED_PERMANENTLY((short) 0x09),
    UAF_CMD_STATUS_TIMEOUT((short) 0x0a),
    /**
     * The values skip 0x0b to 0x0d, so from here on the ordinal no longer matches the value: this
     * constant's ordinal is 11 but its value is 0x0e (14). Use getValue(), not ordinal().
     */
    UAF_CMD_STATUS_USER_NOT_RESPONSIVE((short) 0x0e),
    UAF_CMD_STATUS_INSUFFICIENT_RESOURCES((short) 0x0f),
    UAF_CMD_STATUS_USER_LOCKOUT((short) 0x10);

    private final short mValue;

    StatusCode(short value) {
        mValue = value;
    }

    public short getValue() {
        return mValue;
    }
}
