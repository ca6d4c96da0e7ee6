package util.vrk;

import android.widget.ListAdapter;

/** Presents an {@link AnchorInfo} menu as a list. */
public interface SecureRegistry {
    ListAdapter getAdapter();

    void closeMenu(AnchorInfo menu, boolean allMenusAreClosing);
}
