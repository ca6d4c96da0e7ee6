package com.galtador.mobileid.idproof;

import android.view.TextureView;

import com.galtador.mobileid.idproof.document.VerifyDocumentCallback;

/**
 * Document side of identity proofing: document verification on a camera preview, run on
 * IdProof's delegate once identity proofing is initialized; an invalid callback, an
 * uninitialized SDK or a failing delegate is reported through verificationFailed.
 */
public final class IdProofDoc {

    private IdProofDoc() {
    }

    public static void verifyDocument(int mode, TextureView previewView, VerifyDocumentCallback callback) {
        IdProof.Error invalid = IdProof.validateCallback(callback == null ? null : callback.getClass());
        if (invalid != null) {
            if (callback != null) {
                callback.verificationFailed(invalid);
            }
            return;
        }
        try {
            IdProof.checkInitialized();
            IdProof.delegate.verifyDocument(mode, previewView, callback);
        } catch (RuntimeException e) {
            callback.verificationFailed(IdProof.Error.convert(e));
        }
    }

    /** Releases the camera a document verification holds; nothing to release before initialization. */
    public static void freeCamera() {
        IdProof.Delegate target = IdProof.delegate;
        if (target != null) {
            target.freeCamera();
        }
    }

    /** A document capture in progress: the thread that runs it, stopped when a frame is turned down. */
    static final class CaptureSession {
        Thread captureThread;

        /** Interrupts the capture thread, if one runs. */
        static void access$2500(CaptureSession session) {
            Thread thread = session.captureThread;
            if (thread != null) {
                thread.interrupt();
            }
        }
    }
}
