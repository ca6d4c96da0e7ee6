/*
 * Handles the result of an auto-focus run requested through the controller. When the request flag
 * is set, it clears the flag, records the camera's current focus mode, marks focus as done on the
 * overlay and prepares a FocusModeResetTask with the current parameters. That task runs on the
 * focus timer once five seconds have passed since focusStartTime, or at once under a lock if that
 * time is already over.
 */
package com.galtador.idv.sdk.doc.o;

import android.hardware.Camera;

final class FocusCallback implements Camera.AutoFocusCallback {
    final LegacyCameraController host;

    FocusCallback(LegacyCameraController controller) {
        this.host = controller;
    }

    @Override
    public final void onAutoFocus(boolean success, Camera camera) {
        // Callbacks that arrive with no pending request are ignored, so each request's result is
        // handled once.
        if (LegacyCameraController.getAutoFocusRequested(this.host).get()) {
            LegacyCameraController.getAutoFocusRequested(this.host).set(false);
            LegacyCameraController.getCameraSettings(this.host).focusMode = camera.getParameters().getFocusMode();
            this.host.focusPending.set(false);
            this.host.focusing.set(true);
            this.host.focusOverlay.setIsFocused(true);
            Camera.Parameters parameters = camera.getParameters();
            LegacyCameraController.setFocusResetTask(this.host, new FocusModeResetTask(this, parameters));
            // This is the remaining wait: if focus started 1200 ms ago, it leaves 5000 - 1200 =
            // 3800 ms.
            long currentTimeMillis = (this.host.focusStartTime + 5000) - System.currentTimeMillis();
            if (currentTimeMillis > 0) {
                LegacyCameraController.getFocusTimer(this.host).schedule(LegacyCameraController.getFocusResetTask(this.host), currentTimeMillis);
                return;
            }
            // When the wait is already over, the task runs on this thread and the stored reference
            // is then cleared.
            synchronized (LegacyCameraController.access$3000(this.host)) {
                if (LegacyCameraController.getFocusResetTask(this.host) != null) {
                    LegacyCameraController.getFocusResetTask(this.host).run();
                    LegacyCameraController.setFocusResetTask(this.host, null);
                }
            }
        }
    }
}
