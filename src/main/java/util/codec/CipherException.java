package util.codec;

/**
 * Checked failure of the app's cipher, key store and digest helpers; carries only a message.
 */
public final class CipherException extends Exception {

    public CipherException(String message) {
        super(message);
    }
}
