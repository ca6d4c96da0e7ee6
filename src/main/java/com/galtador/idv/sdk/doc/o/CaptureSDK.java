/*
 * Declares a document capture engine's operations: init returns camera information, callbacks and
 * a quadrangle can be set, and capture, stop and release drive it.
 */
package com.galtador.idv.sdk.doc.o;

import com.galtador.idv.sdk.doc.jna.Camera.CameraInfo;

public interface CaptureSDK {

    void setQuadrangle(com.galtador.idv.sdk.doc.api.CaptureResult.Quadrangle quadrangle);

    void capture();

    void stop();

    boolean isReady();

    CameraInfo init();

    void setInitCallback(com.galtador.idv.sdk.doc.api.CaptureCallback.InitCallback callback);

    void setEnabled(boolean isEnabled);

    void release();
}
