package util.codec;

import android.app.Dialog;

/**
 * DialogShowTask is a custom task object that will be scheduled for execution on the main/UI thread.
 * It's meant to dismiss any previously shown dialog, and ensure that only the new dialog is displayed.
 */
public final class DialogShowTask implements Runnable {
    private Dialog dialog;
    private ListenerDialogFragment fragment;

    /**
     * Constructs a DialogShowTask object for execution, storing references to its dependencies, the
     * ListenerDialogFragment that will manage the dialogs, and the Dialog that it will show.
     */
    public DialogShowTask(ListenerDialogFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    /**
     * Dismisses any previously shown dialog and makes the new dialog pending; it is shown right away while the
     * fragment is started.
     */
    @Override
    public final void run() {
        ListenerDialogFragment fragment = this.fragment;
        Dialog dialog = this.dialog;
        // At most one dialog is shown per fragment: the old one is dismissed and its reference
        // cleared before the new one is taken.
        Dialog shown = fragment.shownDialog;
        if (shown != null) {
            shown.dismiss();
            fragment.shownDialog = null;
        }
        // This replaces any dialog still pending. While the fragment is not started, the new
        // dialog stays pending and is not shown here.
        fragment.pendingDialog = dialog;
        if (fragment.started) {
            Dialog pending = fragment.pendingDialog;
            if (pending != null) {
                // The dialog is recorded as shown before show() is called, so a later task finds
                // it and dismisses it.
                fragment.shownDialog = pending;
                fragment.pendingDialog = null;
                pending.show();
            }
        }
    }
}
