/*
 * Maps each command and response name to its 16-bit tag, which TLV encoding reads through the
 * public value field. Each response tag is its command tag plus 0x0200, for example 0x3402 and
 * 0x3602.
 */
package com.welrotec.fido.uaf.internal.authenticator.tag;

/**
 * Tags of the UAF authenticator commands and their responses.
 */
public enum CommandTag {
    TAG_UAFV1_GETINFO_CMD((short) 0x3401),
    TAG_UAFV1_REGISTER_CMD((short) 0x3402),
    TAG_UAFV1_SIGN_CMD((short) 0x3403),
    TAG_UAFV1_DEREGISTER_CMD((short) 0x3404),
    TAG_UAFV1_OPEN_SETTINGS_CMD((short) 0x3406),
    TAG_UAFV1_GETINFO_CMD_RESPONSE((short) 0x3601),
    TAG_UAFV1_REGISTER_CMD_RESPONSE((short) 0x3602),
    TAG_UAFV1_SIGN_CMD_RESPONSE((short) 0x3603),
    TAG_UAFV1_DEREGISTER_CMD_RESPONSE((short) 0x3604),
    TAG_UAFV1_OPEN_SETTINGS_CMD_RESPONSE((short) 0x3606);

    public final short value;

    CommandTag(short value) {
        this.value = value;
    }
}
