/*
 * Checked exception type that carries either no details or a message together with an underlying
 * cause.
 */
package util.codec;

public final class CipherException2 extends Exception {

    public CipherException2() {}

    public CipherException2(String message, Throwable cause) {
        super(message, cause);
    }
}
