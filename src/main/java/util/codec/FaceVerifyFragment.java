/*
 * Face capture screen that builds itself through the parent's argument helper with a subscriber
 * id, reports help as available, and hands each status update to IdProofFace.verifyFace.
 */
package util.codec;

import android.os.Bundle;

import com.galtador.mobileid.idproof.IdProofFace;

public final class FaceVerifyFragment extends FaceCaptureFragment {
	public static FaceVerifyFragment newInstance(String subscriberId) {
		FaceVerifyFragment fragment=new FaceVerifyFragment();
		return FaceCaptureFragment.withArgument(fragment, subscriberId);
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public final String toString() {
		return "";
	}

	@Override
	protected final boolean isHelpAvailable() {
		return true;
	}

	@Override
	protected final void updateStatus() {
		// Passes the parent's previewView together with this fragment, so the verifier works on
		// the live preview.
		IdProofFace.verifyFace(previewView, this);
	}
}
