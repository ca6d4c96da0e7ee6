/*
 * processRequest builds the authenticator's register request from the RegisterIn: the final
 * challenge hash, a token for the key handle, the app ID, the user name, the attestation type and
 * the extensions. It passes the request to the caller, with this object as the callback. onSuccess
 * encodes the registration response as a base64url UAFV1TLV assertion in a RegisterOut. onError
 * converts the exception first to an ASM error and then to a FIDO error. Both callbacks use the
 * mRequest saved before the call.
 */
package com.welrotec.fido.uaf.internal.asm;

import com.welrotec.fido.uaf.internal.authenticator.Authenticator;
import com.welrotec.fido.uaf.internal.authenticator.AuthenticatorResponseCallback;
import com.welrotec.fido.uaf.internal.authenticator.message.AuthenticatorRegisterRequest;
import com.welrotec.fido.uaf.internal.authenticator.message.AuthenticatorRequest;
import com.welrotec.fido.uaf.internal.authenticator.message.AuthenticatorResponse;
import com.welrotec.fido.uaf.internal.client.FidoErrorFactory;
import com.welrotec.fido.uaf.internal.constant.FidoRegistry;
import com.welrotec.fido.uaf.internal.message.asm.AsmRequest;
import com.welrotec.fido.uaf.internal.message.asm.AsmResponse;
import com.welrotec.fido.uaf.internal.message.asm.AsmStatusCode;
import com.welrotec.fido.uaf.internal.message.asm.RequestType;
import com.welrotec.fido.uaf.internal.message.asm.object.RegisterIn;
import com.welrotec.fido.uaf.internal.message.asm.object.RegisterOut;
import com.welrotec.fido.uaf.internal.util.Base64;
import com.welrotec.fido.uaf.internal.util.ByteArrayUtils;

/**
 * ASM Register: turns a RegisterIn into the authenticator's register command and answers the
 * client with a RegisterOut holding the registration assertion (UAFV1TLV, base64url).
 */
class AsmProtocolRegistration extends AbstractAsmProtocol implements AuthenticatorResponseCallback {

    /**
     * Set before register is called. Both callbacks use it to report, and onError also reads its
     * ASM version.
     */
    private AsmRequest mRequest;

    private AsmProtocolRegistration(AsmArgs args, AsmOperationEnvironment env) {
        super(args, env);
    }

    static AsmProtocolRegistration newInstance(AsmArgs args, AsmOperationEnvironment env) {
        return new AsmProtocolRegistration(args, env);
    }

    @Override
    public void processRequest(AsmRequest asmRequest) {
        RegisterIn registerIn = assertAsmRequest(asmRequest, RequestType.REGISTER);
        short index = extractAuthenticatorIndex(asmRequest);
        AsmAuthenticatorCaller caller = authenticatorForIndex(index);
        byte[] finalChallengeHash = null;
        byte[] khAccessToken = null;
        try {
            // Hashes the final challenge from the RegisterIn.
            finalChallengeHash = computeFinalChallengeHash(registerIn.finalChallenge());
            // The token depends on the app ID, the caller's signature and the storage, all read
            // from mArgs.
            khAccessToken = constructKhAccessToken(mArgs.getContext(), mArgs.getStorage(), registerIn.appID(),
                    mArgs.getSignature(), RequestType.REGISTER);
            AuthenticatorRegisterRequest request =
                    AuthenticatorRegisterRequest.newInstance(index, finalChallengeHash, khAccessToken);
            request.setAppID(registerIn.appID());
            request.setUsername(registerIn.username());
            // The attestation type comes from the RegisterIn.
            request.setAttestationType(registerIn.attestationType());
            request.setExtensions(extensionConverter.toAuthenticatorExtension(asmRequest.exts()));
            mRequest = asmRequest;
            // The result arrives later in onSuccess or onError.
            caller.register(request, this, mEnv);
        } finally {
            // The hash and the token are wiped whether or not register throws.
            ByteArrayUtils.wipe(finalChallengeHash, khAccessToken);
        }
    }

    @Override
    public void onSuccess(Authenticator authenticator, AuthenticatorRequest request, AuthenticatorResponse response) {
        AsmResponse asmResponse = AsmResponse.newInstance(AsmStatusCode.UAF_ASM_STATUS_OK.value);
        // The response itself is serialized to TLV bytes, and these form the assertion.
        byte[] assertion = response.toTlvBinary();
        try {
            asmResponse.setResponseData(RegisterOut.newInstance(Base64.getInstance().encodeUrlSafe(assertion),
                    FidoRegistry.ASSERTION_SCHEME_UAFV1TLV));
            asmResponse.setExtensions(extensionConverter.toExtension(response.getExtensions()));
        } finally {
            // The assertion bytes, the response and the request are all wiped, even if encoding
            // fails. Only the encoded text in RegisterOut remains.
            ByteArrayUtils.wipe(assertion);
            response.wipe();
            request.wipe();
        }
        // The completion callback is called only after the wipe, and only if the encoding
        // succeeded.
        mEnv.getCompletionCallback().onResponded(mRequest, asmResponse);
    }

    @Override
    public void onError(Authenticator authenticator, AuthenticatorRequest request, Exception exception) {
        // The request can be null, so the wipe is skipped then.
        if (request != null) {
            request.wipe();
        }
        // The ASM status depends on the request's ASM version. The FIDO error is derived from it.
        mEnv.getCompletionCallback().onError(mRequest, FidoErrorFactory.convertException(
                AsmErrorFactory.convertException(mRequest.asmVersion(), exception)));
    }
}
