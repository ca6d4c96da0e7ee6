/*
 * Wraps register response bytes that are already encoded, with the status fixed to OK, so they can
 * be passed on and later wiped. The bytes are copied on the way in and on each toTlvBinary() call,
 * so neither the caller's array nor a returned array is the stored one.
 */
package com.welrotec.fido.uaf.internal.authenticator.message;

import com.welrotec.fido.uaf.internal.authenticator.tag.CommandTag;
import com.welrotec.fido.uaf.internal.authenticator.tag.StatusCode;
import com.welrotec.fido.uaf.internal.util.ByteArrayUtils;

/**
 * The response of a successful Register command: the TAG_UAFV1_REGISTER_CMD_RESPONSE TLV, with
 * its status code and registration assertion, as the authenticator encoded it.
 */
public class AuthenticatorRegisterResponse extends AuthenticatorResponse {

    private byte[] mResponse;

    private AuthenticatorRegisterResponse(byte[] response) {
        super(CommandTag.TAG_UAFV1_REGISTER_CMD_RESPONSE, StatusCode.UAF_CMD_STATUS_OK);
        // A null array is refused here, at construction, rather than later when the response is
        // encoded.
        if (response == null) {
            throw new IllegalArgumentException("The response is null");
        }
        mResponse = response.clone();
    }

    public static AuthenticatorRegisterResponse newInstance(byte[] response) {
        return new AuthenticatorRegisterResponse(response);
    }

    @Override
    public byte[] toTlvBinary() {
        assertNotWiped();
        return mResponse.clone();
    }

    @Override
    public void wipe() {
        mResponse = ByteArrayUtils.wipe(mResponse);
        setWiped();
    }
}
