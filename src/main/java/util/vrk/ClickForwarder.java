package util.vrk;

import android.view.View;

/**
 * The capture button of the document verification: starts the verification again.
 */
final class ClickForwarder implements View.OnClickListener {
    private final EventDispatcher owner;

    ClickForwarder(EventDispatcher owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        EventDispatcher.dispatch(new Object[]{owner}, 1718480367, -1718480364, System.identityHashCode(owner));
    }
}
