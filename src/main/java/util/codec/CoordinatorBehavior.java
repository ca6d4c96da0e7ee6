package util.codec;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * A CoordinatorLayout behavior that moves its view up or down by an offset, kept across layouts
 * through ViewOffsetHelper.
 */
public class CoordinatorBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {
    private ViewOffsetHelper offsetHelper;
    private int pendingOffset;

    public CoordinatorBehavior() {
    }

    public CoordinatorBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
        layoutChild(parent, child, layoutDirection);
        if (offsetHelper == null) {
            offsetHelper = new ViewOffsetHelper(child);
        }
        offsetHelper.initialTop = child.getTop();
        offsetHelper.initialLeft = child.getLeft();
        offsetHelper.applyOffsets();
        if (pendingOffset != 0) {
            setOffset(pendingOffset);
            pendingOffset = 0;
        }
        return true;
    }

    /** Lays the child out; the parent's own layout unless a subclass places it. */
    protected void layoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
        parent.onLayoutChild(child, layoutDirection);
    }

    /** Sets the view's offset from its laid-out top; before the first layout it is kept for it. */
    public boolean setOffset(int offset) {
        if (offsetHelper == null) {
            pendingOffset = offset;
            return false;
        }
        if (offsetHelper.targetTop == offset) {
            return false;
        }
        offsetHelper.targetTop = offset;
        offsetHelper.applyOffsets();
        return true;
    }

    public int getOffset() {
        return offsetHelper != null ? offsetHelper.targetTop : 0;
    }
}
