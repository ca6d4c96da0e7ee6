/*
 * When the end callback fires, asks the UI manager to dismiss the dialogs for the callback's
 * activity class, hands that activity to a launch helper, then refreshes the activity's
 * navigation.
 */
package util.codec;

import com.welrotec.fido.uaf.ui.internal.FidoUiManager;

/**
 * Tear down the currently active dialogs.
 */
final class DismissAllDialogsTask extends ObjectCallbacks {

    /**
     * Supplies the activity that onEnd acts on; it is set only in the constructor.
     */
    private DialogCallback outer;

    DismissAllDialogsTask(final DialogCallback p_dialogCallback) {
        this.outer = p_dialogCallback;
    }

    @Override
    public final void onEnd() {
        {
            FidoUiManager.getInstance().dismissAllDialogs(outer.activity.getClass());
            // storeActivity takes its arguments as an Object array, so the activity is wrapped in
            // a one-element array.
            Object[] args = {outer.activity};
            LaunchHelper.storeActivity(args, -1646782332, 1646782332, (int) System.currentTimeMillis());

            AuthActivity.refreshNavigationFor(outer.activity);
        }
    }

}
// end class DismissAllDialogsTask
