/*
 * Pairs each status that an ASM response can report with its short code, kept in the public field
 * value. The codes skip some numbers, so a status's code and its ordinal() differ after the fifth
 * constant.
 */
package com.welrotec.fido.uaf.internal.message.asm;

/**
 * Status codes of ASM responses (FIDO UAF ASM API, StatusCode).
 */
public enum AsmStatusCode {
    UAF_ASM_STATUS_OK((short) 0x00),
    UAF_ASM_STATUS_ERROR((short) 0x01),
    UAF_ASM_STATUS_ACCESS_DENIED((short) 0x02),
    UAF_ASM_STATUS_USER_CANCELLED((short) 0x03),
    UAF_ASM_STATUS_CANNOT_RENDER_TRANSACTION_CONTENT((short) 0x04),
    UAF_ASM_STATUS_KEY_DISAPPEARED_PERMANENTLY((short) 0x09),
    UAF_ASM_STATUS_AUTHENTICATOR_DISCONNECTED((short) 0x0b),
    UAF_ASM_STATUS_USER_NOT_RESPONSIVE((short) 0x0e),
    UAF_ASM_STATUS_INSUFFICIENT_AUTHENTICATOR_RESOURCES((short) 0x0f),
    UAF_ASM_STATUS_USER_LOCKOUT((short) 0x10),
    UAF_ASM_STATUS_USER_NOT_ENROLLED((short) 0x11);

    /**
     * Use this rather than ordinal(): the values jump from 0x04 to 0x09, so
     * UAF_ASM_STATUS_KEY_DISAPPEARED_PERMANENTLY has ordinal 5 but value 0x09.
     */
    public final short value;

    AsmStatusCode(short value) {
        this.value = value;
    }
}
