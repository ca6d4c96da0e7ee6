/*
 * Runnable posted to the background handler once the capture session is configured. It passes the
 * session to CameraController.configureSession while holding the controller lock, then starts the
 * autofocus sequence and installs a TouchFocusListener on the preview view. The lock covers only
 * session setup; the focus start and the touch listener run after the lock is released.
 */
package com.galtador.idv.sdk.doc.internal;

import android.hardware.camera2.CameraCaptureSession;

final class CameraController$5$5 implements Runnable {

    private CameraController$5 stateCallback;
    private CameraCaptureSession session;

    CameraController$5$5(CameraController$5 stateCallback, CameraCaptureSession session) {
        this.stateCallback = stateCallback;
        this.session = session;
    }

    @Override
    public final void run() {
        synchronized (CameraController.getLock(stateCallback.controller)) {
            CameraController.configureSession(stateCallback.controller, session);
        }
        CameraController.startAutoFocusSequence(stateCallback.controller);
        stateCallback.controller.previewView.setOnTouchListener(new TouchFocusListener(stateCallback.controller));
    }
}
