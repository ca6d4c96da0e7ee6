package util.codec;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Toolbar;

/**
 * The main screen's title bar: the platform toolbar, set as the activity's action bar.
 */
public class AppToolbar extends Toolbar {

    public AppToolbar(Context context) {
        super(context);
    }

    public AppToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
