/*
 * Rates an enrollment frame by its face rectangle: LOW when no usable rectangle exists, MED when
 * any side lies at coordinate zero, and HIGH otherwise.
 */
package com.welrotec.fido.uaf.authenticator.faceprint.internal;

import android.graphics.Rect;

import com.welrotec.fido.uaf.authenticator.faceprint.FaceprintQuality;

import util.codec.EnrollTarget;

class FaceIdFrameQualifier {
    /**
     * A null, empty or all-zero rectangle counts as no face.
     */
    private boolean isFaceDetected(final Rect bounds) {
        return ((bounds != null) && (!bounds.isEmpty())) && ((bounds.left != 0) || (bounds.top != 0) || (bounds.right != 0) || (bounds
                .bottom != 0));
    }

    /**
     * Only coordinate zero counts as touching the frame edge; right and bottom are not compared
     * with any frame size.
     */
    private boolean isFaceFullyInsideFrame(final Rect bounds) {
        return (!((bounds.left == 0) || (bounds.top == 0) || (bounds.right == 0) || (bounds.bottom == 0)));
    }

    /**
     * Checks run from worst to best, so an undetected face is LOW even if its sides would pass.
     */
    FaceprintQuality qualify(final EnrollTarget target) {
        if ((!isFaceDetected(target.getBounds()))) {
            return FaceprintQuality.LOW;
        } else if ((!isFaceFullyInsideFrame(target.getBounds()))) {
            return FaceprintQuality.MED;
        } else {
            return FaceprintQuality.HIGH;
        }
    }
}
