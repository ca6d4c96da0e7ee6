package util.codec;

/**
 * Adds nothing to Handler, so Handler can have no abstract methods.
 */
final class EmptyHandler implements Handler {
}
