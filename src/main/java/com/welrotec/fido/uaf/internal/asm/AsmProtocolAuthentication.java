/*
 * processRequest saves the request, its AuthenticateIn, the authenticator index and the caller. It
 * then calls sign, which builds a sign request and passes it to the caller with this object as the
 * callback. onSuccess either completes with an AuthenticateOut or, for a list of user names, calls
 * selectUser, which later calls sign again using the saved fields. So processRequest must run
 * first. Every failure goes through onError, which converts it first to an ASM error and then to a
 * FIDO error before it reaches the completion callback.
 */
package com.welrotec.fido.uaf.internal.asm;

import com.welrotec.fido.uaf.FidoOperationType;
import com.welrotec.fido.uaf.WelrotecErrorCode;
import com.welrotec.fido.uaf.internal.asm.exception.AsmException;
import com.welrotec.fido.uaf.internal.authenticator.Authenticator;
import com.welrotec.fido.uaf.internal.authenticator.AuthenticatorResponseCallback;
import com.welrotec.fido.uaf.internal.authenticator.message.AuthenticatorRequest;
import com.welrotec.fido.uaf.internal.authenticator.message.AuthenticatorResponse;
import com.welrotec.fido.uaf.internal.authenticator.message.AuthenticatorSignRequest;
import com.welrotec.fido.uaf.internal.authenticator.message.AuthenticatorSignResponse;
import com.welrotec.fido.uaf.internal.client.FidoErrorFactory;
import com.welrotec.fido.uaf.internal.constant.FidoRegistry;
import com.welrotec.fido.uaf.internal.constant.TransactionContentTypes;
import com.welrotec.fido.uaf.internal.message.asm.AsmRequest;
import com.welrotec.fido.uaf.internal.message.asm.AsmResponse;
import com.welrotec.fido.uaf.internal.message.asm.AsmStatusCode;
import com.welrotec.fido.uaf.internal.message.asm.RequestType;
import com.welrotec.fido.uaf.internal.message.asm.object.AuthenticateIn;
import com.welrotec.fido.uaf.internal.message.asm.object.AuthenticateOut;
import com.welrotec.fido.uaf.internal.message.fido.Transaction;
import com.welrotec.fido.uaf.internal.util.Base64;
import com.welrotec.fido.uaf.internal.util.ByteArrayUtils;
import com.welrotec.fido.uaf.ui.FidoOperationInfo;
import com.welrotec.fido.uaf.ui.FidoUiCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * ASM Authenticate: turns an AuthenticateIn into the authenticator's sign command and answers the
 * client with an AuthenticateOut holding the sign assertion (UAFV1TLV, base64url). When the
 * authenticator answers with several user names (a first-factor request with no key IDs), the user
 * picks one and the command is sent again for that key handle.
 */
class AsmProtocolAuthentication extends AbstractAsmProtocol implements AuthenticatorResponseCallback {

    /**
     * Kept for the completion callback, and for its asmVersion when an error is converted.
     */
    private AsmRequest mRequest;
    private AuthenticateIn mAuthenticateIn;
    /**
     * The caller for mIndex, used again if the user picks a name and the sign request is sent
     * again.
     */
    private AsmAuthenticatorCaller mCaller;
    private short mIndex;

    private AsmProtocolAuthentication(AsmArgs args, AsmOperationEnvironment env) {
        super(args, env);
    }

    static AsmProtocolAuthentication newInstance(AsmArgs args, AsmOperationEnvironment env) {
        return new AsmProtocolAuthentication(args, env);
    }

    @Override
    public void processRequest(AsmRequest asmRequest) {
        mAuthenticateIn = assertAsmRequest(asmRequest, RequestType.AUTHENTICATE);
        mIndex = extractAuthenticatorIndex(asmRequest);
        mCaller = authenticatorForIndex(mIndex);
        mRequest = asmRequest;
        // The key IDs are base64url, and the authenticator takes raw key handles. With no key IDs
        // the list stays empty.
        List<byte[]> keyHandles = new ArrayList<>();
        String[] keyIDs = mAuthenticateIn.keyIDs();
        if (keyIDs != null) {
            for (String keyID : keyIDs) {
                keyHandles.add(Base64.getInstance().decodeUrlSafe(keyID));
            }
        }
        sign(keyHandles);
    }

    /**
     * Called once from processRequest and a second time from the name selection, then with exactly
     * one key handle.
     */
    private void sign(List<byte[]> keyHandles) {
        byte[] finalChallengeHash = null;
        byte[] khAccessToken = null;
        try {
            // The hash and token are built again on each call, because the finally block wipes the
            // previous ones.
            finalChallengeHash = computeFinalChallengeHash(mAuthenticateIn.finalChallenge());
            // The token depends on the app ID, the caller's signature and the storage, all read
            // from mArgs.
            khAccessToken = constructKhAccessToken(mArgs.getContext(), mArgs.getStorage(), mAuthenticateIn.appID(),
                    mArgs.getSignature(), RequestType.AUTHENTICATE);
            AuthenticatorSignRequest request =
                    AuthenticatorSignRequest.newInstance(mIndex, finalChallengeHash, khAccessToken);
            request.setAppId(mAuthenticateIn.appID());
            for (byte[] keyHandle : keyHandles) {
                request.addKeyHandle(keyHandle);
            }
            // Only a plain text transaction is added. Transactions of other content types are left
            // out.
            byte[] content = transactionContent(mAuthenticateIn.transaction());
            if (content != null) {
                request.setTransactionContent(content);
            }
            request.setExtensions(extensionConverter.toAuthenticatorExtension(mRequest.exts()));
            // The result does not come back here. It arrives later in onSuccess or onError.
            mCaller.authenticate(request, this, mEnv);
        } finally {
            // The hash, the token and every key handle are wiped whether or not authenticate
            // throws. On the second pass this includes the cloned handle.
            ByteArrayUtils.wipe(finalChallengeHash, khAccessToken);
            ByteArrayUtils.wipe(keyHandles);
        }
    }

    /** The decoded content of the first plain text transaction, null when there is none. */
    private static byte[] transactionContent(Transaction[] transactions) {
        // A null array and an array with no plain text entry both give null, so sign sets no
        // content.
        if (transactions != null) {
            for (Transaction transaction : transactions) {
                // The constant is the receiver of equals, so a transaction whose content type is
                // null is skipped instead of throwing.
                if (TransactionContentTypes.CONTENT_TYPE_TEXT_PLAIN.equals(transaction.contentType())) {
                    return Base64.getInstance().decodeUrlSafe(transaction.content());
                }
            }
        }
        return null;
    }

    @Override
    public void onSuccess(Authenticator authenticator, AuthenticatorRequest request, AuthenticatorResponse response) {
        // A later sign builds a fresh request, so this one is no longer needed.
        request.wipe();
        // A list of names means the authenticator did not sign. No response is sent until the user
        // has chosen.
        if (response instanceof AuthenticatorSignResponse.AuthenticatorSignResponse_UsernameKeyHandles) {
            selectUser(((AuthenticatorSignResponse.AuthenticatorSignResponse_UsernameKeyHandles) response)
                    .getUsernameKeyHandles());
            return;
        }
        AsmResponse asmResponse = AsmResponse.newInstance(AsmStatusCode.UAF_ASM_STATUS_OK.value);
        // Any other response is taken to be an assertion.
        byte[] assertion = ((AuthenticatorSignResponse.AuthenticatorSignResponse_Assertion) response).getAssertion();
        try {
            asmResponse.setResponseData(AuthenticateOut.newInstance(Base64.getInstance().encodeUrlSafe(assertion),
                    FidoRegistry.ASSERTION_SCHEME_UAFV1TLV));
            asmResponse.setExtensions(extensionConverter.toExtension(response.getExtensions()));
        } finally {
            // The assertion bytes and the response are wiped even if the encoding fails. Only the
            // base64url text in AuthenticateOut remains.
            ByteArrayUtils.wipe(assertion);
            response.wipe();
        }
        mEnv.getCompletionCallback().onResponded(mRequest, asmResponse);
    }

    /** Shows the user names to the user and signs again with the key handle of the one picked. */
    private void selectUser(final List<AuthenticatorSignResponse.UsernameKeyHandle> usernameKeyHandles) {
        final List<String> usernames = new ArrayList<>();
        for (AuthenticatorSignResponse.UsernameKeyHandle usernameKeyHandle : usernameKeyHandles) {
            usernames.add(usernameKeyHandle.getUsername());
        }
        // With no Android context, the package name passed to the UI is null.
        String packageName = mEnv.getAndroidContext() != null ? mEnv.getAndroidContext().getPackageName() : null;
        FidoOperationInfo info = new FidoOperationInfo(FidoOperationType.AUTHENTICATION, mAuthenticateIn.appID(),
                null, packageName);
        mEnv.getUiCallbacks().commonUiCallback.showUsernameList(info, usernames,
                new FidoUiCallback.UsernameSelectionCallback() {
                    @Override
                    public void onUsernameSelected(String username) {
                        List<byte[]> keyHandles = new ArrayList<>();
                        for (AuthenticatorSignResponse.UsernameKeyHandle usernameKeyHandle : usernameKeyHandles) {
                            // Only the first entry with the chosen name is used. The handle is
                            // cloned because the wipe below clears the original.
                            if (usernameKeyHandle.getUsername().equals(username) && keyHandles.isEmpty()) {
                                keyHandles.add(usernameKeyHandle.getKeyHandle().clone());
                            }
                            // Every entry is wiped, whether it matched or not.
                            usernameKeyHandle.wipe();
                        }
                        // A name that matches no entry counts as a cancel.
                        if (keyHandles.isEmpty()) {
                            onCancel();
                            return;
                        }
                        try {
                            // This runs from the UI callback, so any exception is caught here and
                            // sent to the completion callback through onError.
                            sign(keyHandles);
                        } catch (RuntimeException e) {
                            // With null authenticator and request, onError has nothing to wipe.
                            onError(null, null, e);
                        }
                    }

                    @Override
                    public void onCancel() {
                        for (AuthenticatorSignResponse.UsernameKeyHandle usernameKeyHandle : usernameKeyHandles) {
                            usernameKeyHandle.wipe();
                        }
                        // Cancelling the choice ends the operation as USER_CANCELLED, with
                        // USER_REJECTED as the detail.
                        onError(null, null, new AsmException(AsmStatusCode.UAF_ASM_STATUS_USER_CANCELLED,
                                WelrotecErrorCode.USER_REJECTED, WelrotecErrorCode.USER_REJECTED.message));
                    }
                });
    }

    @Override
    public void onError(Authenticator authenticator, AuthenticatorRequest request, Exception exception) {
        // The request is null when the error comes from the name selection.
        if (request != null) {
            request.wipe();
        }
        // The ASM status depends on the request's ASM version. The FIDO error is derived from it.
        mEnv.getCompletionCallback().onError(mRequest, FidoErrorFactory.convertException(
                AsmErrorFactory.convertException(mRequest.asmVersion(), exception)));
    }
}
