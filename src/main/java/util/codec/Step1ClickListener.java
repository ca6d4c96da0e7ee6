/*
 * Forwards clicks on the step-one view to its fragment's openStep2, which opens step two.
 */
package util.codec;

import android.view.View;

public final class Step1ClickListener implements View.OnClickListener {
	private HelpdeskStep1Fragment step;

	public Step1ClickListener(HelpdeskStep1Fragment step) {
		this.step=step;
	}

	@Override
	public final void onClick(View ignore) {
		step.openStep2();
	}
}
