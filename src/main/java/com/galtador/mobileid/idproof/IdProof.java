package com.galtador.mobileid.idproof;

import android.content.Context;
import android.view.TextureView;

import com.galtador.mobileid.idproof.common.GetUserConsentCallback;
import com.galtador.mobileid.idproof.document.VerifyDocumentCallback;
import com.galtador.mobileid.idproof.face.VerifyFaceCallback;

import util.codec.ReflectionCache;

/**
 * Entry point of identity proofing: holds the delegate that runs the SDK's calls, checks that it
 * is set before any call is forwarded, and reports failures as {@link Error}s.
 */
public final class IdProof {
    /** Runs the SDK's calls once identity proofing is initialized; null until then. */
    static volatile Delegate delegate;

    private IdProof() {
    }

    /** What the SDK's calls run on: the capture SDKs and the identity-proofing server. */
    interface Delegate {
        void getUserConsent(GetUserConsentCallback callback);

        void verifyDocument(int mode, TextureView previewView, VerifyDocumentCallback callback);

        void freeCamera();

        void verifyFace(TextureView previewView, VerifyFaceCallback callback);

        void createHelpdeskTicket(String message, String ticketId, TextureView previewView, VerifyFaceCallback callback);
    }

    /** Initializes identity proofing: from here on its calls run on the capture SDKs. */
    public static void init(Context context) {
        delegate = new SdkDelegate(context.getApplicationContext());
    }

    /**
     * @throws IllegalStateException when no delegate is set
     */
    static void checkInitialized() {
        if (delegate == null) {
            throw new IllegalStateException("IdProof is not initialized");
        }
    }

    /**
     * @return an error for a callback that can't be called back, else null
     */
    static Error validateCallback(Class<?> callbackClass) {
        if (callbackClass == null) {
            return new Error(Integer.MIN_VALUE, null, "callback is null");
        }
        return null;
    }

    /**
     * The class lookup of the consent code: it names its class by an encoded key, which this
     * build decodes none of, so it fails the way a missing class does.
     */
    public static Object values(int index, int length, char key) {
        return ReflectionCache.loadClass(index, key, length);
    }

    /**
     * Asks the delegate for the user's consent; it answers through the callback. An invalid
     * callback, an uninitialized SDK or a failing delegate is reported through consentFailure.
     */
    public static void getUserConsent(GetUserConsentCallback callback) {
        Error invalid = validateCallback(callback.getClass());
        if (invalid != null) {
            callback.consentFailure(invalid);
            return;
        }
        try {
            checkInitialized();
            delegate.getUserConsent(callback);
        } catch (RuntimeException e) {
            callback.consentFailure(Error.convert(e));
        }
    }

    /**
     * An identity-proofing failure: its type (an HTTP status for server replies), its code and
     * its message.
     */
    public static class Error {
        public final int type;
        public final String code;
        public final String message;

        public Error(int type, String code, String message) {
            this.type = type;
            this.code = code;
            this.message = message;
        }

        /** The error for an exception thrown on the way: its class name as code, its message. */
        public static Error convert(Throwable throwable) {
            return new Error(Integer.MIN_VALUE, throwable.getClass().getName(), throwable.getMessage());
        }
    }
}
