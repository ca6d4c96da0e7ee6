package util.codec;

import android.graphics.Rect;
import android.view.Gravity;

/** Places an object of a size in a container by gravity, resolving start and end by direction. */
public final class GravityUtil {
    private GravityUtil() {
    }

    public static void apply(int gravity, int width, int height, Rect container, Rect outRect, int layoutDirection) {
        Gravity.apply(gravity, width, height, container, outRect, layoutDirection);
    }
}
