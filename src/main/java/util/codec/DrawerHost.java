package util.codec;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen's drawer: the content, and a panel along the start edge (the child laid out
 * with layout_gravity start) that opens over it and closes again; listeners are told when it
 * has opened, how far it is out, and when it has closed.
 */
public class DrawerHost extends FrameLayout {

    /** Told when the drawer has opened, while it slides, and when it has closed. */
    public interface Listener {
        void onStart();

        void onSlide(float slideOffset);

        void onStop();
    }

    private final List<Listener> listeners = new ArrayList<>();

    public DrawerHost(Context context) {
        super(context);
    }

    public DrawerHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Registers a listener: args are the drawer and the listener. */
    public static Object dispatch(Object[] args, int key, int key1, int key2) {
        ((DrawerHost) args[0]).addListener((Listener) args[1]);
        return null;
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        View drawer = findDrawer(Gravity.START);
        if (drawer != null) {
            drawer.setVisibility(View.INVISIBLE);
        }
    }

    private View findDrawer(int gravity) {
        int wanted = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int childGravity = ((LayoutParams) child.getLayoutParams()).gravity;
            if (childGravity != LayoutParams.UNSPECIFIED_GRAVITY && (Gravity.getAbsoluteGravity(childGravity,
                    getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK) == wanted) {
                return child;
            }
        }
        return null;
    }

    public boolean isDrawerOpen(int gravity) {
        View drawer = findDrawer(gravity);
        return drawer != null && drawer.getVisibility() == View.VISIBLE;
    }

    public void openDrawer(int gravity) {
        View drawer = findDrawer(gravity);
        if (drawer != null && drawer.getVisibility() != View.VISIBLE) {
            drawer.setVisibility(View.VISIBLE);
            drawer.bringToFront();
            for (Listener listener : new ArrayList<>(listeners)) {
                listener.onSlide(1f);
                listener.onStart();
            }
        }
    }

    public void closeDrawer(int gravity) {
        View drawer = findDrawer(gravity);
        if (drawer != null && drawer.getVisibility() == View.VISIBLE) {
            drawer.setVisibility(View.INVISIBLE);
            for (Listener listener : new ArrayList<>(listeners)) {
                listener.onSlide(0f);
                listener.onStop();
            }
        }
    }
}
