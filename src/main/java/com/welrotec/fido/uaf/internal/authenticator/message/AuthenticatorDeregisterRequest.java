/*
 * Holds the app ID, an optional key ID and a key handle access token for one deregistration, and
 * encodes them as a TLV under the deregister command tag. The arrays are copied in the constructor
 * and again in each getter, so callers never share them with the request. After wipe() the fields
 * are cleared, and every getter and toTlvBinary() throw IllegalStateException through
 * assertNotWiped.
 */
package com.welrotec.fido.uaf.internal.authenticator.message;

import com.welrotec.fido.uaf.internal.authenticator.AuthenticatorConstants;
import com.welrotec.fido.uaf.internal.authenticator.tag.CommandTag;
import com.welrotec.fido.uaf.internal.constant.FidoRegistry;
import com.welrotec.fido.uaf.internal.message.tlv.Tlv;
import com.welrotec.fido.uaf.internal.util.ByteArrayUtils;

/**
 * The Deregister command: deletes the registration of a key (KeyID) of an application (AppID)
 * from an authenticator.
 */
public class AuthenticatorDeregisterRequest extends AuthenticatorRequest {

    private static final short TAG_KHACCESS_TOKEN = 0x2805;

    private String mAppId;
    private byte[] mKeyId;
    private byte[] mKhAccessToken;

    private AuthenticatorDeregisterRequest(int authenticatorIndex, String appId, byte[] keyId, byte[] khAccessToken) {
        super(CommandTag.TAG_UAFV1_DEREGISTER_CMD, authenticatorIndex);
        // The token is checked before any field is set, so a rejected token leaves no half-built
        // request.
        AuthenticatorDataValidator.assertKhAccessToken(khAccessToken);
        mAppId = appId;
        mKeyId = keyId == null ? null : keyId.clone();
        mKhAccessToken = khAccessToken.clone();
    }

    public static AuthenticatorDeregisterRequest newInstance(int authenticatorIndex, String appId, byte[] keyId,
            byte[] khAccessToken) {
        return new AuthenticatorDeregisterRequest(authenticatorIndex, appId, keyId, khAccessToken);
    }

    public String getAppId() {
        assertNotWiped();
        return mAppId;
    }

    /** The key to deregister; null or empty for all keys of the application. */
    public byte[] getKeyId() {
        assertNotWiped();
        return mKeyId == null ? null : mKeyId.clone();
    }

    public byte[] getKhAccessToken() {
        assertNotWiped();
        return mKhAccessToken.clone();
    }

    @Override
    public byte[] toTlvBinary() {
        assertNotWiped();
        Tlv tlv = Tlv.newTlv(CommandTag.TAG_UAFV1_DEREGISTER_CMD.value);
        // The index is written as one byte, and the cast keeps only the low 8 bits: index 256
        // would be encoded as 0.
        tlv.appendBytes(Tlv.encode(FidoRegistry.TAG_AUTHENTICATOR_INDEX, new byte[] {(byte) getAuthenticatorIndex()}), true);
        // The app ID element is left out when no app ID was given.
        if (mAppId != null) {
            tlv.appendBytes(Tlv.encode(FidoRegistry.TAG_APPID, mAppId.getBytes(AuthenticatorConstants.UTF8_CHARSET), true), true);
        }
        // A null key ID is still sent, as a KEYID element with an empty value.
        tlv.appendBytes(Tlv.encode(FidoRegistry.TAG_KEYID, mKeyId == null ? new byte[0] : mKeyId, false), true);
        tlv.appendBytes(Tlv.encode(TAG_KHACCESS_TOKEN, mKhAccessToken, false), true);
        // The bytes are read out before the builder is wiped.
        byte[] result = tlv.get();
        tlv.wipe();
        return result;
    }

    @Override
    public void wipe() {
        mAppId = null;
        mKeyId = ByteArrayUtils.wipe(mKeyId);
        mKhAccessToken = ByteArrayUtils.wipe(mKhAccessToken);
        setWiped();
    }
}
