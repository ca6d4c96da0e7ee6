/*
 * Checked exception wrapping an AuthError; the error's toString becomes the message, or null when
 * error is null.
 */
package util.codec;

public final class ErrorWrapperException extends Exception {

    public AuthError error;

    public ErrorWrapperException(AuthError error){
        super(error != null ? error.toString() : null);
        this.error = error;
    }

}
