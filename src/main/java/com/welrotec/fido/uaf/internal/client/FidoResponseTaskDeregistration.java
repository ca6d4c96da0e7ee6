/*
 * Runs a UAF deregistration request. In the background it authorizes the caller's facet, asks the
 * ASM for its authenticators with one GetInfo call that answers directly, and builds one
 * Deregister request for each pair of a requested AAID and an ASM authenticator with that AAID.
 * The requests are then sent in list order, each from the previous one's success callback, and the
 * task ends with an empty response after the last one or with the first error.
 */
package com.welrotec.fido.uaf.internal.client;

import com.welrotec.fido.uaf.FidoOperationType;
import com.welrotec.fido.uaf.internal.FidoResponseImpl;
import com.welrotec.fido.uaf.internal.client.port.ClientAsmPort;
import com.welrotec.fido.uaf.internal.message.asm.AsmRequest;
import com.welrotec.fido.uaf.internal.message.asm.AsmResponse;
import com.welrotec.fido.uaf.internal.message.asm.RequestType;
import com.welrotec.fido.uaf.internal.message.asm.object.AuthenticatorInfo;
import com.welrotec.fido.uaf.internal.message.asm.object.DeregisterIn;
import com.welrotec.fido.uaf.internal.message.asm.object.GetInfoOut;
import com.welrotec.fido.uaf.internal.message.fido.DeregisterAuthenticator;
import com.welrotec.fido.uaf.internal.message.fido.DeregistrationRequest;
import com.welrotec.fido.uaf.internal.message.fido.DeregistrationResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Task to execute deregistration: for each authenticator the request names (by AAID) and each
 * of the ASM's authenticators with that AAID, asks the ASM to forget the key, one request at a
 * time. Deregistration asks the user nothing and sends nothing back to the server: the app gets
 * an empty response once all went through.
 */
public class FidoResponseTaskDeregistration extends AbstractFidoResponseTask {
    private final DeregistrationRequest mFidoRequest;

    private FidoResponseTaskDeregistration(ClientOperationEnvironment env, DeregistrationRequest fidoRequest) {
        super(env);
        if (fidoRequest == null) {
            throw new IllegalArgumentException("fidoRequest is null");
        }
        mFidoRequest = fidoRequest;
    }

    public static FidoResponseTaskDeregistration newInstance(ClientOperationEnvironment env,
            DeregistrationRequest fidoRequest) {
        return new FidoResponseTaskDeregistration(env, fidoRequest);
    }

    @Override
    protected FidoOperationType getOperationType() {
        return FidoOperationType.DEREGISTRATION;
    }

    @Override
    protected void onAuthenticatorSelected(List<AuthenticatorInfo> authenticatorList) {
        // deregistration puts no choice to the user
    }

    @Override
    protected Void doInBackground(Void... params) {
        try {
            updateProgress(FidoProgress.INITIALIZING);
            initialize();
            authorizeFacetId(mFidoRequest.header());
            updateProgress(FidoProgress.AUTHENTICATORPROCESSING);
            AsmRequest getInfo = AsmRequest.newInstance(RequestType.GETINFO, mFidoRequest.header().upv());
            // Unlike deregister below, getInfo returns its response directly; the response data is
            // cast to GetInfoOut.
            GetInfoOut info = (GetInfoOut) mEnv.getAsmPort().getInfo(getInfo).responseData();
            List<AsmRequest> requests = new ArrayList<>();
            // If the request names one AAID and the ASM has two authenticators with it, two
            // requests are built, each with its own authenticator index and the same key ID.
            for (DeregisterAuthenticator target : mFidoRequest.authenticators()) {
                for (AuthenticatorInfo authenticator : info.authenticators()) {
                    // The ASM authenticator's aaid() must be non-null; AAIDs compare with
                    // String.equals, so case matters.
                    if (authenticator.aaid().equals(target.aaid())) {
                        AsmRequest request = AsmRequest.newInstance(RequestType.DEREGISTER, mFidoRequest.header().upv());
                        request.setAuthenticatorIndex(authenticator.authenticatorIndex());
                        // The AppID and the key ID the server named are what the ASM is told to
                        // forget on that authenticator.
                        request.setArgs(DeregisterIn.newInstance(mAppId, target.keyID()));
                        requests.add(request);
                    }
                }
            }
            // With no matching authenticator the list is empty, and deregister reports the empty
            // response at once.
            deregister(requests, 0);
        } catch (RuntimeException e) {
            // Failures before the first ASM deregister call, including a failed GetInfo, end the
            // task here with no response.
            updateResult(null, e);
        }
        return null;
    }

    /**
     * Sends request i and, on success, recurses with i + 1; the body of each ASM answer is
     * ignored.
     */
    private void deregister(final List<AsmRequest> requests, final int i) {
        if (i == requests.size()) {
            updateResult(FidoResponseImpl.createFidoResponse(DeregistrationResponse.newInstance()), null);
            return;
        }
        ClientAsmPort.Callback callback = new ClientAsmPort.Callback() {
            @Override
            public void onResponded(AsmRequest request, AsmResponse response) {
                deregister(requests, i + 1);
            }

            @Override
            public void onError(AsmRequest request, Exception exception) {
                // The first failure ends the task; requests after it are never sent, while those
                // before it stay done.
                updateResult(null, exception);
            }
        };
        mEnv.getAsmPort().deregister(requests.get(i),
                new ClientAsmPort.OperationEnvironment.Builder(mEnv).callback(callback).build());
    }
}
