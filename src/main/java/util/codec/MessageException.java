/*
 * Unchecked exception carrying a Message2 error, a plain text message, or a wrapped cause.
 */
package util.codec;

public final class MessageException extends RuntimeException {
    private Message2 error;

    public MessageException(Message2 error) {
        // The Message2's message becomes the exception text.
        super(error.message);
        this.error = error;
    }

    public MessageException(String msg) {
        super(msg);
    }

    public MessageException(Throwable t) {
        super(t);
    }
}
