/*
 * Dialog cancel listener that, when its dialog is cancelled, passes presenter.this$0 from the
 * object given at construction to SplashActivity.handleDialogCancel.
 */
package util.codec;

import android.content.DialogInterface;

import com.welrotec.idproof.views.activities.SplashActivity;
import com.welrotec.idproof.views.activities.SplashActivity$3;

public final class SplashCancelListener implements DialogInterface.OnCancelListener {

	private SplashActivity$3 presenter;

	public SplashCancelListener(SplashActivity$3 presenter) {
		this.presenter = presenter;
	}

	@Override
	public final void onCancel(DialogInterface dialog) {
		SplashActivity.handleDialogCancel(presenter.this$0);
	}
}
