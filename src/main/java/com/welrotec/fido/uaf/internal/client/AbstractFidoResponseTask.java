package com.welrotec.fido.uaf.internal.client;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import com.welrotec.fido.uaf.FidoErrorCode;
import com.welrotec.fido.uaf.FidoException;
import com.welrotec.fido.uaf.FidoOperationType;
import com.welrotec.fido.uaf.FidoResponse;
import com.welrotec.fido.uaf.FidoResponseTask;
import com.welrotec.fido.uaf.internal.client.gateway.TrustedFacetsGateway;
import com.welrotec.fido.uaf.internal.conformance.ConformanceMode;
import com.welrotec.fido.uaf.internal.constant.WelrotecFido;
import com.welrotec.fido.uaf.internal.message.asm.object.AuthenticatorInfo;
import com.welrotec.fido.uaf.internal.message.fido.ChannelBinding;
import com.welrotec.fido.uaf.internal.message.fido.FinalChallengeParams;
import com.welrotec.fido.uaf.internal.message.fido.OperationHeader;
import com.welrotec.fido.uaf.internal.ui.FidoAuthenticatorInfoInternal;
import com.welrotec.fido.uaf.internal.util.AndroidAppSignature;
import com.welrotec.fido.uaf.internal.util.FidoUtils;
import com.welrotec.fido.uaf.ui.FidoAuthenticatorInfo;
import com.welrotec.fido.uaf.ui.FidoOperationInfo;
import com.welrotec.fido.uaf.ui.FidoUiCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * The steps a UAF operation shares, run off the main thread: the caller's facet ID and the
 * request's AppID (the facet ID where the request names none, checked against the AppID's
 * trusted facets otherwise), the authenticator choice put to the user, the final challenge
 * parameters, and the one result reported to the response callback on the main thread.
 */
public abstract class AbstractFidoResponseTask extends AsyncTask<Void, Void, Void> implements FidoResponseTask {
    protected final ClientOperationEnvironment mEnv;
    protected TrustedFacetsGateway mDataGateway;
    protected String mFacetId;
    protected String mAppId;
    private ConformanceMode mConformanceMode;
    private boolean mReported;

    protected AbstractFidoResponseTask(ClientOperationEnvironment env) {
        mEnv = env;
        mDataGateway = TrustedFacetsGateway.newHttps();
    }

    public void setConformanceMode(ConformanceMode conformanceMode) {
        mConformanceMode = conformanceMode;
    }

    protected abstract FidoOperationType getOperationType();

    /** The selected authenticators (one per criterion of the chosen combination). */
    protected abstract void onAuthenticatorSelected(List<AuthenticatorInfo> authenticatorList);

    /** Finds the caller's facet ID. */
    protected void initialize() {
        mFacetId = new FacetIdGenerator(new AndroidAppSignature(mEnv.getAndroidContext())).get();
    }

    /** The step the task has reached; nothing reads it. */
    protected void updateProgress(FidoProgress progress) {
    }

    /** Sets the AppID: the request's, once its trusted facets name the caller, else the facet ID. */
    protected void authorizeFacetId(OperationHeader header) throws FidoException {
        String appId = header.appID();
        if (FidoUtils.isNullOrEmpty(appId)) {
            mAppId = mFacetId;
            return;
        }
        new FacetIdAuthorizer(mFacetId, mDataGateway).authorize(appId, WelrotecFido.CLIENT_VERSION);
        mAppId = appId;
    }

    /** Puts the authenticator combinations to the user; a choice goes on to onAuthenticatorSelected. */
    protected void showAuthenticatorList(final List<List<AuthenticatorInfo>> combinations) {
        List<List<FidoAuthenticatorInfo>> shown = new ArrayList<>();
        for (List<AuthenticatorInfo> combination : combinations) {
            List<FidoAuthenticatorInfo> infos = new ArrayList<>();
            for (AuthenticatorInfo info : combination) {
                infos.add(FidoAuthenticatorInfoInternal.ofAuthenticatorInfo(info));
            }
            shown.add(infos);
        }
        FidoOperationInfo operationInfo = new FidoOperationInfo(getOperationType(), mAppId, null,
                mEnv.getAndroidContext().getPackageName());
        mEnv.getUiCallbacks().commonUiCallback.showAuthenticatorList(operationInfo, shown,
                new FidoUiCallback.AuthenticatorSelectionCallback() {
                    @Override
                    public void onAuthenticatorSelected(int index) {
                        AbstractFidoResponseTask.this.onAuthenticatorSelected(combinations.get(index));
                    }

                    @Override
                    public void onCancel() {
                        updateResult(null, new FidoException(FidoErrorCode.USER_CANCELLED));
                    }
                });
    }

    /** The TLS channel binding: the client holds no TLS data of the server connection, so none. */
    protected ChannelBinding loadTlsData() {
        return ChannelBinding.newInstance();
    }

    protected FinalChallengeParams createFinalChallengeParams(String challenge, ChannelBinding channelBinding) {
        return FinalChallengeParams.newInstance(mAppId, challenge, mFacetId, channelBinding);
    }

    /** The response's header: the request's, with the AppID the client settled on. */
    protected OperationHeader copyOperationHeader(OperationHeader header) {
        OperationHeader copy = OperationHeader.newInstance(header.upv(), header.op());
        copy.setAppID(mAppId);
        copy.setServerData(header.serverData());
        copy.setExtensions(header.exts());
        return copy;
    }

    /** Reports the response, or the failure, once, on the main thread. */
    protected void updateResult(final FidoResponse response, final Exception exception) {
        synchronized (this) {
            if (mReported) {
                return;
            }
            mReported = true;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (exception != null) {
                    mEnv.getResponseCallback().onError(AbstractFidoResponseTask.this, exception);
                } else if (!isCancelled()) {
                    mEnv.getResponseCallback().onResponded(AbstractFidoResponseTask.this, response);
                }
            }
        });
    }
}
