/*
 * A SubMenuBuilder whose setSelectable also passes the flag to its content view, which must be an
 * AnchorInfo or the cast throws ClassCastException.
 */
package util.codec;

import android.content.Context;

public final class ToggleDelegate extends SubMenuBuilder {

    public ToggleDelegate(Context context, ToggleState cookie, ListItem item) {
        super(context, cookie, item);
    }

    @Override
    public void setSelectable(boolean selectable) {
        super.setSelectable(selectable);
        AnchorInfo view = (AnchorInfo) getContentView();
        view.setSelectable(selectable);
    }

}
