package util.vrk;

import android.graphics.Rect;

/**
 * A view group that reports the system window insets it is fitted to.
 */
public interface SystemWindowFitter {
    void setOnFitSystemWindowsListener(Listener listener);

    /** Told the insets when the view group fits the system windows. */
    interface Listener {
        void onFitSystemWindows(Rect insets);
    }
}
