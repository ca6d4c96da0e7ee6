package util.codec;

/** Styleable attributes read by {@link BaseViewHelper.ExtraLayoutParams}. */
public final class ResourceIds {

    public static final class IDs2 {
        /** The attributes of an action bar's layout params: its gravity. */
        public static final int[] STYLE = {android.R.attr.layout_gravity};
        /** Index of android:layout_gravity in {@link #STYLE}. */
        public static final int ATTR = 0;
    }
}
