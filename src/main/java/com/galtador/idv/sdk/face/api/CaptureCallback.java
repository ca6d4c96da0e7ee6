/*
 * Declares the callbacks for initialisation results and for capture progress; InitCallback extends
 * JNA's Callback so native code can invoke it.
 */
package com.galtador.idv.sdk.face.api;

import com.sun.jna.Callback;

public interface CaptureCallback {
    interface InitCallback extends Callback {
        void onInit(boolean success, int nativeError);
    }

    interface StartCallback {
        void onSuccess(CaptureResult result);
        void onProcessedFrame(CaptureResult result);
    }
}
