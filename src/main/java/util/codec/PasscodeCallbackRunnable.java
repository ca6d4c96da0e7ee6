/*
 * Runnable that passes the held dialog to PasscodeDialogs.resolveSession and then calls
 * PasscodeDialogs.access$2500 with the listener, message and follow-up action. The dialog call
 * always comes first, so the callback step runs after it.
 */
package util.codec;

import android.app.Dialog;

public final class PasscodeCallbackRunnable implements Runnable {

    private Dialog dialog;
    private AuthRequest listener;
    private String message;
    private Runnable afterAction;

    @Override
    public final void run() {
        Dialog dialog = this.dialog;
        AuthRequest listener = this.listener;
        String message = this.message;
        Runnable afterAction = this.afterAction;

        // The dialog call comes before the callback, so a throw here means access$2500 is never
        // reached.
        PasscodeDialogs.resolveSession(new Object[]{dialog}, 1901164249, -1901164248, (int) System.currentTimeMillis());

        PasscodeDialogs.access$2500(listener, message, afterAction);
    }

    public PasscodeCallbackRunnable(Dialog dialog, AuthRequest listener, String message, Runnable afterAction) {
        this.dialog = dialog;
        this.listener = listener;
        this.message = message;
        this.afterAction = afterAction;
    }
}
