/*
 * Shows a dialog whose window carries the secure flag from start to stop, so its contents stay out
 * of screenshots while visible, and clears the flag again when stopped.
 */
package com.welrotec.fido.uaf.ui.internal.fragment;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

public class FidoNoScreenshotDialog extends Dialog {
    public FidoNoScreenshotDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onStart() {
        super.onStart();
        disableScreenShot(getWindow());
    }

    @Override
    protected void onStop() {
        enableScreenShot(getWindow());
        super.onStop();
    }

    // 8192 is WindowManager.LayoutParams.FLAG_SECURE
    private void disableScreenShot(final Window window) {
        // Passing the same value as flag and mask sets only that bit and leaves the window's other
        // flags as they were.
        window.setFlags(8192, 8192);
    }

    private void enableScreenShot(final Window window) {
        window.clearFlags(8192);
    }
}
