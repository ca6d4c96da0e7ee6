package com.galtador.mobileid.idproof;

import android.view.TextureView;

import com.galtador.mobileid.idproof.face.VerifyFaceCallback;

/**
 * Face side of identity proofing: face verification on a camera preview, and the helpdesk
 * ticket raised with a face capture. Both run on IdProof's delegate once identity proofing is
 * initialized; an invalid callback, an uninitialized SDK or a failing delegate is reported
 * through verificationFailed.
 */
public final class IdProofFace {

    private IdProofFace() {
    }

    public static void verifyFace(TextureView previewView, VerifyFaceCallback callback) {
        call(callback, () -> IdProof.delegate.verifyFace(previewView, callback));
    }

    public static void createHelpdeskTicket(String message, String ticketId, TextureView previewView,
                                            VerifyFaceCallback callback) {
        call(callback, () -> IdProof.delegate.createHelpdeskTicket(message, ticketId, previewView, callback));
    }

    private static void call(VerifyFaceCallback callback, Runnable call) {
        IdProof.Error invalid = IdProof.validateCallback(callback == null ? null : callback.getClass());
        if (invalid != null) {
            if (callback != null) {
                callback.verificationFailed(invalid);
            }
            return;
        }
        try {
            IdProof.checkInitialized();
            call.run();
        } catch (RuntimeException e) {
            callback.verificationFailed(IdProof.Error.convert(e));
        }
    }
}
