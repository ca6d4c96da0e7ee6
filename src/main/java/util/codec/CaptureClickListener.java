package util.codec;

import android.view.View;

public final class CaptureClickListener implements View.OnClickListener {
    private VerificationFragment owner;

    public CaptureClickListener(VerificationFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        VerificationFragment verificationFragment = this.owner;
        VerificationFragment.dispatch(new Object[]{verificationFragment}, 363986176, -363986176, System.identityHashCode(verificationFragment));
    }
}
