/*
 * Checked exception that carries only a message, handed straight to Exception.
 */
package util.codec;

public final class AuthException extends Exception {

    public AuthException(String message) {
        super(message);
    }

}
