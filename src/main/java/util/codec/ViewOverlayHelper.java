package util.codec;

/**
 * The overlay of a view, where transitions draw what has left the view tree.
 */
interface ViewOverlayHelper {
}
