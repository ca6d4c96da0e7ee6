package util.codec;

import android.graphics.Rect;
import android.view.View;

/** View helpers for offsets, layout direction and clip bounds. */
public final class ViewCompatUtil {
    private ViewCompatUtil() {
    }

    public static void offsetTopAndBottom(View view, int offset) {
        if (offset != 0) {
            view.offsetTopAndBottom(offset);
        }
    }

    /**
     * args[0] is the View; args[1] the horizontal offset it moves by, or, for the selector a + b
     * == 9, whether it fits system windows.
     */
    public static Object dispatch(Object[] args, int a, int b, int c) {
        if (a + b == 9) {
            ((View) args[0]).setFitsSystemWindows(((Boolean) args[1]).booleanValue());
            return null;
        }
        int offset = ((Integer) args[1]).intValue();
        if (offset != 0) {
            ((View) args[0]).offsetLeftAndRight(offset);
        }
        return null;
    }

    public static boolean getFitsSystemWindows(View view) {
        return view.getFitsSystemWindows();
    }

    public static int getLayoutDirection(View view) {
        return view.getLayoutDirection();
    }

    public static Rect getRect(View view) {
        return view.getClipBounds();
    }

    public static void setRect(View view, Rect rect) {
        view.setClipBounds(rect);
    }
}
