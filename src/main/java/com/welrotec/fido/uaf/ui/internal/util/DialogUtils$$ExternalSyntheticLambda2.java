/*
 * Negative-button handler for DialogUtils.showYesNoDialog; it keeps the caller's listener in f$0
 * and forwards each click to DialogUtils._lambda$showYesNoDialog$1, which calls
 * onClickNegativeButton only when that listener is non-null.
 */
package com.welrotec.fido.uaf.ui.internal.util;

import android.content.DialogInterface;

public final class DialogUtils$$ExternalSyntheticLambda2 implements DialogInterface.OnClickListener {
    private static int state = 1;
    private static int token;
    public final DialogUtils.OnClickButtonListener f$0;

    public DialogUtils$$ExternalSyntheticLambda2(DialogUtils.OnClickButtonListener onClickButtonListener) {
        this.f$0 = onClickButtonListener;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int unused = 2 % 2;
        int current = token;
        int sum = (current & 0x74) + (current | 0x74);
        // AND plus OR gives token + 116, and ~sum + 2 * sum equals sum - 1, so counter is token +
        // 115.
        int counter = ~sum + (sum << 1);
        state = counter % 128;
        int parity = counter % 2;
        DialogUtils._lambda$showYesNoDialog$1(this.f$0, dialogInterface, i);
        int next = token;
        // This works out to next + 41, so with token 0 state ends at 41.
        int nextCounter = (next ^ 0x2a) + ((next & 0x2a) << 1) - 1;
        state = nextCounter % 128;
        int nextParity = nextCounter % 2;
    }
}
