/*
 * Moves a view vertically in a CoordinatorLayout by touch drags and flings, storing its position
 * as an offset that stays between minus the view height and 0. onInterceptTouchEvent watches each
 * touch sequence and claims it once the finger moves past the touch slop. onTouchEvent then turns
 * each move into an offset change through scrollWithinBounds. On lift, the pointer's velocity
 * starts an OverScroller fling, and FlingRunnable reposts itself each animation frame, copying the
 * scroller's position into the offset until the fling ends and onFlingFinished is called. Both
 * handlers share the pointer id, last y, drag flag and velocity tracker, which up or cancel
 * clears.
 */
package util.codec;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

/** Behavior that supports drag and fling gestures on views. */
public abstract class DragFlingBehavior<V extends View> extends CoordinatorBehavior<V> {

    /**
     * Id of the pointer whose y is followed; -1 means the gesture did not start on a draggable
     * part of the view, so moves are ignored.
     */
    private int activePointerId = -1;
    private Runnable flingRunnable;
    private boolean isDragging;
    private int lastMotionY;
    /**
     * Read once from ViewConfiguration on the first touch event; -1 marks it as not yet read.
     */
    private int touchSlop = -1;
    private VelocityTracker velocityTracker;
    /**
     * Package-visible so FlingRunnable can read it; it is created on the first fling and reused
     * afterwards.
     */
    OverScroller scroller;

    /**
     * Defaults to false, so no gesture is tracked until a subclass allows dragging.
     */
    protected boolean canDragView(V view) {
        return false;
    }

    /** Scroll the view between a min and max range, taking a new y-offset. */
    public int scrollWithinBounds(CoordinatorLayout parent, V child, int newOffset, int minOffset, int maxOffset) {
        final int curOffset = getOffset();
        // Moves only when the range is non-zero and the current offset lies inside it; the new
        // offset is clamped and the return value is the distance actually moved, old minus new.
        // Example: current -10, range -100..0, requested -150 gives -100 and returns 90. A
        // minOffset of 0, such as from a view of height 0, makes the call return 0 without moving.
        if (minOffset != 0 && curOffset >= minOffset && curOffset <= maxOffset) {
            if (newOffset < minOffset) {
                newOffset = minOffset;
            } else if (newOffset > maxOffset) {
                newOffset = maxOffset;
            }
            if (curOffset != newOffset) {
                setOffset(newOffset);
                return curOffset - newOffset;
            }
        }
        return 0;
    }

    public int getTopAndBottomOffset() {
        return getOffset();
    }

    /**
     * Lower limit for drags; with the upper limit of 0, the view can move up by at most its own
     * height.
     */
    protected int getMaxDragOffset(V view) {
        return -view.getHeight();
    }

    protected int getViewHeight(V view) {
        return view.getHeight();
    }

    protected void onFlingFinished(CoordinatorLayout parent, V layout) {
    }

    public DragFlingBehavior() {
    }

    public DragFlingBehavior(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public final boolean onInterceptTouchEvent(CoordinatorLayout parent, V child, MotionEvent ev) {
        // The slop is read lazily because the context only comes from the parent at event time.
        if (touchSlop < 0) {
            touchSlop = ViewConfiguration.get(parent.getContext()).getScaledTouchSlop();
        }

        // Once a drag is claimed, later moves are taken at once without checking the slop again.
        if (ev.getAction() == MotionEvent.ACTION_MOVE && isDragging) {
            return true;
        }

        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                isDragging = false;
                final int x = (int) ev.getX();
                final int y = (int) ev.getY();
                // Tracking starts only when the subclass allows dragging and the press lands
                // inside the child; otherwise activePointerId stays unchanged and later moves are
                // ignored.
                if (canDragView(child) && parent.isPointInChildBounds(child, x, y)) {
                    lastMotionY = y;
                    activePointerId = ev.getPointerId(0);
                    if (velocityTracker == null) {
                        velocityTracker = VelocityTracker.obtain();
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                isDragging = false;
                activePointerId = -1;
                final VelocityTracker velocityTracker = this.velocityTracker;
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    this.velocityTracker = null;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (activePointerId != -1) {
                    // If we don't have a valid id, the touch down wasn't on
                    // content.
                    final int pointerIndex = ev.findPointerIndex(activePointerId);
                    if (pointerIndex != -1) {
                        final int y2 = (int) ev.getY(pointerIndex);
                        final int absDiff = Math.abs(y2 - lastMotionY);
                        // The drag is claimed only once the finger has moved more than the slop
                        // from the press, so taps and small jitters still reach the child;
                        // lastMotionY moves to this point so onTouchEvent measures from here.
                        if (absDiff > touchSlop) {
                            isDragging = true;
                            lastMotionY = y2;
                        }
                    }
                }
                break;
        }

        // Each event of a tracked gesture feeds the tracker; after up or cancel the tracker has
        // been released and is null.
        if (velocityTracker != null) {
            velocityTracker.addMovement(ev);
        }

        // Returning true hands the rest of the gesture to onTouchEvent.
        return isDragging;
    }

    @Override
    public final boolean onTouchEvent(CoordinatorLayout parent, V child, MotionEvent ev) {
        if (touchSlop < 0) {
            touchSlop = ViewConfiguration.get(parent.getContext()).getScaledTouchSlop();
        }

        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                final int x = (int) ev.getX();
                final int y = (int) ev.getY();
                // Returning false for a press outside the child, or when dragging is not allowed,
                // tells the parent not to send the rest of this gesture here.
                if (parent.isPointInChildBounds(child, x, y) && canDragView(child)) {
                    lastMotionY = y;
                    activePointerId = ev.getPointerId(0);

                    if (velocityTracker == null) {
                        velocityTracker = VelocityTracker.obtain();
                    }
                } else {
                    return false;
                }
                break;
            }

            case MotionEvent.ACTION_MOVE: {
                // A move without a tracked pointer, such as after a rejected press, is not
                // handled.
                final int activePointerIndex = ev.findPointerIndex(activePointerId);
                if (activePointerIndex == -1) {
                    return false;
                }

                final int y2 = (int) ev.getY(activePointerIndex);
                // dy is positive when the finger moves up; subtracting it from the offset then
                // moves the view up too.
                int dy = lastMotionY - y2;

                if (!isDragging) {
                    final int dragSlop = touchSlop;
                    // When the slop is first crossed it is subtracted from dy, so the view does
                    // not jump by the slop. Example: slop 8, last y 100, new y 80 gives dy 20,
                    // reduced to 12, so the offset drops by 12.
                    if (Math.abs(dy) > dragSlop) {
                        isDragging = true;
                        if (dy > 0) {
                            dy -= dragSlop;
                        } else {
                            dy += dragSlop;
                        }
                    }
                }

                if (isDragging) {
                    lastMotionY = y2;
                    // We're being dragged so scroll the view to the new offset
                    final int minOffset = getMaxDragOffset(child);
                    // Clamped to the drag range from getMaxDragOffset up to 0.
                    scrollWithinBounds(parent, child, getTopAndBottomOffset() - dy, minOffset, 0);
                }
                break;
            }

            case MotionEvent.ACTION_UP: {
                if (velocityTracker != null) {
                    velocityTracker.addMovement(ev);
                    // Units of 1000 give a velocity in pixels per second, the unit
                    // OverScroller.fling uses.
                    velocityTracker.computeCurrentVelocity(1000);
                    final float yVel = velocityTracker.getYVelocity(activePointerId);

                    // The fling range runs from minus getViewHeight to 0 and is taken separately
                    // from getMaxDragOffset, which bounds drags.
                    final int minOffset = -getViewHeight(child);
                    // A running fling is cancelled first, so only one FlingRunnable moves the view
                    // at a time.
                    if (flingRunnable != null) {
                        child.removeCallbacks(flingRunnable);
                        flingRunnable = null;
                    }
                    if (scroller == null) {
                        scroller = new OverScroller(child.getContext());
                    }
                    // Only y moves; the x start, x velocity and x bounds are all 0.
                    scroller.fling(0, getOffset(), 0, Math.round(yVel), 0, 0, minOffset, 0);

                    // If the fling has nothing to do, onFlingFinished is called at once instead of
                    // posting a frame callback.
                    if (scroller.computeScrollOffset()) {
                        flingRunnable = new FlingRunnable(parent, child);
                        ViewCompat.postOnAnimation(child, flingRunnable);

                    } else {
                        onFlingFinished(parent, child);
                    }
                }
            }
            // An up event resets the drag state like a cancel
            case MotionEvent.ACTION_CANCEL: {
                // The tracker is recycled here, so the add after the switch skips up and cancel
                // events.
                isDragging = false;
                activePointerId = -1;
                final VelocityTracker velocityTracker = this.velocityTracker;
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    this.velocityTracker = null;
                }
                break;
            }
        }

        if (velocityTracker != null) {
            velocityTracker.addMovement(ev);
        }
        // Events that reach this point are consumed.
        return true;
    }

    /**
     * Frame callback that advances the shared scroller one step per animation frame.
     */
    final class FlingRunnable implements Runnable {
        private DragFlingBehavior owner = DragFlingBehavior.this;
        private final V view;
        private final CoordinatorLayout layout;

        FlingRunnable(CoordinatorLayout parent, V layout) {
            this.layout = parent;
            this.view = layout;
        }

        @Override
        public final void run() {
            // Does nothing if the scroller was never created.
            if (view != null && owner.scroller != null) {
                if (owner.scroller.computeScrollOffset()) {
                    // The scroller already keeps y inside the fling bounds, so the widest range is
                    // passed and scrollWithinBounds just applies the position.
                    owner.scrollWithinBounds(layout, view, owner.scroller.getCurrY(), Integer.MIN_VALUE, Integer.MAX_VALUE);
                    // Reposts itself until computeScrollOffset reports the fling is over, then
                    // calls onFlingFinished.
                    ViewCompat.postOnAnimation(view, this);
                } else {
                    owner.onFlingFinished(layout, view);
                }
            }
        }
    }
}
