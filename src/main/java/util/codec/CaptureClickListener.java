/*
 * Forwards every view click to the EventDispatcher given at construction, passing it as the only
 * argument of a static dispatch call that also takes a fixed integer pair and its identity hash.
 */
package util.codec;

import android.view.View;

import util.vrk.EventDispatcher;

public final class CaptureClickListener implements View.OnClickListener {
    private EventDispatcher owner;

    public CaptureClickListener(EventDispatcher owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        EventDispatcher verificationFragment = this.owner;
        EventDispatcher.dispatch(new Object[]{verificationFragment}, 363986176, -363986176, System.identityHashCode(verificationFragment));
    }
}
