/*
 * Routes a dialog button press to the stored EventDispatcher through the static dispatch call,
 * whichever dialog or button fired it; its fixed integer pair differs from the one the view-click
 * listener sends.
 */
package util.codec;

import android.content.DialogInterface;

import util.vrk.EventDispatcher;

public final class DialogOwnerListener implements DialogInterface.OnClickListener {
    private EventDispatcher owner;

    public DialogOwnerListener(EventDispatcher owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        EventDispatcher verificationFragment = this.owner;
        EventDispatcher.dispatch(new Object[]{verificationFragment}, 1718480367, -1718480364, System.identityHashCode(verificationFragment));
    }
}
