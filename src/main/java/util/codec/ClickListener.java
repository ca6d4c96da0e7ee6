package util.codec;

/** A menu whose items can be performed; the views that show it are handed it. */
public interface ClickListener {

    /** Performs the item's action; true when it was handled. */
    boolean onClick(ListItem item, int flags);

    /** A view that shows a menu's items. */
    interface ClickHandler {
        void setClickHandler(ClickListener menu);
    }
}
