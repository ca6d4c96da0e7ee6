package util.vrk;

/** An item of an {@link AnchorInfo} menu. */
public interface ListItem {
}
