/*
 * Wraps a fingerprint UI, its operation info and its authentication stub in a Runnable, so that
 * onAuthenticating can hand the work to ThreadUtils.deferToMain. When run, it builds the
 * fingerprint dialog from those same captured values and shows it through FidoUiManager on the
 * UI's stored activity class.
 */
package com.welrotec.fido.uaf.ui.internal.callback;

import com.welrotec.fido.uaf.ui.FidoFingerprintUiCallback;
import com.welrotec.fido.uaf.ui.FidoOperationInfo;

public final /* synthetic */ class FidoVanillaFingerprintUi$$ExternalSyntheticLambda0 implements Runnable {
    public final /* synthetic */ FidoVanillaFingerprintUi f$0;
    public final /* synthetic */ FidoOperationInfo f$1;
    public final /* synthetic */ FidoFingerprintUiCallback.AuthenticationStub f$2;

    public /* synthetic */ FidoVanillaFingerprintUi$$ExternalSyntheticLambda0(FidoVanillaFingerprintUi fidoVanillaFingerprintUi, FidoOperationInfo fidoOperationInfo, FidoFingerprintUiCallback.AuthenticationStub authenticationStub) {
        this.f$0 = fidoVanillaFingerprintUi;
        this.f$1 = fidoOperationInfo;
        this.f$2 = authenticationStub;
    }

    @Override
    public final void run() {
        this.f$0._lambda$onAuthenticating$0$com_welrotec_fido_uaf_ui_internal_callback_FidoVanillaFingerprintUi(this.f$1, this.f$2);
    }
}
