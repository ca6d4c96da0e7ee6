package util.codec;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

/** A styled-attribute array whose drawables are loaded through the context, in its theme. */
public final class DirectTypedArray {
    private final Context context;
    public final TypedArray array;

    public DirectTypedArray(Context context, TypedArray array) {
        this.context = context;
        this.array = array;
    }

    /** The drawable at index: a resource through the context, else the array's own value. */
    public Drawable getDrawable(int index) {
        if (array.hasValue(index)) {
            int resId = array.getResourceId(index, 0);
            if (resId != 0) {
                return context.getDrawable(resId);
            }
        }
        return array.getDrawable(index);
    }
}
