/*
 * A vertical LinearLayout that shows a Menu as clickable TextView rows. The Menu comes from a
 * PopupMenu used only as a holder and is filled from the menu resource named in the styled
 * attributes. showItems rebuilds every row at construction and each time the view becomes visible,
 * so changes to getMenu()'s items appear then or on an explicit showItems call. A tap forwards
 * that row's MenuItem to whichever listener is set at that moment.
 */
package util.codec;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

/**
 * The drawer's navigation menu: the items of a menu resource (attribute app:menu), one row
 * per visible item; a tap on a row hands the item to the selection listener.
 */
public class NavigationMenu extends LinearLayout {

    /** Told of the item the user picked. */
    public interface ItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item) throws ReflectiveOperationException;
    }

    private final Menu menu;
    private ItemSelectedListener listener;

    public NavigationMenu(Context context) {
        this(context, null);
    }

    public NavigationMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // The PopupMenu is never shown; it only supplies a Menu and an inflater for it.
        PopupMenu holder = new PopupMenu(context, this);
        menu = holder.getMenu();
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NavigationMenu);
        // A result of 0 means no menu attribute was given; the menu then stays empty and no rows
        // are built.
        int menuRes = a.getResourceId(R.styleable.NavigationMenu_menu, 0);
        a.recycle();
        if (menuRes != 0) {
            holder.getMenuInflater().inflate(menuRes, menu);
        }
        showItems();
    }

    public Menu getMenu() {
        return menu;
    }

    public void setNavigationItemSelectedListener(ItemSelectedListener listener) {
        this.listener = listener;
    }

    /** Lays out one row for each item now visible. */
    public void showItems() {
        // Old rows are removed first so that repeated calls do not stack duplicate rows.
        removeAllViews();
        for (int i = 0; i < menu.size(); i++) {
            final MenuItem item = menu.getItem(i);
            if (!item.isVisible()) {
                continue;
            }
            TextView row = new TextView(getContext());
            // Each row takes its item's id, so a row can be found by its menu item id.
            row.setId(item.getItemId());
            row.setText(item.getTitle());
            row.setEnabled(item.isEnabled());
            // The listener field is read at click time, so a listener set after the rows were
            // built still receives taps.
            row.setOnClickListener(v -> {
                if (listener != null) {
                    try {
                        listener.onNavigationItemSelected(item);
                    } catch (ReflectiveOperationException e) {
                        // OnClickListener cannot throw the listener's checked exception, so it is
                        // rethrown wrapped in an unchecked one.
                        throw new IllegalStateException(e);
                    }
                }
            });
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    public void onVisibilityAggregated(boolean isVisible) {
        super.onVisibilityAggregated(isVisible);
        // Rebuilds the rows on becoming visible, so item visibility, titles or enabled states
        // changed while hidden take effect.
        if (isVisible) {
            showItems();
        }
    }
}
