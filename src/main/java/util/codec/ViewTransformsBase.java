/*
 * Carries out each ViewTransforms operation with a single call on the View itself, with no
 * fallback path.
 */
package util.codec;

import android.graphics.Matrix;
import android.view.View;

/**
 * ViewTransforms through the public View methods.
 */
class ViewTransformsBase implements ViewTransforms {
    @Override
    public void setAlpha(View view, float alpha) {
        view.setTransitionAlpha(alpha);
    }

    @Override
    public float getAlpha(View view) {
        return view.getTransitionAlpha();
    }

    @Override
    public void resetTransition(View view) {
        // Reset means full transition alpha, so only the view's ordinary alpha affects how it
        // draws.
        view.setTransitionAlpha(1.0F);
    }

    @Override
    public void invalidateView(View view) {
        view.invalidate();
    }

    @Override
    public void setMatrix(View view, Matrix matrix) {
        view.setAnimationMatrix(matrix);
    }

    @Override
    public void setTransformMatrix(View view, Matrix matrix) {
        // matrix is changed in place to map view-local coordinates to on-screen coordinates.
        view.transformMatrixToGlobal(matrix);
    }

    @Override
    public void setClipBounds(View view, int left, int top, int right, int bottom) {
        // Moves the view's own layout bounds to the four edges at once; no clip rectangle is set.
        view.setLeftTopRightBottom(left, top, right, bottom);
    }
}
