/*
 * Triggers one focus run when a touch on the preview ends, and consumes every touch event.
 */
package com.galtador.idv.sdk.doc.internal;

import android.view.MotionEvent;
import android.view.View;

/** A tap on the preview runs the camera's focus once. */
public final class TouchFocusListener implements View.OnTouchListener {
    private final CameraController controller;

    public TouchFocusListener(CameraController controller) {
        this.controller = controller;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getActionMasked() != MotionEvent.ACTION_UP) {
            return true;
        }
        // performClick keeps the view's click and accessibility handling, which a consuming touch
        // listener would otherwise bypass.
        view.performClick();
        controller.autoFocus();
        return true;
    }
}
