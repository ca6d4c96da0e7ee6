/*
 * Sizes and places a view so it sits below a header view, which the subclass's findHeader picks
 * from the view's CoordinatorLayout dependencies. onMeasureChild gives a match_parent or
 * wrap_content child the parent's height, minus the header's height, plus the header's scroll
 * range. layoutChild places the child under the header's bottom edge, then pulls it up by an
 * overlap derived from maxOverlap and getOverlapRatio. The rectangles are reused across layouts,
 * and overlapTop keeps the gap from the last layout for subclasses.
 */
package util.codec;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.WindowInsetsCompat;

import java.util.List;

/**
 * Behavior that measures and lays out a view below a header sibling
 * in a CoordinatorLayout.
 */
public abstract class HeaderScrollingBehavior extends CoordinatorBehavior<View> {

    /**
     * Reused on each layout to hold the area the child may occupy; it is public, so it holds the
     * values from the last layout.
     */
    public final Rect childRect = new Rect();
    private Rect layoutRect = new Rect();
    /**
     * Most pixels the child may be pulled up over the header; 0 turns overlap off.
     */
    public int maxOverlap;
    /**
     * Gap between the header's bottom and the child's placed top before overlap, set by
     * layoutChild; 0 when no header is found.
     */
    private int overlapTop = 0;

    public HeaderScrollingBehavior() {
    }

    public HeaderScrollingBehavior(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /** Header height added back when measuring the child; defaults to the header's measured height. */
    public int getScrollRange(View view) {
        // Returning the full measured height makes the child as tall as the available height; a
        // smaller range makes it shorter by the difference.
        return view.getMeasuredHeight();
    }

    protected abstract View findHeader(List<View> list);

    protected final int getOverlapTop() {
        return overlapTop;
    }

    @Override
    public boolean onMeasureChild(CoordinatorLayout parent, View layout, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec, int heightUsed) {
        final int childLpHeight = layout.getLayoutParams().height;
        // Fixed heights are left to the parent's normal measuring by returning false.
        if (childLpHeight == ViewGroup.LayoutParams.MATCH_PARENT || childLpHeight == ViewGroup.LayoutParams.WRAP_CONTENT) {
            // If the child's height is set to match_parent/wrap_content then measure it
            // with the maximum visible height
            List<View> dependencies = parent.getDependencies(layout);
            final View header = findHeader(dependencies);
            if (header != null) {
                // When the header fits system windows and the child does not, a dispatch call is
                // made; if the child then reports fitting system windows, a new layout is
                // requested and this pass returns true so the parent does not measure the child
                // itself.
                if (ViewCompatUtil.getFitsSystemWindows(header) && ! ViewCompatUtil.getFitsSystemWindows(layout)) {
                    ViewCompatUtil.dispatch(new Object[]{layout, Boolean.valueOf(true)}, -21795120, 21795129,
                            (int) System.currentTimeMillis());
                    if (ViewCompatUtil.getFitsSystemWindows(layout)) {
                        layout.requestLayout();
                        return true;
                    }
                }

                int availableHeight = View.MeasureSpec.getSize(parentHeightMeasureSpec);
                // A size of zero, as with an unspecified spec, falls back to the parent's current
                // height.
                if (availableHeight == 0) {
                    availableHeight = parent.getHeight();
                }
                // Example: available 1000, header measured 200 and scroll range 200 give 1000; a
                // scroll range of 150 gives 950.
                final int height = availableHeight - header.getMeasuredHeight() + getScrollRange(header);
                // match_parent gets exactly this height, wrap_content at most this height.
                final int heightMeasureSpec = childLpHeight == ViewGroup.LayoutParams.MATCH_PARENT ? View.MeasureSpec.
                        EXACTLY : View.MeasureSpec.AT_MOST;

                parent.onMeasureChild(layout, parentWidthMeasureSpec,
                        widthUsed, View.MeasureSpec.makeMeasureSpec(height, heightMeasureSpec), heightUsed);

                return true;
            }
        }
        return false;
    }

    protected float getOverlapRatio(View view) {
        return 1f;
    }

    protected final int getOverlapPixels(View child) {
        if (maxOverlap == 0) {
            return 0;
        }
        float ratio = getOverlapRatio(child);
        final int overlap = (int) (ratio * maxOverlap);
        // Clamps ratio times maxOverlap into 0..maxOverlap. Example: maxOverlap 40 with ratio 0.5
        // gives 20, ratio 1.5 gives 40, and a negative ratio gives 0.
        return overlap < 0 ? 0 : (overlap > maxOverlap ? maxOverlap : overlap);
    }

    @Override
    protected final void layoutChild(CoordinatorLayout parent, View layout, int layoutDirection) {
        List<View> dependencies = parent.getDependencies(layout);
        final View header = findHeader(dependencies);
        if (header != null) {
            CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) layout.getLayoutParams();
            final Rect available = childRect;
            // The area starts at the header's bottom, and its bottom edge is the parent height
            // plus the header's bottom, so it is about one parent height tall and reaches below
            // the parent.
            available.set(parent.getPaddingLeft() + lp.leftMargin, header.getBottom() + lp.topMargin,
                    parent.getWidth() - parent.getPaddingRight() - lp.rightMargin,
                    parent.getHeight() + header.getBottom() - parent.getPaddingBottom() - lp.bottomMargin);

            WindowInsetsCompat parentInsets = parent.getLastWindowInsets();
            if (parentInsets != null && ViewCompatUtil.getFitsSystemWindows(parent)
                    && ! ViewCompatUtil.getFitsSystemWindows(layout)) {
                // The parent handles insets but this child doesn't, so shift its
                // horizontal bounds by the parent's insets
                available.left += parentInsets.getSystemWindowInsetLeft();
                available.right -= parentInsets.getSystemWindowInsetRight();
            }

            final Rect out = layoutRect;
            // Without gravity set, the child goes to the top-start corner of the area.
            GravityUtil.apply(lp.gravity == Gravity.NO_GRAVITY ? Gravity.TOP | Gravity
                    .START : lp.gravity, layout.getMeasuredWidth(), layout.getMeasuredHeight(), available, out, layoutDirection);

            final int overlapTop = getOverlapPixels(header);

            // The child is shifted up by the overlap and keeps its measured height.
            layout.layout(out.left, out.top - overlapTop, out.right, out.bottom - overlapTop);
            // Recorded from the gravity-placed top, before the overlap shift.
            this.overlapTop = out.top - header.getBottom();
        } else {
            // Without a header the default layout applies and the gap is reset.
            super.layoutChild(parent, layout, layoutDirection);
            overlapTop = 0;
        }
    }

    public final void setMaxOverlap(int maxOverlap) {
        this.maxOverlap = maxOverlap;
    }
}
