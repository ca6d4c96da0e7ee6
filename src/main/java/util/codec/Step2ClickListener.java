/*
 * Routes clicks on a step-two view to HelpdeskStep2Fragment.dispatch, passing the fragment this
 * listener was built with.
 */
package util.codec;

import android.view.View;

import com.welrotec.idproof.views.fragments.HelpdeskStep2Fragment;

public final class Step2ClickListener implements View.OnClickListener {
	private HelpdeskStep2Fragment fragment;

	public Step2ClickListener(HelpdeskStep2Fragment fragment) {
		this.fragment=fragment;
	}

	@Override
	public final void onClick(View view) {
		HelpdeskStep2Fragment fragment=this.fragment;
		// The fragment goes in a one-element array, followed by two fixed ints and the fragment's
		// identity hash.
		HelpdeskStep2Fragment.dispatch(new Object[]{fragment}, 2138872062, -2138872062, System.identityHashCode(fragment));
	}
}
