package util.codec;

import android.app.Dialog;
import android.content.Context;

/**
 * The app's progress dialog (DialogHelper.createProgressDialog): a plain dialog whose content is
 * the progress layout, with the text that DialogHelper.setDialogText sets.
 */
public final class ProgressDialog extends Dialog {

    public ProgressDialog(Context context) {
        super(context);
    }

    // style is a window feature, asked for before the content is set (1: no title).
    public void setStyle(int style) {
        requestWindowFeature(style);
    }
}
