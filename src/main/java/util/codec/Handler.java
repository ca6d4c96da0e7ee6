package util.codec;

/**
 * Marks a state of a cancellable continuation that is not completed yet: the active state
 * (EmptyHandler) or a handler waiting for the cancellation (BaseHandler). It declares nothing.
 */
interface Handler {
}
