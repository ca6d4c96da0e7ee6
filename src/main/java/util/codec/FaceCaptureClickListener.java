/*
 * Click handler that, on each tap of the view it is attached to, asks the fragment given at
 * construction to show its retry dialog for the stored prompt.
 */
package util.codec;

import android.view.View;

import com.galtador.mobileid.idproof.face.FaceCapturePrompt;

public final class FaceCaptureClickListener implements View.OnClickListener
{
	private FaceCaptureFragment presenter;
	private FaceCapturePrompt prompt;

	public FaceCaptureClickListener(FaceCaptureFragment presenter, FaceCapturePrompt prompt)
	{
		this.presenter = presenter;
		this.prompt = prompt;
	}

	@Override
	public final void onClick(View view)
	{
		presenter.showRetryDialog(prompt);
	}
}
