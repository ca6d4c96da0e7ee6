/*
 * Click handler for the single button of the dialog built by DialogUtils.showYesDialog; each click
 * is forwarded to DialogUtils._lambda$showYesDialog$2, and a private counter pair is updated.
 */
package com.welrotec.fido.uaf.ui.internal.util;

import android.content.DialogInterface;

public final class DialogUtils$$ExternalSyntheticLambda0 implements DialogInterface.OnClickListener {
    private static int state = 1;
    private static int token;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int unused = 2 % 2;
        int current = token;
        // XOR plus the shifted AND is addition, so counter is token + 35; with token 0, state
        // becomes 35.
        int counter = (current ^ 0x23) + ((current & 0x23) << 1);
        state = counter % 128;
        int parity = counter % 2;
        DialogUtils._lambda$showYesDialog$2(dialogInterface, i);
        if (parity == 0) {
            throw null;
        }
    }
}
