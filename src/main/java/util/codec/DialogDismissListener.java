/*
 * Dismiss listener that, each time the dialog closes, forwards only its stored owner to
 * DialogHelper.handleDismiss and does not pass on the closed dialog.
 */
package util.codec;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {

    private ObjectCallbacks owner;

    public DialogDismissListener(ObjectCallbacks owner) {
        this.owner = owner;
    }

    @Override
    public final void onDismiss(DialogInterface di) {
        DialogHelper.handleDismiss(owner);
    }

}
