package util.codec;

/** Invokes a menu item: true when the menu handled it. */
public interface ItemLongClickListener {
    boolean onItemLongClick(ListItem item);
}
