/*
 * Builds the GetInfo command, which takes no parameters, is always addressed to authenticator
 * index 0 and encodes as the command tag with an empty value.
 */
package com.welrotec.fido.uaf.internal.authenticator.message;

import com.welrotec.fido.uaf.internal.authenticator.tag.CommandTag;
import com.welrotec.fido.uaf.internal.message.tlv.Tlv;

/**
 * The GetInfo command: asks an authenticator for its metadata.
 */
public class AuthenticatorGetInfoRequest extends AuthenticatorRequest {

    private AuthenticatorGetInfoRequest() {
        super(CommandTag.TAG_UAFV1_GETINFO_CMD, 0);
    }

    public static AuthenticatorGetInfoRequest newInstance() {
        return new AuthenticatorGetInfoRequest();
    }

    @Override
    public byte[] toTlvBinary() {
        // It holds no data, so it encodes the same bytes even after wipe() and never checks the
        // wiped state.
        return Tlv.encode(CommandTag.TAG_UAFV1_GETINFO_CMD.value, new byte[0]);
    }

    @Override
    public void wipe() {
        setWiped();
    }
}
