/*
 * Adapts a passcode Controller so that a cancel from the passcode dialog first cancels the wrapped
 * controller. Through FidoVanillaPasscodeUi, it then posts the caller's cancel runnable to the
 * main thread, unless onSuccess or onError has already cleared that runnable.
 */
package com.welrotec.fido.uaf.ui.internal.callback;

import com.welrotec.fido.uaf.ui.FidoPasscodeUiCallback;

public final /* synthetic */ class FidoVanillaPasscodeUi$$ExternalSyntheticLambda0 implements FidoPasscodeUiCallback.Controller {
    public final /* synthetic */ FidoVanillaPasscodeUi f$0;
    public final /* synthetic */ FidoPasscodeUiCallback.Controller f$1;

    public /* synthetic */ FidoVanillaPasscodeUi$$ExternalSyntheticLambda0(FidoVanillaPasscodeUi fidoVanillaPasscodeUi, FidoPasscodeUiCallback.Controller callback) {
        this.f$0 = fidoVanillaPasscodeUi;
        this.f$1 = callback;
    }

    @Override
    public final void cancel() {
        FidoVanillaPasscodeUi fidoVanillaPasscodeUi = this.f$0;
        FidoPasscodeUiCallback.Controller callback = this.f$1;
        fidoVanillaPasscodeUi._lambda$onAuthenticating$0$com_welrotec_fido_uaf_ui_internal_callback_FidoVanillaPasscodeUi(callback);
    }
}
