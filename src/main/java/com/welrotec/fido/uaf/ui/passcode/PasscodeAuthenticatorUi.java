/*
 * Connects a passcode authenticator to dialogs shown on an activity and reports each outcome to a
 * client Callback. Building an instance queues the activity's registration with FidoUiManager on
 * the main thread. Enroll and unenroll pass this object to the authenticator as its callback, so
 * its start, success and error events come back here. Success or error queues dismissal of all
 * dialogs kept under the activity's class. A user lockout shows its own dialog first.
 */
package com.welrotec.fido.uaf.ui.passcode;

import android.content.Context;

import com.welrotec.fido.uaf.FidoErrorCode;
import com.welrotec.fido.uaf.FidoException;
import com.welrotec.fido.uaf.authenticator.passcode.Keyboard;
import com.welrotec.fido.uaf.authenticator.passcode.PasscodeAuthenticator;
import com.welrotec.fido.uaf.ui.internal.FidoUiManager;
import com.welrotec.fido.uaf.ui.internal.fragment.FidoVanillaUiUserLockoutDialog;
import com.welrotec.fido.uaf.ui.internal.passcode.FidoPasscodeEnrollmentDialog;
import com.welrotec.fido.uaf.ui.internal.util.ThreadUtils;

import util.codec.AuthRequest;

public class PasscodeAuthenticatorUi extends PasscodeAuthenticator.Callback {

    private static final boolean USE_UGLY_UNENROLL_WORKAROUND = true;
    /**
     * Serves as the Context for the authenticator, and its class is the key used to dismiss
     * dialogs.
     */
    private final AuthRequest activity;
    private final Callback passcodeAuthenticatorUiCallback;

    public PasscodeAuthenticatorUi(AuthRequest pAuthRequest, Callback pPasscodeAuthenticatorUiCallback) {
        this.activity = pAuthRequest;
        this.passcodeAuthenticatorUiCallback = pPasscodeAuthenticatorUiCallback;
        // Registration is posted to the main thread, so it may not have run when the constructor
        // returns.
        ThreadUtils.deferToMain(() -> registerActivityUi());
    }

    void registerActivityUi() {
        FidoUiManager.getInstance().registerActivity(this.activity);
    }

    public void enroll() {
        ThreadUtils.deferToMain(() -> enrollPasscode());
    }

    /**
     * A thrown exception means no authenticator event will close the dialogs, so they are
     * dismissed here before the client is told.
     */
    void enrollPasscode() {
        try {
            getPasscodeAuthenticator().enroll();
        } catch (Exception e) {
            FidoUiManager.getInstance().dismissAllDialogs(this.activity.getClass());
            this.passcodeAuthenticatorUiCallback.onError(e);
        }
    }

    /**
     * Unlike enroll, this calls the authenticator on the calling thread rather than posting to the
     * main thread.
     */
    public void unenroll() {
        try {
            getPasscodeAuthenticator().unenroll();
        } catch (Exception e) {
            FidoUiManager.getInstance().dismissAllDialogs(this.activity.getClass());
            this.passcodeAuthenticatorUiCallback.onError(e);
        }
    }

    public PasscodeAuthenticator getPasscodeAuthenticator() {
        AuthRequest authRequest = this.activity;
        // Passing this as the callback sends the authenticator's events back into onStart,
        // onSuccess and onError.
        return getPasscodeAuthenticator(authRequest, this);
    }

    public static PasscodeAuthenticator getPasscodeAuthenticator(Context context,
            PasscodeAuthenticator.Callback callback) {
        VrkPasscodeAuthenticatorWrapper of = VrkPasscodeAuthenticatorWrapper.of(context, callback);
        return of;
    }

    @Override
    public void onStart(Keyboard keyboard, PasscodeAuthenticator.Controller controller) {
        FidoPasscodeEnrollmentDialog build = FidoPasscodeEnrollmentDialog.build(keyboard);
        // Cancelling the dialog goes through cancelStart, which stops the controller and then
        // reports onCancel to the client.
        build.setController(() -> cancelStart(controller));
        // Keystrokes reach the dialog because it is set as the keyboard's callback.
        keyboard.setCallback(build);
        FidoUiManager.getInstance().showDialog(this.activity, build);
    }

    // Invoked when the user cancels the passcode dialog.
    void cancelStart(PasscodeAuthenticator.Controller controller) {
        controller.cancel();
        this.passcodeAuthenticatorUiCallback.onCancel();
    }

    void dismissOnSuccess() {
        FidoUiManager.getInstance().dismissAllDialogs(this.activity.getClass());
    }

    @Override
    public void onSuccess() {
        ThreadUtils.deferToMain(() -> dismissOnSuccess());
        Callback callback = this.passcodeAuthenticatorUiCallback;
        // Dismissal is only queued, but the client is called at once on the current thread, so its
        // onSuccess can run while dialogs are still showing.
        callback.onSuccess();
    }

    void dismissOnError() {
        FidoUiManager.getInstance().dismissAllDialogs(this.activity.getClass());
    }

    @Override
    public void onError(FidoException fidoException) {
        ThreadUtils.deferToMain(() -> dismissOnError());
        if (fidoException.getFidoError() == FidoErrorCode.USER_LOCKOUT) {
            // Show the lockout dialog; the error is reported once the user dismisses it.
            FidoVanillaUiUserLockoutDialog newInstance = FidoVanillaUiUserLockoutDialog
                    .newInstance(fidoException.getWelrotecErrorCode().value);
            newInstance.setOnCancelListener(() -> notifyError(fidoException));
            FidoUiManager.getInstance().showDialog(this.activity, newInstance);
            return;
        }
        // A user-cancelled error is not passed on as an error, because cancelling from the dialog
        // already reports onCancel through cancelStart.
        if (fidoException.getFidoError() != FidoErrorCode.USER_CANCELLED) {
            this.passcodeAuthenticatorUiCallback.onError(fidoException);
        }
    }

    void notifyError(FidoException fidoException) {
        this.passcodeAuthenticatorUiCallback.onError(fidoException);
    }

    public interface Callback {
        void onCancel();

        /**
         * Receives both exceptions thrown by enroll or unenroll and FidoExceptions from the
         * authenticator.
         */
        void onError(Exception exc);

        void onSuccess();
    }

}
