package util.codec;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A message shown along the bottom of a screen with one action button, until dismissed or
 * its duration ends (-2: until dismissed, -1: short, 0: long).
 */
public class MessageBar {

    private final ViewGroup parent;
    private final LinearLayout view;
    private final TextView messageView;
    private final Button actionView;
    private final int duration;
    private final Runnable dismissTask = this::c;

    private MessageBar(ViewGroup parent, CharSequence message, int duration) {
        Context context = parent.getContext();
        this.parent = parent;
        this.duration = duration;
        view = new LinearLayout(context);
        view.setOrientation(LinearLayout.HORIZONTAL);
        view.setGravity(Gravity.CENTER_VERTICAL);
        messageView = new TextView(context);
        messageView.setText(message);
        view.addView(messageView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        actionView = new Button(context);
        actionView.setVisibility(View.GONE);
        view.addView(actionView);
    }

    /** A bar for the screen that holds the given view: args are the view, message and duration. */
    public static MessageBar make(View view, CharSequence message, int duration) {
        return new MessageBar(findParent(view), message, duration);
    }

    /**
     * args {view, message, duration}: makes a bar; args {bar, action text, click listener}: sets
     * the bar's action (a click runs the listener, then dismisses the bar). Returns the bar.
     */
    public static Object dispatch(Object[] args, int key, int key1, int key2) {
        if (!(args[0] instanceof MessageBar)) {
            return make((View) args[0], (CharSequence) args[1], (Integer) args[2]);
        }
        MessageBar bar = (MessageBar) args[0];
        bar.setAction((CharSequence) args[1], (View.OnClickListener) args[2]);
        return bar;
    }

    private static ViewGroup findParent(View view) {
        ViewGroup fallback = null;
        while (view != null) {
            if (view instanceof FrameLayout) {
                if (view.getId() == android.R.id.content) {
                    return (ViewGroup) view;
                }
                fallback = (ViewGroup) view;
            }
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        return fallback;
    }

    public MessageBar setAction(CharSequence text, View.OnClickListener listener) {
        actionView.setText(text);
        actionView.setVisibility(View.VISIBLE);
        actionView.setOnClickListener(v -> {
            listener.onClick(v);
            c();
        });
        return this;
    }

    public MessageBar setActionTextColor(int color) {
        actionView.setTextColor(color);
        return this;
    }

    /** The bar's view. */
    public View a() {
        return view;
    }

    /** Dismisses the bar. */
    public void c() {
        view.removeCallbacks(dismissTask);
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    /** Whether the bar is shown. */
    public boolean f() {
        return view.getParent() != null;
    }

    /** Shows the bar along the bottom of its screen. */
    public void g() {
        if (!f()) {
            parent.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
        view.removeCallbacks(dismissTask);
        if (duration != -2) {
            view.postDelayed(dismissTask, duration == -1 ? 1500 : duration == 0 ? 2750 : duration);
        }
    }
}
