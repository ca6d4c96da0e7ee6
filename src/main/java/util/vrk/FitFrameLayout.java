/*
 * A FrameLayout that implements SystemWindowFitter. It stores a fit listener through
 * setOnFitSystemWindowsListener, while fitSystemWindows passes the insets straight to FrameLayout.
 */
package util.vrk;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class FitFrameLayout extends FrameLayout implements SystemWindowFitter {
    private SystemWindowFitter.Listener fitListener;
    public FitFrameLayout(Context context) {
        super(context);
    }

    public FitFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean fitSystemWindows(Rect insets) {
        return super.fitSystemWindows(insets);
    }

    /**
     * Replaces any listener set earlier. Passing null clears it.
     */
    public void setOnFitSystemWindowsListener(SystemWindowFitter.Listener listener) {
        this.fitListener = listener;
    }
}
