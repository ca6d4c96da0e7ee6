/*
 * Click listener that, whichever button index arrives, passes its stored owner and dialog callback
 * to DialogHelper.handleNegativeClick; the clicked dialog itself is not forwarded.
 */
package util.codec;

import android.content.DialogInterface;

public final class CancelClickListener implements DialogInterface.OnClickListener {

    private ObjectCallbacks owner;
    private AlertDialogCompat callback;

    public CancelClickListener(ObjectCallbacks owner, AlertDialogCompat callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void onClick(DialogInterface di, int which) {
        DialogHelper.handleNegativeClick(owner, callback);
    }
}
