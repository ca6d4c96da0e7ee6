package util.codec;

import android.graphics.Matrix;
import android.view.View;

/**
 * The view operations that transitions need: transition alpha, animation and global matrices,
 * and moving a view's bounds.
 */
interface ViewTransforms {
    void setAlpha(View view, float alpha);

    float getAlpha(View view);

    void resetTransition(View view);

    void invalidateView(View view);

    void setMatrix(View view, Matrix matrix);

    void setTransformMatrix(View view, Matrix matrix);

    void setClipBounds(View view, int left, int top, int right, int bottom);
}
