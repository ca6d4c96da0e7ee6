package com.welrotec.fido.uaf.ui.internal.callback;

import android.app.Activity;

import com.welrotec.fido.uaf.authenticator.passcode.Keyboard;
import com.welrotec.fido.uaf.ui.FidoOperationInfo;
import com.welrotec.fido.uaf.ui.FidoPasscodeUiCallback;
import com.welrotec.fido.uaf.ui.internal.FidoUiManager;
import com.welrotec.fido.uaf.ui.internal.fragment.FidoVanillaPasscodeUiDialog;
import com.welrotec.fido.uaf.ui.internal.util.ThreadUtils;
import com.welrotec.fido.uaf.ui.passcode.PasscodeAuthenticatorUi;

/**
 * The Vanilla Passcode UI.
 * <br>
 * Shows a {@link FidoVanillaPasscodeUiDialog} through {@link FidoUiManager}.
 */
public class FidoVanillaPasscodeUi extends FidoPasscodeUiCallback implements PasscodeAuthenticatorUi.Callback {

    private final Class classActivity;
    /**
     * Not final: it is set to null on success or error, so a later cancel does not call it. Null
     * also means no caller notification.
     */
    private Runnable onCancelCallback;

    /**
     * Creates a new instance
     *
     * @param activity         the activity on which the dialog
     *                         should be shown.
     * @param onCancelCallback the runnable callback to execute when this UI
     *                         is cancelled by user.
     */
    public FidoVanillaPasscodeUi(Activity activity, Runnable onCancelCallback) {
        this.classActivity = activity.getClass();
        this.onCancelCallback = onCancelCallback;
    }

    @Override
    public void onAuthenticating(final FidoOperationInfo operationInfo, Keyboard keyboard, final Controller callback) {
        // Unlike the fingerprint UI, the dialog is built and shown on the calling thread, without
        // deferring.
        FidoVanillaPasscodeUiDialog dialog = FidoVanillaPasscodeUiDialog.ofConfig(operationInfo, keyboard);
        // The dialog gets this wrapping controller, not the given one, so a cancel from the dialog
        // also reaches the cancel callback.
        final Controller controller = new FidoVanillaPasscodeUi$$ExternalSyntheticLambda0(this, callback);
        dialog.setFidoController(controller);
        // The keyboard reports to the dialog, and this is set before the dialog is shown.
        keyboard.setCallback(dialog);
        FidoUiManager.getInstance().showDialog(classActivity, dialog);
    }

    // Cancels the operation, then notifies the caller's cancel callback on the main thread
    void _lambda$onAuthenticating$0$com_welrotec_fido_uaf_ui_internal_callback_FidoVanillaPasscodeUi(Controller callback) {
        // The operation is cancelled first. If cancel() throws, the caller's callback is never
        // run.
        callback.cancel();
        // Null when none was given, or once the operation succeeded or failed.
        if(onCancelCallback != null) {
            ThreadUtils.deferToMain(onCancelCallback);
        }
    }

    @Override
    public void onSuccess() {
        // The operation is over, a later cancel must not notify the caller
        onCancelCallback = null;
    }

    @Override
    public void onError(Exception e) {
        // The operation is over, a later cancel must not notify the caller
        onCancelCallback = null;
    }

    @Override
    public void onCancel() {
        // Nothing to do
    }
}
