package util.codec;

/**
 * The callbacks of AuthActivity's retry dialog: they hold the activity that RefreshTask and
 * UpdateTask act on.
 */
public class DialogHolder extends ObjectCallbacks {

    final AuthActivity activity;

    public DialogHolder(AuthActivity activity) {
        this.activity = activity;
    }
}
