package util.codec;

/**
 * Identifies the window a view is attached to, so transitions can tell windows apart.
 */
interface ViewStateHelper {
}
