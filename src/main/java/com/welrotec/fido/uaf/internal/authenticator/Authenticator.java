/*
 * Describes what an authenticator offers. register, openSettings, sign and deregister take a
 * request plus an operation environment and return nothing, so their outcome has to reach the
 * caller through that environment. getInfo and getKeyIds take an Android Context and return their
 * answer directly.
 */
package com.welrotec.fido.uaf.internal.authenticator;

import android.content.Context;

import com.welrotec.fido.uaf.internal.authenticator.message.AuthenticatorDeregisterRequest;
import com.welrotec.fido.uaf.internal.authenticator.message.AuthenticatorGetInfoRequest;
import com.welrotec.fido.uaf.internal.authenticator.message.AuthenticatorGetInfoResponse;
import com.welrotec.fido.uaf.internal.authenticator.message.AuthenticatorOpenSettingsRequest;
import com.welrotec.fido.uaf.internal.authenticator.message.AuthenticatorRegisterRequest;
import com.welrotec.fido.uaf.internal.authenticator.message.AuthenticatorSignRequest;

import java.util.List;

public interface Authenticator {
    void register(AuthenticatorRegisterRequest request, AuthenticatorOperationEnvironment env);

    void openSettings(AuthenticatorOpenSettingsRequest request, AuthenticatorOperationEnvironment env);

    void sign(AuthenticatorSignRequest request, AuthenticatorOperationEnvironment env);

    void deregister(AuthenticatorDeregisterRequest request, AuthenticatorOperationEnvironment env);

    AuthenticatorGetInfoResponse getInfo(Context context, AuthenticatorGetInfoRequest request);

    /**
     * Key ids come back as a list of raw byte arrays, chosen by the implementation from the brand
     * value, the byte array and the package name.
     */
    List<byte[]> getKeyIds(Context context, short ptrDefaultBrand, byte[] s, String packageName);

    /**
     * Type flags each set a different single bit, so they combine with OR and are tested with AND;
     * for example ROAMING | STORE_KEY_HANDLES is 6, and (6 & ROAMING) != 0 holds.
     */
    interface Type {
        public static final short ACCEPTS_TRANSACTION_TEXT_HASH_IN_SIGN_COMMAND = 256; // 2^8 0x0100
        short ENROLLMENT_VERIFICATION_UI = 8; // 2^3
        short REQUIRES_APPID = 32; // 2^5
        short ROAMING = 2; // 2^1
        short SECOND_FACTOR = 1; // 2^0
        short SETTINGS_UI = 16; // 2^4
        short STORE_KEY_HANDLES = 4; // 2^2
        short USER_ENROLLED = 64; // 2^6
        short USER_VERIFICATION_TOKENS = 128; // 2^7
    }
}
