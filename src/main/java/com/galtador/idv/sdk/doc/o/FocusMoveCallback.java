/*
 * Mirrors continuous auto-focus motion into the controller: while the lens moves, the focusing
 * flag and the overlay show not focused, and once it stops, both show focused.
 */
package com.galtador.idv.sdk.doc.o;

import android.hardware.Camera;

final class FocusMoveCallback implements Camera.AutoFocusMoveCallback {
    private LegacyCameraController host;

    FocusMoveCallback(LegacyCameraController controller) {
        this.host = controller;
    }

    @Override
    public final void onAutoFocusMoving(boolean moving, Camera camera) {
        boolean focused = false;
        if (!moving) {
            focused = true;
        }
        this.host.focusing.set(focused);
        this.host.focusOverlay.setIsFocused(focused);
    }
}
