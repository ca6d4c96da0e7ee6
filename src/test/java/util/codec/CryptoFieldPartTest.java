/*
 * Checks the project's field element classes against spongycastle on equal values. Field128Element
 * is compared with SecP128R1FieldElement, and LimbFieldElement with SecP521R1FieldElement, through
 * one helper that compares each operation's BigInteger result. A case with no square root is also
 * checked. Field192's static int[] routines are tested against BigInteger arithmetic modulo the
 * prime written in the test.
 */
package util.codec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.math.BigInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.spongycastle.math.ec.ECFieldElement;
import org.spongycastle.math.ec.custom.sec.SecP128R1FieldElement;
import org.spongycastle.math.ec.custom.sec.SecP521R1Curve;
import org.spongycastle.math.ec.custom.sec.SecP521R1FieldElement;

/** The crypto part's prime field elements give the library's results for the same values. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CryptoFieldPartTest {

    /**
     * a and b are project elements and la and lb library elements of the same values. divide and
     * invert need b and a to be nonzero.
     */
    private static void assertSameArithmetic(FieldElement a, FieldElement b, ECFieldElement la, ECFieldElement lb) {
        assertEquals(la.add(lb).toBigInteger(), a.add(b).toBigInteger());
        assertEquals(la.subtract(lb).toBigInteger(), a.subtract(b).toBigInteger());
        assertEquals(la.multiply(lb).toBigInteger(), a.multiply(b).toBigInteger());
        assertEquals(la.divide(lb).toBigInteger(), a.divide(b).toBigInteger());
        assertEquals(la.square().toBigInteger(), a.square().toBigInteger());
        assertEquals(la.addOne().toBigInteger(), a.addOne().toBigInteger());
        assertEquals(la.negate().toBigInteger(), a.negate().toBigInteger());
        assertEquals(la.invert().toBigInteger(), a.invert().toBigInteger());
        assertEquals(la.getFieldSize(), a.getFieldSize());
        assertEquals(la.testBitZero(), a.testBitZero());
        // The root of a square may be either of two values, so the root is squared again before
        // comparing.
        assertEquals(la.square().sqrt().square().toBigInteger(), a.square().sqrt().square().toBigInteger());
    }

    @Test
    public void primeFieldsAgreeWithTheLibrary() {
        // Both values are under 2^125, so they are already reduced modulo the 128-bit prime.
        BigInteger x = new BigInteger("1234567890abcdef1234567890abcdef", 16).shiftRight(3);
        BigInteger y = new BigInteger("fedcba9876543210fedcba987654321", 16);
        assertSameArithmetic(new Field128Element(x), new Field128Element(y),
                new SecP128R1FieldElement(x), new SecP128R1FieldElement(y));

        // u = 2^519 + x stays below 2^521 - 1, and v = y³ has about 372 bits, so both are valid
        // 521-bit field values.
        BigInteger u = BigInteger.ONE.shiftLeft(519).add(x);
        BigInteger v = y.pow(3);
        assertSameArithmetic(new LimbFieldElement(u), new LimbFieldElement(v),
                new SecP521R1FieldElement(u), new SecP521R1FieldElement(v));
        // p = 3 mod 4, so minus a square has no square root.
        BigInteger q = SecP521R1Curve.q;
        // sqrt reports a missing root by returning null rather than by throwing.
        assertNull(new LimbFieldElement(q.subtract(u.multiply(u).mod(q))).sqrt());
    }

    @Test
    public void field192WordArithmeticIsModP() {
        BigInteger p = new BigInteger("fffffffffffffffffffffffffffffffffffffffeffffee37", 16);
        // x is p minus a 124-bit value, so x sits just below p and sums such as x + y pass p,
        // which exercises reduction.
        BigInteger x = p.subtract(new BigInteger("123456789abcdef0123456789abcdef", 16));
        BigInteger y = new BigInteger("fedcba9876543210fedcba98765432100123456789", 16);
        // Each value becomes six 32-bit words (192 bits). z is reused as the output of every
        // routine.
        int[] a = Field192.fromBigInteger(x), b = Field192.fromBigInteger(y), z = new int[6];
        Field192.add(a, b, z);
        // The sum is already reduced: it must equal (x + y) mod p, not the plain sum.
        assertEquals(x.add(y).mod(p), org.spongycastle.math.raw.Nat192.toBigInteger(z));
        Field192.multiply(a, b, z);
        assertEquals(x.multiply(y).mod(p), org.spongycastle.math.raw.Nat192.toBigInteger(z));
        Field192.square(a, z);
        assertEquals(x.multiply(x).mod(p), org.spongycastle.math.raw.Nat192.toBigInteger(z));
        Field192.squareN(a, 3, z);
        // squareN(a, 3) squares three times: x^(2^3) = x^8.
        assertEquals(x.modPow(BigInteger.valueOf(8), p), org.spongycastle.math.raw.Nat192.toBigInteger(z));
        Field192.negate(a, z);
        // For nonzero x, negation gives p - x.
        assertEquals(p.subtract(x), org.spongycastle.math.raw.Nat192.toBigInteger(z));
        // addExt takes the difference, wrapping below zero.
        Field192.addExt(b, a, z);
        assertEquals(y.subtract(x).mod(p), org.spongycastle.math.raw.Nat192.toBigInteger(z));
        Field192.twice(a, z);
        // twice doubles x and reduces it, giving 2x mod p.
        assertEquals(x.shiftLeft(1).mod(p), org.spongycastle.math.raw.Nat192.toBigInteger(z));
        // p itself reduces to zero.
        assertEquals(BigInteger.ZERO, org.spongycastle.math.raw.Nat192.toBigInteger(Field192.fromBigInteger(p)));
    }
}
