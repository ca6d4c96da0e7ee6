/*
 * Defines an unchecked exception that carries both a message and the underlying cause.
 */
package util.codec;

public final class DecodeException2 extends RuntimeException {
    public DecodeException2(String message, Throwable cause) {
        super(message, cause);
    }
}
