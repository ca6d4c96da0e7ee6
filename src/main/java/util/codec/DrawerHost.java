package util.codec;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

/**
 * The main screen's drawer: the AndroidX drawer layout (served library), with the small
 * listener its callers register (drawer opened, sliding, closed).
 */
public class DrawerHost extends DrawerLayout {

    /** Told when the drawer has opened, while it slides, and when it has closed. */
    public interface Listener {
        void onStart();

        void onSlide(float slideOffset);

        void onStop();
    }

    public DrawerHost(Context context) {
        super(context);
    }

    public DrawerHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawerHost(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Registers a listener: args are the drawer and the listener. */
    public static Object dispatch(Object[] args, int key, int key1, int key2) {
        ((DrawerHost) args[0]).addListener((Listener) args[1]);
        return null;
    }

    public void addListener(final Listener listener) {
        addDrawerListener(new SimpleDrawerListener() {
            @Override
            public void onDrawerOpened(View drawerView) {
                listener.onStart();
            }

            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                listener.onSlide(slideOffset);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                listener.onStop();
            }
        });
    }
}
