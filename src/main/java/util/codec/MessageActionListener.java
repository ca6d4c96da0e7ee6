package util.codec;

import android.view.View;

/** The action of AuthActivity's message bar: closes the message. */
final class MessageActionListener implements View.OnClickListener {
    private final AuthActivity activity;

    MessageActionListener(AuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.hideSnackbar();
    }
}
