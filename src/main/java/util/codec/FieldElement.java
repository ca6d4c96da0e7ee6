/*
 * Base of a field element whose arithmetic each subclass supplies. The tests (bitLength, isOne,
 * isZero, testBitZero) and toString all read the value through toBigInteger. The combined
 * operations are built only from multiply, add, subtract and square.
 */
package util.codec;

import java.math.BigInteger;

/**
 * Base of the curve field elements (the library's ECFieldElement under this package's name):
 * the arithmetic every field implements, and the derived tests the library derives the same way.
 */
public abstract class FieldElement {

    public abstract BigInteger toBigInteger();

    public abstract FieldElement add(FieldElement b);

    public abstract FieldElement subtract(FieldElement b);

    public abstract FieldElement multiply(FieldElement b);

    public abstract FieldElement divide(FieldElement b);

    public abstract FieldElement negate();

    public abstract FieldElement square();

    public abstract FieldElement invert();

    public abstract FieldElement sqrt();

    public abstract int getFieldSize();

    public abstract FieldElement addOne();

    public int bitLength() {
        return toBigInteger().bitLength();
    }

    /**
     * For a nonnegative value, a bit length of 1 holds only for the value 1.
     */
    public boolean isOne() {
        return bitLength() == 1;
    }

    public boolean isZero() {
        return 0 == toBigInteger().signum();
    }

    /**
     * True when the value is odd.
     */
    public boolean testBitZero() {
        return toBigInteger().testBit(0);
    }

    /**
     * Computes this*b - x*y with two multiplies and one subtract; multiplyPlusProduct adds the
     * product instead.
     */
    public FieldElement multiplyMinusProduct(FieldElement b, FieldElement x, FieldElement y) {
        return multiply(b).subtract(x.multiply(y));
    }

    public FieldElement multiplyPlusProduct(FieldElement b, FieldElement x, FieldElement y) {
        return multiply(b).add(x.multiply(y));
    }

    public FieldElement squarePlusProduct(FieldElement x, FieldElement y) {
        return square().add(x.multiply(y));
    }

    /**
     * Squares pow times, which gives this^(2^pow); for example, pow 3 gives this^8, and a pow of 0
     * or less returns this unchanged.
     */
    public FieldElement squarePow(int pow) {
        FieldElement r = this;
        for (int i = 0; i < pow; ++i) {
            r = r.square();
        }
        return r;
    }

    public String toString() {
        // Prints the value in hexadecimal; for example, 255 prints as "ff".
        return toBigInteger().toString(16);
    }
}
