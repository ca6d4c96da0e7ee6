package util.vrk;

/** Hosts menus and reports their opening and closing. */
public interface MenuHost {

    /** Told when a menu closes or a sub-menu opens. */
    interface Callback2 {
        void onMenuClosed(AnchorInfo menu, boolean allMenusAreClosing);

        boolean onSubMenuOpened(AnchorInfo subMenu);
    }
}
