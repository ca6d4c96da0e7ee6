/*
 * An Exception carrying an integer status code beside its message.
 */
package util.codec;

public final class StatusException extends Exception {
    final int code;

    public StatusException(int code, String message) {
        super(message);
        this.code = code;
    }
}
