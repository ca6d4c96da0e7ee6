package util.vrk;

import android.view.KeyEvent;

/** A menu: its items can be performed, its shortcuts handled, and it can be closed. */
public interface AnchorInfo {
    boolean performItemAction(ListItem item, int flags);

    boolean performShortcut(int keyCode, KeyEvent event, int flags);

    void close(boolean allMenusAreClosing);
}
