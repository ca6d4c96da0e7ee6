package util.codec;

import android.app.Dialog;
import android.content.Context;

/**
 * The dialog base of AlertDialogCompat: a platform dialog built with the theme that
 * AlertDialogCompat resolves.
 */
public class BaseDialog extends Dialog {

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
