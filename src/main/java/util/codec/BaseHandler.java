package util.codec;

/**
 * A handler that a cancellable continuation runs with the cause when it is cancelled.
 */
public abstract class BaseHandler extends FailureHandler implements Handler {
}
