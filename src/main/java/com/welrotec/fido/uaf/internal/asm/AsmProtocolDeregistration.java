/*
 * processRequest turns the DeregisterIn into a deregister request and passes it to the
 * authenticator's caller, with this object as the callback. The key ID and the token are wiped as
 * soon as that call returns. onSuccess answers with status OK and no data. onError converts the
 * exception first to an ASM error and then to a FIDO error for the completion callback.
 */
package com.welrotec.fido.uaf.internal.asm;

import com.welrotec.fido.uaf.internal.authenticator.Authenticator;
import com.welrotec.fido.uaf.internal.authenticator.AuthenticatorResponseCallback;
import com.welrotec.fido.uaf.internal.authenticator.message.AuthenticatorDeregisterRequest;
import com.welrotec.fido.uaf.internal.authenticator.message.AuthenticatorRequest;
import com.welrotec.fido.uaf.internal.authenticator.message.AuthenticatorResponse;
import com.welrotec.fido.uaf.internal.client.FidoErrorFactory;
import com.welrotec.fido.uaf.internal.message.asm.AsmRequest;
import com.welrotec.fido.uaf.internal.message.asm.AsmResponse;
import com.welrotec.fido.uaf.internal.message.asm.AsmStatusCode;
import com.welrotec.fido.uaf.internal.message.asm.RequestType;
import com.welrotec.fido.uaf.internal.message.asm.object.DeregisterIn;
import com.welrotec.fido.uaf.internal.util.Base64;
import com.welrotec.fido.uaf.internal.util.ByteArrayUtils;

/**
 * ASM Deregister: removes the key of a DeregisterIn's key ID (all keys of the app when the key ID
 * is empty) from the authenticator; the answer carries no data.
 */
class AsmProtocolDeregistration extends AbstractAsmProtocol implements AuthenticatorResponseCallback {

    /**
     * Set just before the caller is invoked, so both callbacks can report against it.
     */
    private AsmRequest mRequest;

    private AsmProtocolDeregistration(AsmArgs args, AsmOperationEnvironment env) {
        super(args, env);
    }

    static AsmProtocolDeregistration newInstance(AsmArgs args, AsmOperationEnvironment env) {
        return new AsmProtocolDeregistration(args, env);
    }

    @Override
    public void processRequest(AsmRequest asmRequest) {
        DeregisterIn deregisterIn = assertAsmRequest(asmRequest, RequestType.DEREGISTER);
        short index = extractAuthenticatorIndex(asmRequest);
        AsmAuthenticatorCaller caller = authenticatorForIndex(index);
        String keyID = deregisterIn.keyID();
        // A null or empty key ID becomes a zero-length key. Otherwise the base64url key ID is
        // decoded to raw bytes.
        byte[] keyId = keyID == null || keyID.isEmpty() ? new byte[0] : Base64.getInstance().decodeUrlSafe(keyID);
        byte[] khAccessToken = null;
        try {
            // The token depends on the app ID, the caller's signature and the storage, all read
            // from mArgs.
            khAccessToken = constructKhAccessToken(mArgs.getContext(), mArgs.getStorage(), deregisterIn.appID(),
                    mArgs.getSignature(), RequestType.DEREGISTER);
            AuthenticatorDeregisterRequest request =
                    AuthenticatorDeregisterRequest.newInstance(index, deregisterIn.appID(), keyId, khAccessToken);
            request.setExtensions(extensionConverter.toAuthenticatorExtension(asmRequest.exts()));
            mRequest = asmRequest;
            // The result arrives later in onSuccess or onError.
            caller.deregister(request, this, mEnv);
        } finally {
            // The key and the token are wiped even when building or sending the request throws.
            ByteArrayUtils.wipe(keyId, khAccessToken);
        }
    }

    @Override
    public void onSuccess(Authenticator authenticator, AuthenticatorRequest request, AuthenticatorResponse response) {
        request.wipe();
        // The authenticator may answer with no response object, so the wipe is skipped then.
        if (response != null) {
            response.wipe();
        }
        // The answer is status OK with no response data.
        mEnv.getCompletionCallback().onResponded(mRequest, AsmResponse.newInstance(AsmStatusCode.UAF_ASM_STATUS_OK.value));
    }

    @Override
    public void onError(Authenticator authenticator, AuthenticatorRequest request, Exception exception) {
        if (request != null) {
            request.wipe();
        }
        // The ASM status depends on the request's ASM version. The FIDO error is derived from it.
        mEnv.getCompletionCallback().onError(mRequest, FidoErrorFactory.convertException(
                AsmErrorFactory.convertException(mRequest.asmVersion(), exception)));
    }
}
