/*
 * Compares two of the project's binary curve classes with spongycastle's CustomNamedCurves of the
 * same name. Coefficients a and b must match. Points taken from the library's G and 99991·G must
 * then add, twice-plus, and multiply the way the library does, including by zero and by a negative
 * scalar. Point equality is judged by CryptoPointPartTest.assertSame.
 */
package util.codec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.math.BigInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.spongycastle.asn1.x9.X9ECParameters;
import org.spongycastle.crypto.ec.CustomNamedCurves;

/**
 * The part's Koblitz curves (the ones whose constants are not hidden strings) make points whose
 * sums, doublings and multiples are the library's.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CryptoCurvePartTest {

    private static void assertCurveAgrees(Curve curve, String name) {
        X9ECParameters params = CustomNamedCurves.getByName(name);
        assertEquals(params.getCurve().getA().toBigInteger(), curve.getA().toBigInteger());
        assertEquals(params.getCurve().getB().toBigInteger(), curve.getB().toBigInteger());
        org.spongycastle.math.ec.ECPoint g = params.getG().normalize();
        // A second point unrelated to G by a small factor, so that adding it to G is a true
        // addition and not a doubling.
        org.spongycastle.math.ec.ECPoint h = g.multiply(BigInteger.valueOf(99991)).normalize();
        // Raw lambda coordinates: x and lambda = x + y / x.
        ECPoint pg = curve.createPoint(curve.fromBigInteger(g.getRawXCoord().toBigInteger()),
                curve.fromBigInteger(g.getRawYCoord().toBigInteger()), false);
        // The second point is built the same way, from raw coordinates copied as field elements of
        // the project's curve.
        ECPoint ph = curve.createPoint(curve.fromBigInteger(h.getRawXCoord().toBigInteger()),
                curve.fromBigInteger(h.getRawYCoord().toBigInteger()), false);

        CryptoPointPartTest.assertSame(g.add(h), pg.add(ph));
        // twicePlus(h) must equal 2g + h as computed by the library.
        CryptoPointPartTest.assertSame(g.twice().add(h), pg.twicePlus(ph));
        CryptoPointPartTest.assertSame(g.multiply(BigInteger.valueOf(123456789)),
                curve.createDefaultMultiplier().multiply(pg, BigInteger.valueOf(123456789)));
        // Zero times any point is the point at infinity.
        assertTrue(curve.createDefaultMultiplier().multiply(pg, BigInteger.ZERO).isInfinity());
        // A negative scalar gives the negation of 5G.
        CryptoPointPartTest.assertSame(g.multiply(BigInteger.valueOf(-5)),
                curve.createDefaultMultiplier().multiply(pg, BigInteger.valueOf(-5)));
    }

    @Test
    public void koblitzCurvesAgreeWithTheLibrary() {
        // Both curves are checked with the same helper, by their library names.
        assertCurveAgrees(new BinaryCurve163B(), "sect163k1");
        assertCurveAgrees(new Sect571Curve2(), "sect571k1");
    }
}
