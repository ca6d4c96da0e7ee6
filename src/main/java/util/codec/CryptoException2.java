/*
 * Checked exception for the codec code, carrying an optional message and cause and no state of its
 * own.
 */
package util.codec;

public final class CryptoException2 extends Exception {

    public CryptoException2() {
    }

    public CryptoException2(String integerTransformation, Throwable e) {
        super(integerTransformation, e);
    }

    public CryptoException2(String integerTransformation) {
        super(integerTransformation);
    }
}
