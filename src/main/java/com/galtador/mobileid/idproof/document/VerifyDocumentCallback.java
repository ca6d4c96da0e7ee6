package com.galtador.mobileid.idproof.document;

import com.galtador.idv.sdk.doc.api.CaptureResult;
import com.galtador.mobileid.idproof.IdProof;

/**
 * Callbacks of a document verification.
 */
public interface VerifyDocumentCallback {

    /** Verification was aborted by the reported error. */
    public void verificationFailed(IdProof.Error e);

    /** A document frame was captured, with its quality; the prompt takes the user's answer. */
    public void verificationCaptured(byte[] frame, float quality, DocCapturePrompt prompt);

    /** The capture reports a state or event to show. */
    public void verificationScreenChanged(CaptureResult result);

    /** Verification succeeded. */
    public void verificationSuccess();

    /** Called before the verification starts. */
    public void verificationStarted();
}
