package util.codec;

/**
 * Implemented by a host context to receive callbacks from ListenerDialogFragment.
 */
public interface ResultCallback
{
    void showMessage(String msg);

    void onCancelled();

    void onConsentGiven();

    void onVerified();

    void onDocumentVerified();

    void onVerificationAborted();

    void onDismissed();
}
