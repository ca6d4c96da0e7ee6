package util.codec;

import android.view.View;
import android.view.WindowId;

/**
 * ViewStateHelper holding the WindowId of the view it was made for.
 */
final class ViewStateHelperImpl implements ViewStateHelper {
    private final WindowId windowId;

    ViewStateHelperImpl(View view) {
        this.windowId = view.getWindowId();
    }

}
