/*
 * A FrameLayout that records the system window insets it receives and paints one drawable, taken
 * from its styled attributes, into the four inset strips around its edges. The insets listener set
 * in the constructor stores the insets and calls the onApplyInsets hook. It also turns drawing on
 * only when there are insets and a drawable, then consumes the insets. draw then fills the strips
 * on top of the children.
 */
package util.codec;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

public class InsetFrameLayout extends FrameLayout {
    Drawable insetDrawable;
    Rect insets;
    /**
     * Reused for every strip, so draw allocates nothing.
     */
    private Rect tempBounds = new Rect();

    public InsetFrameLayout(Context context) {
        this(context, null);
    }

    public InsetFrameLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public InsetFrameLayout(Context context, AttributeSet attributeSet, int styleDefaultStyle) {
        super(context, attributeSet, styleDefaultStyle);
        TypedArray array = context.obtainStyledAttributes(
                attributeSet, R.styleable.CheckAttrs, styleDefaultStyle,
                2131755484);
        insetDrawable = array.getDrawable(0);
        array.recycle();
        // Drawing stays off until insets arrive, so no strips are painted before then.
        setWillNotDraw(true);
        final InsetFrameLayout self = InsetFrameLayout.this;
        ViewCompat.setOnApplyWindowInsetsListener(
                self, (View v, WindowInsetsCompat insets) -> {
                    if ((self).insets == null) {
                        (self).insets = new Rect();
                    }
                    (self).insets.set(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(),
                            insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
                    self.onApplyInsets(insets);
                    self.setWillNotDraw(!insets.hasSystemWindowInsets() || (self).insetDrawable == null);
                    ViewCompat.requestApplyInsets(self);
                    return insets.consumeSystemWindowInsets();
                });
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        int width = getWidth();
        int height = getHeight();

        if (insets == null || insetDrawable == null) {
            return;
        }
        int state = canvas.save();
        // Translating by the scroll offset keeps the strips fixed to the view's visible frame
        // while its content scrolls.
        canvas.translate(getScrollX(), getScrollY());

        // For a 1080x1920 view with insets top 63 and bottom 126, the strips are 0,0 to 1080,63
        // and 0,1794 to 1080,1920; the side strips span only between them, so no corner is painted
        // twice.
        tempBounds.set(0, 0, width, insets.top);
        insetDrawable.setBounds(tempBounds);
        insetDrawable.draw(canvas);

        tempBounds.set(0, height - insets.bottom, width, height);
        insetDrawable.setBounds(tempBounds);
        insetDrawable.draw(canvas);

        tempBounds.set(0, insets.top, insets.left, height - insets.bottom);
        insetDrawable.setBounds(tempBounds);
        insetDrawable.draw(canvas);

        tempBounds.set(width - insets.right, insets.top, width, height - insets.bottom);
        insetDrawable.setBounds(tempBounds);
        insetDrawable.draw(canvas);

        canvas.restoreToCount(state);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        Drawable drawable = insetDrawable;
        // As the callback, this view is redrawn when the drawable invalidates itself; detaching
        // clears the callback, so the drawable stops referring to the view.
        if (drawable != null) {
            drawable.setCallback(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Drawable drawable = insetDrawable;
        if (drawable != null) {
            drawable.setCallback(null);
        }
    }

    /**
     * Hook run after each new set of insets is stored and before drawing is re-enabled or
     * disabled; subclasses override it to react.
     */
    protected void onApplyInsets(WindowInsetsCompat windowInsetsCompat) {
        // custom subclass logic
    }
}
