package util.codec;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;

/**
 * The toolbar's drawer button: opens the drawer, or closes it when open, and names the
 * action it would take (content descriptions from the given string resources).
 */
public class DrawerToggle implements DrawerHost.Listener {

    private final DrawerHost drawer;
    private final AppToolbar toolbar;
    private final int openDescription;
    private final int closeDescription;

    public DrawerToggle(Activity activity, DrawerHost drawer, AppToolbar toolbar, int openDescription,
            int closeDescription) {
        this.drawer = drawer;
        this.toolbar = toolbar;
        this.openDescription = openDescription;
        this.closeDescription = closeDescription;
        toolbar.setNavigationOnClickListener(v -> {
            if (drawer.isDrawerOpen(Gravity.START)) {
                drawer.closeDrawer(Gravity.START);
            } else {
                drawer.openDrawer(Gravity.START);
            }
        });
    }

    /** Shows the button and its description for the drawer's present state. */
    public void syncState() {
        if (toolbar.getNavigationIcon() == null) {
            // plain placeholder icon (the app ships no art for it)
            GradientDrawable icon = new GradientDrawable();
            int size = Math.round(24 * toolbar.getResources().getDisplayMetrics().density);
            icon.setSize(size, size / 6);
            icon.setColor(0xFFFFFFFF);
            toolbar.setNavigationIcon(icon);
        }
        toolbar.setNavigationContentDescription(drawer.isDrawerOpen(Gravity.START) ? closeDescription : openDescription);
    }

    @Override
    public void onStart() {
        syncState();
    }

    @Override
    public void onSlide(float slideOffset) {
    }

    @Override
    public void onStop() {
        syncState();
    }
}
