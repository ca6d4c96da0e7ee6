/*
 * Declares the contract the ASM uses to reach an authenticator. getInfo and getKeyIds return their
 * results directly. register, authenticate and deregister return nothing and instead report their
 * outcome through the supplied AuthenticatorResponseCallback, each taking the
 * AsmOperationEnvironment of the operation.
 */
package com.welrotec.fido.uaf.internal.asm;

import android.content.Context;

import com.welrotec.fido.uaf.internal.authenticator.AuthenticatorResponseCallback;
import com.welrotec.fido.uaf.internal.authenticator.message.AuthenticatorDeregisterRequest;
import com.welrotec.fido.uaf.internal.authenticator.message.AuthenticatorGetInfoRequest;
import com.welrotec.fido.uaf.internal.authenticator.message.AuthenticatorGetInfoResponse;
import com.welrotec.fido.uaf.internal.authenticator.message.AuthenticatorRegisterRequest;
import com.welrotec.fido.uaf.internal.authenticator.message.AuthenticatorSignRequest;

import java.util.List;

/**
 * Calls an authenticator on behalf of the ASM, for example one of the built-in authenticators.
 */
interface AsmAuthenticatorCaller {
    AuthenticatorGetInfoResponse getInfo(Context context, AuthenticatorGetInfoRequest getInfoRequest);

    /**
     * Returns the key identifiers that the authenticator at the given index holds for the given
     * user bytes and key type.
     */
    List<byte[]> getKeyIds(Context context, short authenticatorIndex, byte[] userIdBytes, String keyType);

    /**
     * The outcome arrives later through processor, not as a return value.
     */
    void register(AuthenticatorRegisterRequest request, AuthenticatorResponseCallback processor,
                  AsmOperationEnvironment asmOperationEnvironment);

    void authenticate(AuthenticatorSignRequest request, AuthenticatorResponseCallback processor,
                      AsmOperationEnvironment asmOperationEnvironment);

    void deregister(AuthenticatorDeregisterRequest request, AuthenticatorResponseCallback processor,
                    AsmOperationEnvironment asmOperationEnvironment);
}
