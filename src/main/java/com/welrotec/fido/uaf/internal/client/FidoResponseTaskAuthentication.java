/*
 * Runs a UAF authentication request. In the background it authorizes the caller's facet,
 * negotiates the authenticators that fit the request's policy and passes them to
 * showAuthenticatorList. The selection callback builds the final challenge params on the main
 * thread, then walks the chosen authenticators in order, sending one ASM authenticate request at a
 * time and starting the next only from the previous one's callback. The negotiator and the chosen
 * list are kept in fields because those later callbacks read them, and any failure ends the task
 * through updateResult with no response.
 */
package com.welrotec.fido.uaf.internal.client;

import android.os.Handler;
import android.os.Looper;

import com.welrotec.fido.uaf.FidoOperationType;
import com.welrotec.fido.uaf.internal.FidoResponseImpl;
import com.welrotec.fido.uaf.internal.client.port.ClientAsmPort;
import com.welrotec.fido.uaf.internal.message.asm.AsmRequest;
import com.welrotec.fido.uaf.internal.message.asm.AsmResponse;
import com.welrotec.fido.uaf.internal.message.asm.RequestType;
import com.welrotec.fido.uaf.internal.message.asm.object.AuthenticateIn;
import com.welrotec.fido.uaf.internal.message.asm.object.AuthenticateOut;
import com.welrotec.fido.uaf.internal.message.asm.object.AuthenticatorInfo;
import com.welrotec.fido.uaf.internal.message.fido.AuthenticationRequest;
import com.welrotec.fido.uaf.internal.message.fido.AuthenticationResponse;
import com.welrotec.fido.uaf.internal.message.fido.AuthenticatorSignAssertion;
import com.welrotec.fido.uaf.internal.message.fido.FinalChallengeParams;
import com.welrotec.fido.uaf.internal.message.fido.Transaction;
import com.welrotec.fido.uaf.internal.util.Base64;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Task to execute authentication, and transaction confirmation when the request carries
 * transactions: the authenticators registered for the AppID that the policy accepts (and that
 * can show a transaction's content type) are put to the user; each chosen authenticator signs
 * the final challenge with the keys the server named, one after the other, and shows the
 * transaction of its content type.
 */
public class FidoResponseTaskAuthentication extends AbstractFidoResponseTask {
    private final AuthenticationRequest mFidoRequest;
    /**
     * Set in doInBackground and read later in createAssertion for each chosen authenticator's key
     * IDs, so negotiation must finish before a selection arrives.
     */
    private AuthenticatorsNegotiator mNegotiator;
    /**
     * Copy of the selected authenticators in selection order; createAssertion indexes into it, so
     * the copy keeps later changes to the caller's list from shifting the walk.
     */
    private List<AuthenticatorInfo> mAuthCombo;

    private FidoResponseTaskAuthentication(ClientOperationEnvironment env, AuthenticationRequest fidoRequest) {
        super(env);
        if (fidoRequest == null) {
            throw new IllegalArgumentException("fidoRequest is null");
        }
        mFidoRequest = fidoRequest;
    }

    public static FidoResponseTaskAuthentication newInstance(ClientOperationEnvironment env,
            AuthenticationRequest fidoRequest) {
        return new FidoResponseTaskAuthentication(env, fidoRequest);
    }

    @Override
    protected FidoOperationType getOperationType() {
        return FidoOperationType.AUTHENTICATION;
    }

    @Override
    protected Void doInBackground(Void... params) {
        try {
            updateProgress(FidoProgress.INITIALIZING);
            initialize();
            // Runs before the negotiator is built, so a RuntimeException thrown here ends the task
            // before this method makes any ASM call.
            authorizeFacetId(mFidoRequest.header());
            updateProgress(FidoProgress.FINDINGAUTHENTICATORS);
            mNegotiator = new AuthenticatorsNegotiator(mEnv.getAsmPort(), mFidoRequest.header().upv(), mAppId,
                    mEnv.getAndroidContext());
            // The negotiation result goes straight to the selection step; the task resumes in
            // onAuthenticatorSelected.
            showAuthenticatorList(mNegotiator.negotiate(mFidoRequest.policy(), mFidoRequest));
        } catch (RuntimeException e) {
            // Only unchecked exceptions are caught here, and each one is reported as the result
            // with no response.
            updateResult(null, e);
        }
        return null;
    }

    @Override
    protected void onAuthenticatorSelected(List<AuthenticatorInfo> authenticatorList) {
        mAuthCombo = new ArrayList<>(authenticatorList);
        // The work after selection is posted to the main looper, so building the challenge and
        // sending the first ASM request happen on the main thread whichever thread delivered the
        // selection.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Built once from the request's challenge and the TLS data; every
                    // authenticator signs the same params, and the same object goes into the final
                    // response.
                    FinalChallengeParams params = createFinalChallengeParams(mFidoRequest.challenge(), loadTlsData());
                    createAssertion(params, 0, new ArrayList<AuthenticatorSignAssertion>());
                } catch (RuntimeException e) {
                    updateResult(null, e);
                }
            }
        });
    }

    /**
     * Handles authenticator i of mAuthCombo and recurses from the ASM callback with i + 1,
     * collecting assertions in order. For a combo of two, the calls with i = 0 and 1 send requests
     * and the call with i = 2 builds the response. An error at any step stops the walk, so no
     * partial response is produced.
     */
    private void createAssertion(final FinalChallengeParams challengeParams, final int i,
            final List<AuthenticatorSignAssertion> assertions) {
        updateProgress(FidoProgress.AUTHENTICATORPROCESSING);
        if (i == mAuthCombo.size()) {
            updateResult(FidoResponseImpl.createFidoResponse(AuthenticationResponse.newInstance(
                    copyOperationHeader(mFidoRequest.header()), challengeParams,
                    assertions.toArray(new AuthenticatorSignAssertion[assertions.size()]))), null);
            return;
        }
        AuthenticatorInfo info = mAuthCombo.get(i);
        Set<String> keyIds = mNegotiator.getKeyIds(info);
        // Each authenticator receives the final challenge params as base64url text of their UTF-8
        // JSON.
        String encodedChallenge = Base64.getInstance().encodeUtf8UrlSafe(challengeParams.toJson().toJsonString());
        AsmRequest request = AsmRequest.newInstance(RequestType.AUTHENTICATE, mFidoRequest.header().upv());
        request.setAuthenticatorIndex(info.authenticatorIndex());
        // A missing or empty key ID set is sent as null rather than as an empty array.
        request.setArgs(AuthenticateIn.newInstance(mAppId,
                keyIds == null || keyIds.isEmpty() ? null : keyIds.toArray(new String[keyIds.size()]),
                encodedChallenge, transactionsFor(info)));
        // The request header's extensions are passed on to each ASM request.
        request.setExtensions(mFidoRequest.header().exts());
        ClientAsmPort.Callback callback = new ClientAsmPort.Callback() {
            @Override
            public void onResponded(AsmRequest asmRequest, AsmResponse asmResponse) {
                try {
                    // Any other response data type raises a ClassCastException, which the catch
                    // below reports as the result.
                    AuthenticateOut out = (AuthenticateOut) asmResponse.responseData();
                    AuthenticatorSignAssertion assertion =
                            AuthenticatorSignAssertion.newInstance(out.assertionScheme(), out.assertion());
                    // The ASM response's extensions are carried onto the assertion sent back to
                    // the server.
                    assertion.setExtensions(asmResponse.exts());
                    assertions.add(assertion);
                    // Recursing from inside the callback is what serializes the authenticators:
                    // the next request is sent only after this one has answered.
                    createAssertion(challengeParams, i + 1, assertions);
                } catch (RuntimeException e) {
                    updateResult(null, e);
                }
            }

            @Override
            public void onError(AsmRequest asmRequest, Exception exception) {
                // An ASM error ends the walk, and the assertions collected so far are dropped.
                updateResult(null, exception);
            }
        };
        mEnv.getAsmPort().authenticate(request,
                new ClientAsmPort.OperationEnvironment.Builder(mEnv).callback(callback).build());
    }

    /** The request's transactions that the authenticator can show; null for none. */
    private Transaction[] transactionsFor(AuthenticatorInfo info) {
        // Without transactions the request is a plain authentication, so no authenticator is given
        // any.
        Transaction[] transactions = mFidoRequest.transaction();
        if (transactions == null) {
            return null;
        }
        List<Transaction> shown = new ArrayList<>();
        for (Transaction transaction : transactions) {
            // Content types must match exactly by String.equals, and each transaction's
            // contentType() must be non-null here.
            if (transaction.contentType().equals(info.tcDisplayContentType())) {
                shown.add(transaction);
            }
        }
        // Null rather than an empty array when nothing matches; for example, a request with a
        // text/plain and an image/png transaction gives an authenticator that shows image/png a
        // one-element array.
        return shown.isEmpty() ? null : shown.toArray(new Transaction[shown.size()]);
    }
}
