/*
 * Provides the button actions for the message dialog that ActivationRequestCallback.add shows.
 * onStart runs passcode authentication with showInitialDialog as both callbacks. onEnd retries the
 * activation: it reopens the scanner when the code was scanned, and otherwise it dispatches case 3
 * to verify the stored activation code with useCodeDialog false.
 */
package util.codec;

final class DialogActionCallback extends ObjectCallbacks {
    private ActivationRequestCallback outer;

    DialogActionCallback(ActivationRequestCallback outerParamArg) {
        outer = outerParamArg;
    }

    @Override
    public final void onStart() {
        PasscodeDialogs.authenticate(ActivationDialog.presenterOf(outer.dialog), ActivationDialog.dialogOf(outer.dialog),
                ActivationDialog.presenterOf(outer.dialog)::showInitialDialog,
                ActivationDialog.presenterOf(outer.dialog)::showInitialDialog);
    }

    @Override
    public final void onEnd() {
        if (outer.useCodeDialog) {
            ActivationDialog.openCodeDialog(outer.dialog);
            return;
        }
        ActivationDialog.dispatch(
                new Object[]{outer.dialog, outer.request.activationCode, Boolean.valueOf(false)},
                -1503759050, 1503759053, (int) System.currentTimeMillis());
    }
}
