package util.codec;

import android.content.DialogInterface;

/**
 * Click listener that, whichever button index arrives, passes its stored owner and dialog callback
 * to DialogHelper.handlePositiveClick; the clicked dialog itself is not forwarded.
 */
public final class RetryClickListener implements DialogInterface.OnClickListener {

    private ObjectCallbacks owner;
    private AlertDialogCompat callback;

    public RetryClickListener(ObjectCallbacks owner, AlertDialogCompat callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void onClick(DialogInterface di, int which) {
        DialogHelper.handlePositiveClick(owner, callback);
    }
}
