/*
 * Click listener that wraps the clicked dialog in a one-element array and hands it to
 * DialogHelper.dispatch, along with fixed selector values and the current time cut to an int.
 */
package util.codec;

import android.content.DialogInterface;

public final class DialogOkClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface di, int which) {
        DialogHelper.dispatch(new Object[]{di}, 330317219, -330317218,
                (int) System.currentTimeMillis());
    }
}
