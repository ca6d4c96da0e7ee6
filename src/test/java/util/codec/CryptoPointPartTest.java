/*
 * The crypto part's prime and binary curve point classes are checked against Spongy Castle on
 * named curves. Each test builds a curve of the part that copies the library curve's a and b into
 * its own field elements and coordinate system. It then lifts the generator G and a multiple H of
 * it into points of the class under test and compares sums, doublings, twicePlus, triples,
 * subtractions and negations, normalizing both sides first. Binary curves take a field constructor
 * and a PointMaker, so one curve class can test several point classes.
 */
package util.codec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.math.BigInteger;

import org.junit.Test;
import org.spongycastle.asn1.x9.X9ECParameters;
import org.spongycastle.crypto.ec.CustomNamedCurves;

/** The crypto part's curve points give the library's sums, doublings and negations. */
public class CryptoPointPartTest {

    /** P-256 in Jacobian coordinates, making the part's own P-256 points and field elements. */
    static final class P256 extends Curve.AbstractCurve {
        /**
         * Built once, so getInfinity always returns this same object; the check that adding
         * infinity returns the operand itself depends on that.
         */
        private final EdPoint infinity = new EdPoint(this, null, null);

        P256(X9ECParameters p) {
            // The field is BigIntFieldElement.Q, and a and b are converted with fromBigInteger
            // into that field's elements before any point is made.
            super(BigIntFieldElement.Q);
            coefficientA = fromBigInteger(p.getCurve().getA().toBigInteger());
            coefficientB = fromBigInteger(p.getCurve().getB().toBigInteger());
            // COORD_JACOBIAN selects the Jacobian formulas when points of this curve are added or
            // doubled.
            coordinateSystem = COORD_JACOBIAN;
        }

        public int getFieldSize() {
            return 256;
        }

        public FieldElement fromBigInteger(BigInteger x) {
            return new BigIntFieldElement(x);
        }

        public Curve cloneCurve() {
            return this;
        }

        public ECPoint createPoint(FieldElement x, FieldElement y, boolean withCompression) {
            return new EdPoint(this, x, y, withCompression);
        }

        public ECPoint createPoint(FieldElement x, FieldElement y, FieldElement[] zs, boolean withCompression) {
            return new EdPoint(this, x, y, zs, withCompression);
        }

        public ECPoint getInfinity() {
            return infinity;
        }
    }

    /**
     * A point-class constructor in lambda form, so BinaryTestCurve can make whichever binary point
     * class a test passes in.
     */
    interface PointMaker {
        ECPoint make(Curve c, FieldElement x, FieldElement y, FieldElement[] zs, boolean withCompression);
    }

    /** A binary curve in lambda-projective coordinates, making points of the class under test. */
    static final class BinaryTestCurve extends Curve.CurveBase {
        private final java.util.function.Function<BigInteger, FieldElement> field;
        private final PointMaker maker;
        private final ECPoint infinity;

        BinaryTestCurve(X9ECParameters p, java.util.function.Function<BigInteger, FieldElement> field, PointMaker maker) {
            // The field degree comes from the library curve and is kept in m, which getFieldSize
            // returns.
            super(p.getCurve().getFieldSize(), 0, 0, 0);
            this.field = field;
            this.maker = maker;
            coefficientA = fromBigInteger(p.getCurve().getA().toBigInteger());
            coefficientB = fromBigInteger(p.getCurve().getB().toBigInteger());
            coordinateSystem = COORD_LAMBDA_PROJECTIVE;
            // Built last, after field and maker are assigned, because it is made through maker and
            // its z of one through fromBigInteger.
            infinity = maker.make(this, null, null, new FieldElement[] {fromBigInteger(BigInteger.ONE)}, false);
        }

        public int getFieldSize() {
            return m;
        }

        public FieldElement fromBigInteger(BigInteger x) {
            return field.apply(x);
        }

        public Curve cloneCurve() {
            return this;
        }

        public ECPoint createPoint(FieldElement x, FieldElement y, boolean withCompression) {
            // Affine input gets the curve's initial z coordinates from ECPoint.getInitialZCoords,
            // so it fits the lambda-projective representation.
            return maker.make(this, x, y, ECPoint.getInitialZCoords(this), withCompression);
        }

        public ECPoint createPoint(FieldElement x, FieldElement y, FieldElement[] zs, boolean withCompression) {
            return maker.make(this, x, y, zs, withCompression);
        }

        public ECPoint getInfinity() {
            return infinity;
        }
    }

    /**
     * Both points are normalized first, so differing projective z values do not affect the
     * comparison of affine x and y.
     */
    static void assertSame(org.spongycastle.math.ec.ECPoint expected, ECPoint actual) {
        org.spongycastle.math.ec.ECPoint e = expected.normalize();
        ECPoint a = actual.normalize();
        assertEquals(e.getAffineXCoord().toBigInteger(), a.getXCoord().toBigInteger());
        assertEquals(e.getAffineYCoord().toBigInteger(), a.getAffineYCoord().toBigInteger());
    }

    @Test
    public void primePointsAgreeWithTheLibrary() {
        // H is 12345·G, normalized so its affine coordinates can be read and copied into the
        // part's field.
        X9ECParameters params = CustomNamedCurves.getByName("secp256r1");
        org.spongycastle.math.ec.ECPoint g = params.getG();
        org.spongycastle.math.ec.ECPoint h = g.multiply(BigInteger.valueOf(12345)).normalize();
        P256 curve = new P256(params);
        ECPoint pg = curve.createPoint(curve.fromBigInteger(g.getAffineXCoord().toBigInteger()),
                curve.fromBigInteger(g.getAffineYCoord().toBigInteger()), false);
        ECPoint ph = curve.createPoint(curve.fromBigInteger(h.getAffineXCoord().toBigInteger()),
                curve.fromBigInteger(h.getAffineYCoord().toBigInteger()), false);

        // The sum is kept and doubled below, so the later checks run on operands whose z is not
        // one.
        ECPoint sum = pg.add(ph);
        assertSame(g.add(h), sum);
        assertSame(g.twice(), pg.twice());
        // Projective operands (z != 1) go through the cross-multiplied branches.
        assertSame(g.add(h).twice().add(g.twice()), sum.twice().add(pg.twice()));
        // twicePlus(ph) must equal 2G + H from the library.
        assertSame(g.twice().add(h), pg.twicePlus(ph));
        assertSame(g.threeTimes(), pg.threeTimes());
        assertSame(g.subtract(h), pg.subtract(ph));
        // P + (−P) must give the point at infinity.
        assertTrue(pg.add(pg.negate()).isInfinity());
        // Adding infinity must return the operand object itself, not an equal copy.
        assertTrue(pg.add(curve.getInfinity()) == pg);
        // Points from both addition orders must be equal under equals.
        assertTrue(pg.add(ph).equals(ph.add(pg)));
    }

    private static void assertBinaryPoints(String name, java.util.function.Function<BigInteger, FieldElement> field,
            PointMaker maker) {
        X9ECParameters params = CustomNamedCurves.getByName(name);
        // G is normalized so its raw coordinates are the affine ones read below.
        org.spongycastle.math.ec.ECPoint g = params.getG().normalize();
        // H is 777·G, normalized for the same reason.
        org.spongycastle.math.ec.ECPoint h = g.multiply(BigInteger.valueOf(777)).normalize();
        BinaryTestCurve curve = new BinaryTestCurve(params, field, maker);
        // The library's raw coordinates are lambda-affine: y holds the point's lambda.
        ECPoint pg = curve.createPoint(curve.fromBigInteger(g.getXCoord().toBigInteger()),
                curve.fromBigInteger(g.getRawYCoord().toBigInteger()), false);
        ECPoint ph = curve.createPoint(curve.fromBigInteger(h.getXCoord().toBigInteger()),
                curve.fromBigInteger(h.getRawYCoord().toBigInteger()), false);

        ECPoint sum = pg.add(ph);
        assertSame(g.add(h), sum);
        assertSame(g.twice(), pg.twice());
        assertSame(g.add(h).twice().add(g.twice()), sum.twice().add(pg.twice()));
        assertSame(g.twice().add(h), pg.twicePlus(ph));
        // twicePlus is also checked with projective operands: 2(G+H) + 2G.
        assertSame(g.add(h).twicePlus(g.twice()), sum.twicePlus(pg.twice()));
        // Negation is compared after normalizing, with y read as affine y on both sides.
        assertSame(g.negate(), pg.negate());
        assertTrue(pg.add(pg.negate()).isInfinity());
        assertTrue(pg.add(curve.getInfinity()) == pg);
    }

    @Test
    public void binaryPointsAgreeWithTheLibrary() {
        // The general points (any a), on a curve with a = 1; the Koblitz ones on their own a.
        assertBinaryPoints("sect163r2", BinaryFieldElement4::new, (c, x, y, zs, w) -> new CurvePoint2(c, x, y, zs, w));
        assertBinaryPoints("sect163r2", BinaryFieldElement4::new, (c, x, y, zs, w) -> new ProjectivePoint2(c, x, y, zs, w));
        assertBinaryPoints("sect163r2", BinaryFieldElement4::new, (c, x, y, zs, w) -> new AffinePoint2(c, x, y, zs, w));
        assertBinaryPoints("sect163k1", BinaryFieldElement4::new, (c, x, y, zs, w) -> new F2mPoint(c, x, y, zs, w));
        assertBinaryPoints("sect233k1", BinaryFieldElement6::new, (c, x, y, zs, w) -> new CurvePoint(c, x, y, zs, w));
    }
}
