/*
 * Does arithmetic modulo P-256's prime on eight 32-bit words, with each operation writing into a
 * fresh array. Addition, subtraction, multiplication, squaring and negation use SecP256R1Field's
 * reductions, inversion and division use Mod.invert against P, and square root works through
 * BigInteger.
 */
package util.codec;

import java.math.BigInteger;

import org.spongycastle.math.ec.custom.sec.SecP256R1Curve;
import org.spongycastle.math.ec.custom.sec.SecP256R1Field;
import org.spongycastle.math.raw.Mod;
import org.spongycastle.math.raw.Nat256;

/**
 * Element of the prime field of P-256, p = 2^256 - 2^224 + 2^192 + 2^96 - 1, held as eight
 * little-endian words (the library's SecP256R1FieldElement under this package's name). EdPoint
 * works on the words directly.
 */
public final class BigIntFieldElement extends FieldElement {

    /**
     * The field prime; the public constructor accepts only 0 <= x < Q.
     */
    public static final BigInteger Q = SecP256R1Curve.q;

    /**
     * Q as eight words, the modulus that Mod.invert needs.
     */
    private static final int[] P = Nat256.fromBigInteger(Q);

    final int[] words;

    public BigIntFieldElement(BigInteger x) {
        // For example, x = Q or x = -1 is rejected here.
        if (x == null || x.signum() < 0 || x.compareTo(Q) >= 0) {
            throw new IllegalArgumentException("x value invalid for SecP256R1FieldElement");
        }
        this.words = SecP256R1Field.fromBigInteger(x);
    }

    /**
     * Takes the array as it is, with no copy and no range check, so callers pass eight words
     * already below Q.
     */
    BigIntFieldElement(int[] words) {
        this.words = words;
    }

    public boolean isZero() {
        return Nat256.isZero(words);
    }

    public boolean isOne() {
        return Nat256.isOne(words);
    }

    public boolean testBitZero() {
        // words[0] is the least significant word, so its low bit is the parity of the value.
        return (words[0] & 1) == 1;
    }

    public BigInteger toBigInteger() {
        return Nat256.toBigInteger(words);
    }

    public int getFieldSize() {
        // 256 for this prime.
        return Q.bitLength();
    }

    public FieldElement add(FieldElement b) {
        int[] z = new int[8];
        SecP256R1Field.add(words, ((BigIntFieldElement) b).words, z);
        return new BigIntFieldElement(z);
    }

    public FieldElement addOne() {
        int[] z = new int[8];
        SecP256R1Field.addOne(words, z);
        return new BigIntFieldElement(z);
    }

    public FieldElement subtract(FieldElement b) {
        int[] z = new int[8];
        SecP256R1Field.subtract(words, ((BigIntFieldElement) b).words, z);
        return new BigIntFieldElement(z);
    }

    public FieldElement multiply(FieldElement b) {
        int[] z = new int[8];
        SecP256R1Field.multiply(words, ((BigIntFieldElement) b).words, z);
        return new BigIntFieldElement(z);
    }

    public FieldElement divide(FieldElement b) {
        int[] z = new int[8];
        // Computes a / b as a times the inverse of b.
        Mod.invert(P, ((BigIntFieldElement) b).words, z);
        SecP256R1Field.multiply(z, words, z);
        return new BigIntFieldElement(z);
    }

    public FieldElement negate() {
        int[] z = new int[8];
        SecP256R1Field.negate(words, z);
        return new BigIntFieldElement(z);
    }

    public FieldElement square() {
        int[] z = new int[8];
        SecP256R1Field.square(words, z);
        return new BigIntFieldElement(z);
    }

    public FieldElement invert() {
        int[] z = new int[8];
        Mod.invert(P, words, z);
        return new BigIntFieldElement(z);
    }

    /** p = 3 mod 4, so a root is x^((p + 1) / 4) when one exists; null otherwise. */
    public FieldElement sqrt() {
        BigInteger x = toBigInteger();
        // With a small analogue p = 7 the exponent is 2: x = 2 gives r = 4 and 16 mod 7 = 2, so a
        // root exists; x = 3 gives r = 2 and 4 != 3, so the result is null.
        BigInteger r = x.modPow(Q.add(BigInteger.ONE).shiftRight(2), Q);
        // r is below Q, so the checking constructor accepts it.
        return r.multiply(r).mod(Q).equals(x) ? new BigIntFieldElement(r) : null;
    }

    public boolean equals(Object other) {
        return other instanceof BigIntFieldElement && Nat256.eq(words, ((BigIntFieldElement) other).words);
    }

    public int hashCode() {
        // Equal words give equal hashes, matching equals.
        return Q.hashCode() ^ java.util.Arrays.hashCode(words);
    }
}
