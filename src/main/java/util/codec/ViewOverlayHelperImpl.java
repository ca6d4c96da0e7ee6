package util.codec;

import android.view.View;
import android.view.ViewOverlay;

/**
 * ViewOverlayHelper holding the ViewOverlay of the view it was made for.
 */
final class ViewOverlayHelperImpl implements ViewOverlayHelper {
    final ViewOverlay overlay;

    ViewOverlayHelperImpl(View view) {
        this.overlay = view.getOverlay();
    }
}
