package util.codec;

import android.app.Dialog;

import com.welrotec.fido.uaf.ui.FidoClientUi;

/**
 * Passcode authentication with the server behind a progress dialog: fetches the server's FIDO
 * UAF authentication request, lets the user answer it with the passcode (FidoClientUi) and has
 * the server verify the answer. Runs onSuccess once the server accepts it; otherwise shows why
 * and then runs onFailure (at once on cancel).
 */
public final class PasscodeDialogs {

    private PasscodeDialogs() {
    }

    public static void authenticate(AuthActivity activity, Dialog dialog, Runnable onFailure, Runnable onSuccess) {
        ApiClient client = ApiClient.getInstance(activity);
        dialog.show();
        client.requestConfig(new MethodInvoker() {
            @Override
            public void invokeStatic(String request) {
                new FidoClientUi().respond(request, activity, new FidoClientUi.Callback() {
                    @Override
                    public void onSuccess(String response) {
                        ApiClient.dispatch(new Object[]{client, response, new MethodInvoker() {
                            @Override
                            public void invokeStatic(String body) {
                                new DismissRunnable(dialog, onSuccess).run();
                            }

                            @Override
                            public void setClassName(String message) {
                                new PasscodeCallbackRunnable(dialog, activity, message, onFailure).run();
                            }
                        }}, -1586979979, 1586979982, System.identityHashCode(client));
                    }

                    @Override
                    public void onCancel() {
                        new DismissRunnable(dialog, onFailure).run();
                    }

                    @Override
                    public void onError(boolean userCanceled, Exception exception) {
                        if (userCanceled) {
                            onCancel();
                            return;
                        }
                        new PasscodeCallbackRunnable(dialog, activity, exception.getLocalizedMessage(), onFailure).run();
                    }
                });
            }

            @Override
            public void setClassName(String message) {
                new PasscodeCallbackRunnable(dialog, activity, message, onFailure).run();
            }
        });
    }

    /** Closes the progress dialog (args: dialog). */
    public static Object resolveSession(Object[] args, int selector, int check, int stamp) {
        Dialog dialog = (Dialog) args[0];
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        return null;
    }

    /** Shows the message on the activity and runs afterAction when the user closes it. */
    static void access$2500(AuthRequest listener, String message, Runnable afterAction) {
        DialogHelper.showDialogWithCallback(listener, message, new ObjectCallbacks() {
            @Override
            public void onEnd() {
                if (afterAction != null) {
                    afterAction.run();
                }
            }

            @Override
            public void onStart() {
                onEnd();
            }
        }).show();
    }
}
