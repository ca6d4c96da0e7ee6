package com.welrotec.fido.uaf.ui.internal.callback;

import android.app.Activity;
import android.hardware.fingerprint.FingerprintManager;

import com.welrotec.fido.uaf.ui.FidoFingerprintUiCallback;
import com.welrotec.fido.uaf.ui.FidoOperationInfo;
import com.welrotec.fido.uaf.ui.internal.FidoUiManager;
import com.welrotec.fido.uaf.ui.internal.fragment.FidoVanillaFingerprintUiDialog;
import com.welrotec.fido.uaf.ui.internal.util.ThreadUtils;

/**
 * The Vanilla Fingerprint UI.
 * <br>
 * Shows a {@link FidoVanillaFingerprintUiDialog} through {@link FidoUiManager}.
 */
public class FidoVanillaFingerprintUi extends FidoFingerprintUiCallback {

    /**
     * Only the activity's class is kept, never the activity itself; showDialog receives this
     * class.
     */
    private Class mActivityClass;

    /**
     * Creates a new instance
     *
     * @param activity the activity on which the dialog should be shown.
     */
    public FidoVanillaFingerprintUi(Activity activity) {
        mActivityClass = activity.getClass();
    }

    @Override
    public void onAuthenticating(final FidoOperationInfo info, final
    AuthenticationStub callback) {
        // Building and showing the dialog is handed to the main thread, so this call returns
        // before the dialog exists.
        ThreadUtils.deferToMain(new FidoVanillaFingerprintUi$$ExternalSyntheticLambda0(this, info, callback));
    }

    // Runs on the main thread: builds the dialog and shows it
    void _lambda$onAuthenticating$0$com_welrotec_fido_uaf_ui_internal_callback_FidoVanillaFingerprintUi(FidoOperationInfo info,
            AuthenticationStub callback) {
        FidoVanillaFingerprintUiDialog dialog = FidoVanillaFingerprintUiDialog.build(info, callback);
        FidoUiManager.getInstance().showDialog(mActivityClass, dialog);
    }

    /**
     * This class only shows the dialog. None of the four result callbacks act here.
     */
    @Override
    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
        // Nothing to do
    }

    @Override
    public void onAuthenticationError(int errorCode, CharSequence errString) {
        // Nothing to do

    }

    @Override
    public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
        // Nothing to do

    }

    @Override
    public void onAuthenticationFailed() {
        // Nothing to do

    }
}
