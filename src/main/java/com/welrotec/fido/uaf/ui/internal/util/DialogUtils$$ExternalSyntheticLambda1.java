/*
 * Positive-button handler for DialogUtils.showYesNoDialog: it holds the caller's listener and
 * hands each click to DialogUtils._lambda$showYesNoDialog$0, which calls onClickPositiveButton
 * when the listener is non-null.
 */
package com.welrotec.fido.uaf.ui.internal.util;

import android.content.DialogInterface;

public final class DialogUtils$$ExternalSyntheticLambda1 implements DialogInterface.OnClickListener {
    private static int state;
    private static int token = 1;
    public final DialogUtils.OnClickButtonListener f$0;

    public DialogUtils$$ExternalSyntheticLambda1(DialogUtils.OnClickButtonListener onClickButtonListener) {
        this.f$0 = onClickButtonListener;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int unused = 2 % 2;
        DialogUtils._lambda$showYesNoDialog$0(this.f$0, dialogInterface, i);
        int current = token;
        int mask = current & 0x4b;
        // The masked OR is current ^ 0x4b, and subtracting the complement adds mask << 1, so
        // counter is token + 75; with token 1 it is 76.
        int counter = ((current | 0x4b) & ~mask) - ~(mask << 1) - 1;
        state = counter % 128;
        if (counter % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }
}
