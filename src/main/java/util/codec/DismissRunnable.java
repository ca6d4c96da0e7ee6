/*
 * Runnable that first passes the held dialog to PasscodeDialogs.resolveSession and then runs the
 * optional follow-up action, so the action always comes after that call.
 */
package util.codec;

import android.app.Dialog;

public final class DismissRunnable implements Runnable {

    private Dialog dialog;
    private Runnable afterAction;

    @Override
    public final void run() {

        Dialog dialog = this.dialog;
        Runnable afterAction = this.afterAction;
        PasscodeDialogs.resolveSession(new Object[]{dialog}, 1901164249, -1901164248, (int) System.currentTimeMillis());
        // afterAction may be null; in that case only the dialog call runs and nothing else
        // happens.
        if (afterAction != null) {
            afterAction.run();
        }
    }

    public DismissRunnable(Dialog dialog, Runnable afterAction) {
        this.dialog = dialog;
        this.afterAction = afterAction;
    }
}
