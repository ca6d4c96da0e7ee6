package util.codec;

import android.view.View;

/** The navigation header's icon, live once registered: opens the lock dialog. */
final class LaunchClickListener implements View.OnClickListener {
    private final AuthActivity activity;

    LaunchClickListener(AuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        try {
            activity.showLockDialog();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
