package util.codec;

import android.content.DialogInterface;

public final class DialogOwnerListener implements DialogInterface.OnClickListener {
    private VerificationFragment owner;

    public DialogOwnerListener(VerificationFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        VerificationFragment verificationFragment = this.owner;
        VerificationFragment.dispatch(new Object[]{verificationFragment}, 1718480367, -1718480364, System.identityHashCode(verificationFragment));
    }
}
