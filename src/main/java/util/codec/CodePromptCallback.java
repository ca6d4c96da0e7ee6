/*
 * Answers the status check started by ActivationDialog's dispatch case 4. execute dismisses the
 * progress dialog and reruns case 2, the gate in checkActivationState, while onMessage shows the
 * server's message with two resource-string buttons and, when that dialog ends, dispatches case 1,
 * which leads to another status check.
 */
package util.codec;

final class CodePromptCallback implements StatusListener {
    final ActivationDialog dialog;

    CodePromptCallback(ActivationDialog dialogObj) {
        dialog = dialogObj;
    }

    @Override
    public final void execute() {
        ActivationDialog.dialogOf(dialog).dismiss();
        ActivationDialog owner = dialog;
        // The key pair sums to 2, checkActivationState.
        ActivationDialog.dispatch(new Object[]{owner}, -1092491530,
                1092491532, System.identityHashCode(owner));
    }

    @Override
    public final void onMessage(String message) {
        ActivationDialog.dialogOf(dialog).dismiss();
        DialogHelper.showMessageDialog(ActivationDialog.presenterOf(this.dialog), message,
                ActivationDialog.resourceStringOf(this.dialog, 2131689756),
                ActivationDialog.resourceStringOf(this.dialog, 2131689538), new ObjectCallbacks() {
                    @Override
                    public final void onEnd() {
                        // The key pair sums to 1, handleStart, which dispatches case 4 again.
                        ActivationDialog.dispatch(new Object[]{CodePromptCallback.this.dialog}, 689417432,
                                -689417431, (int) System.currentTimeMillis());
                    }

                    @Override
                    public final void onStart() {
                    }
                }).show();
    }

}
