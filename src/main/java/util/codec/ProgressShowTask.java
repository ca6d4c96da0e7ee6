package util.codec;

import android.app.Dialog;

/**
 * ProgressShowTask is a custom task object that will be scheduled for execution on the main/UI thread.
 * It dismisses any dialog currently shown by the fragment and clears the pending one.
 */
public final class ProgressShowTask implements Runnable {
    private ListenerDialogFragment fragment;

    /**
     * Constructs a ProgressShowTask object for execution, storing a reference to its dependency, the
     * ListenerDialogFragment whose dialogs are cleared.
     */
    public ProgressShowTask(ListenerDialogFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Dismisses any previously shown dialog, and ensures that no dialog is pending.
     */
    @Override
    public final void run() {
        ListenerDialogFragment fragment = this.fragment;
        // Nothing replaces the cleared dialogs. After this task, neither shownDialog nor
        // pendingDialog holds a dialog, so a resumed fragment has nothing left to show.
        Dialog shown = fragment.shownDialog;
        if (shown != null) {
            shown.dismiss();
            fragment.shownDialog = null;
        }
        fragment.pendingDialog = null;
    }
}
