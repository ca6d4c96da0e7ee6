/*
 * Implements IdProof's delegate. Consent goes straight to ProofingServer, while document and face
 * verification each initialize their capture SDK, capture a frame, show it with a quality score
 * and continue from the user's answer. A document capture runs on its own thread recorded in a
 * fresh CaptureSession. A face capture is restarted through startFace when the user turns a frame
 * down. The helpdesk ticket reuses the face flow, differing only in what happens to the accepted
 * face.
 */
package com.galtador.mobileid.idproof;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.TextureView;

import com.galtador.idv.sdk.doc.api.CaptureCallback;
import com.galtador.idv.sdk.face.api.CaptureResult;
import com.galtador.mobileid.idproof.common.GetUserConsentCallback;
import com.galtador.mobileid.idproof.document.VerifyDocumentCallback;
import com.galtador.mobileid.idproof.face.VerifyFaceCallback;
import com.welrotec.idproof.R;

import java.util.function.Consumer;

import util.codec.DocQualityConfig;
import util.codec.FaceQualityConfig;

/**
 * What IdProof's calls run on: document verification through the document capture SDK, face
 * verification and the helpdesk ticket's face capture through the face capture SDK, with the
 * app's capture configurations; consent, the captured document or face, and the ticket itself
 * go to the identity-proofing server. Every answer reaches the screens on the main thread.
 */
final class SdkDelegate implements IdProof.Delegate {
    /** The error types that util.codec.ErrorFormatter reads as the document and the face SDK's. */
    private static final int DOC_ERROR = 0xD0C;
    private static final int FACE_ERROR = 0xFACE;

    private final Context context;
    /**
     * Every callback below is posted through this handler, so callbacks run on the main thread
     * whichever thread the SDKs call back on.
     */
    private final Handler main = new Handler(Looper.getMainLooper());
    /**
     * Created with the delegate, so one document SDK, one face SDK and one server client serve
     * every call.
     */
    private final com.galtador.idv.sdk.doc.api.CaptureSDK docSdk = new com.galtador.idv.sdk.doc.api.CaptureSDK();
    private final com.galtador.idv.sdk.face.api.CaptureSDK faceSdk = new com.galtador.idv.sdk.face.api.CaptureSDK();
    private final ProofingServer server = new ProofingServer();

    SdkDelegate(Context context) {
        this.context = context;
    }

    @Override
    public void getUserConsent(GetUserConsentCallback callback) {
        // Passed straight through; the server answers the callback itself.
        server.getUserConsent(callback);
    }

    /**
     * Captures a document; the screen's verification mode is not read, no file saying what the
     * SDK makes of it. An accepted frame is verified, a refused one captured again.
     */
    @Override
    public void verifyDocument(int mode, TextureView previewView, VerifyDocumentCallback callback) {
        // A fresh session per verification holds the capture thread, so interrupting it affects
        // only this capture.
        IdProofDoc.CaptureSession session = new IdProofDoc.CaptureSession();
        // The init result is handled on the main thread. A failure reports DOC_ERROR with the
        // SDK's error as the code and no message.
        docSdk.init(context.getString(R.string.idproof_doc_license_key), previewView, (success, error) -> main.post(() -> {
            if (success) {
                captureDocument(session, callback).start();
            } else {
                callback.verificationFailed(new IdProof.Error(DOC_ERROR, String.valueOf(error), null));
            }
        }));
    }

    private Thread captureDocument(IdProofDoc.CaptureSession session, VerifyDocumentCallback callback) {
        // Not started here: the caller starts the first one, and a second, unstarted one is built
        // for each captured frame as the retake.
        return new Thread(() -> {
            // Recorded so the session can interrupt this thread.
            session.captureThread = Thread.currentThread();
            docSdk.start(DocQualityConfig.instance, new CaptureCallback.StartCallback() {
                @Override
                public void onSuccess(com.galtador.idv.sdk.doc.api.CaptureResult result) {
                    // This thread only posts to the main thread, where verificationStarted comes
                    // before the upload of the cropped frame. It is handed to the prompt
                    // unstarted.
                    Thread verify = new Thread(() -> main.post(() -> {
                        callback.verificationStarted();
                        server.verify(result.cropFrame, callback::verificationSuccess, callback::verificationFailed);
                    }));
                    // The prompt gets the session, the verify thread and a new capture thread for
                    // a retake.
                    SdkNameConfirmListener prompt = new SdkNameConfirmListener(session, verify,
                            captureDocument(session, callback));
                    // The score is 1 when every quality check passed and 0 otherwise.
                    main.post(() -> callback.verificationCaptured(result.cropFrame,
                            result.qualityCheckResults.all ? 1f : 0f, prompt));
                }

                @Override
                public void onProcessedFrame(com.galtador.idv.sdk.doc.api.CaptureResult result) {
                    main.post(() -> callback.verificationScreenChanged(result));
                }
            });
        });
    }

    @Override
    public void freeCamera() {
        // Only the document SDK is finished; the face SDK is not touched.
        docSdk.finish();
    }

    @Override
    public void verifyFace(TextureView previewView, VerifyFaceCallback callback) {
        // Shares captureFace with createHelpdeskTicket; only the handling of the accepted face
        // differs.
        captureFace(previewView, callback, face -> server.verify(face, callback::verificationSuccess, callback::verificationFailed));
    }

    @Override
    public void createHelpdeskTicket(String message, String ticketId, TextureView previewView,
                                     VerifyFaceCallback callback) {
        captureFace(previewView, callback, face -> server.createHelpdeskTicket(message, ticketId, face, callback));
    }

    /** Captures a face; an accepted frame goes to accepted, a refused one is captured again. */
    private void captureFace(TextureView previewView, VerifyFaceCallback callback, Consumer<byte[]> accepted) {
        try {
            faceSdk.init(context.getString(R.string.idproof_face_license_server), previewView,
                    (success, error) -> main.post(() -> {
                        if (success) {
                            startFace(callback, accepted);
                        } else {
                            // Reports FACE_ERROR with the SDK's error as the code and no message.
                            callback.verificationFailed(new IdProof.Error(FACE_ERROR, String.valueOf(error), null));
                        }
                    }));
        } catch (java.io.UnsupportedEncodingException e) {
            // The encoding exception declared by init is reported like any other failure, with its
            // class name as code.
            callback.verificationFailed(IdProof.Error.convert(e));
        }
    }

    private void startFace(VerifyFaceCallback callback, Consumer<byte[]> accepted) {
        try {
            faceSdk.start(FaceQualityConfig.instance, new com.galtador.idv.sdk.face.api.CaptureCallback.StartCallback() {
                @Override
                public void onSuccess(CaptureResult result) {
                    // The last frame's image is the one shown and passed on; with no frames it is
                    // null, and null is passed on.
                    byte[] face = result.frames == null || result.frames.isEmpty() ? null
                            : result.frames.get(result.frames.size() - 1).image;
                    main.post(() -> callback.verificationCaptured(face, result.qualityCheckResults.all ? 1f : 0f,
                            keep -> main.post(() -> {
                                if (keep) {
                                    callback.verificationStarted();
                                    accepted.accept(face);
                                } else {
                                    // A refused frame starts a new capture on the already
                                    // initialized face SDK, without a new init. The restart runs
                                    // from a posted runnable, so the call stack does not grow with
                                    // each retake.
                                    startFace(callback, accepted);
                                }
                            })));
                }

                @Override
                public void onProcessedFrame(CaptureResult result) {
                    main.post(() -> callback.verificationScreenChanged(result));
                }
            });
        } catch (java.io.UnsupportedEncodingException e) {
            callback.verificationFailed(IdProof.Error.convert(e));
        }
    }
}
