package util.codec;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** Hands out the drawables of resource ids for {@link ColorResources2}; one shared instance. */
public final class DrawableManager {
    private static DrawableManager instance;

    private DrawableManager() {
    }

    public static synchronized DrawableManager get() {
        if (instance == null) {
            instance = new DrawableManager();
        }
        return instance;
    }

    /** The drawable of the resource id, in the context's theme. */
    public Drawable getDrawable(Context context, int resId) {
        return context.getDrawable(resId);
    }
}
