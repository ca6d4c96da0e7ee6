/*
 * Keeps a view at target offsets from its initial position: applyOffsets moves it by the target
 * minus its current displacement. Example: initial top 100, current top 120 and target 50 move it
 * by 30, to 150.
 */
package util.codec;

import android.view.View;

/** Helper for applying vertical + horizontal offsets to a view. */
final class ViewOffsetHelper {

    final View view;

    int initialLeft;
    int initialTop;

    private int targetLeft;
    int targetTop;

    public ViewOffsetHelper(View v) {
        view = v;
    }

    void applyOffsets() {
        final int currentTop = view.getTop();
        ViewCompatUtil.offsetTopAndBottom(view, targetTop - (currentTop - initialTop));

        final int currentLeft = view.getLeft();
        final int leftOffset = targetLeft - (currentLeft - initialLeft);
        ViewCompatUtil.dispatch(new Object[]{view, Integer.valueOf(leftOffset)}, -1455871408, 1455871419, leftOffset);
    }
}
