/*
 * Declares the capture SDK's callbacks: InitCallback is a JNA callback for native initialization,
 * and StartCallback receives capture results.
 */
package com.galtador.idv.sdk.doc.api;

import com.sun.jna.Callback;

/** Callbacks of the document capture SDK. */
public interface CaptureCallback {
    interface InitCallback extends Callback {
        void onInit(boolean success, int nativeError);
    }

    interface StartCallback {
        void onSuccess(CaptureResult result);

        void onProcessedFrame(CaptureResult result);
    }
}
