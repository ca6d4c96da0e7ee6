/*
 * Click handler that forwards every click to the help desk fragment's handleButtonClick, whichever
 * view was clicked.
 */
package util.codec;

import android.view.View;

import com.welrotec.idproof.views.fragments.HelpdeskStep2Fragment;

public final class HelpdeskListener implements View.OnClickListener {

    private HelpdeskStep2Fragment fragment;

    public HelpdeskListener(final HelpdeskStep2Fragment helpdeskFragment) {
        fragment = helpdeskFragment;
    }

    @Override
    public final void onClick(final View view) {
        fragment.handleButtonClick();
    }
}
