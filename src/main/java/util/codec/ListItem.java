package util.codec;

/** An item of a {@link ClickListener} menu, as {@link StyledListView}'s adapter holds them. */
public interface ListItem {
}
