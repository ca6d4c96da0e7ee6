/*
 * Adds, doubles and negates points of a short Weierstrass curve over a prime field. The curve's
 * coordinate system picks the formulas. Affine points use the slope formulas, which divide once
 * per operation. Jacobian points keep their single Z in zs[0] and use formulas with no division,
 * so each result carries a new Z. add hands an equal or opposite pair on to twice or to the
 * curve's infinity, and negate keeps the coordinate system and Z.
 */
package util.codec;

/**
 * Point on a curve y^2 = x^3 + ax + b over a prime field, in affine or Jacobian coordinates
 * (x = X/Z^2, y = Y/Z^3), for any a: the prime curves' points.
 */
public final class FpPoint extends ECPoint.PointBase {

    public FpPoint(Curve curve, FieldElement x, FieldElement y) {
        this(curve, x, y, false);
    }

    /**
     * A null x with a null y passes this check; only one null without the other is refused.
     */
    public FpPoint(Curve curve, FieldElement x, FieldElement y, boolean withCompression) {
        super(curve, x, y);
        if ((x == null) != (y == null)) {
            throw new IllegalArgumentException("Exactly one of the field elements is null");
        }
        this.withCompression = withCompression;
    }

    FpPoint(Curve curve, FieldElement x, FieldElement y, FieldElement[] zs, boolean withCompression) {
        super(curve, x, y, zs);
        this.withCompression = withCompression;
    }

    /**
     * Doubling and tripling by addition, so no multiplication by a small integer is needed.
     */
    private static FieldElement two(FieldElement v) {
        return v.add(v);
    }

    private static FieldElement three(FieldElement v) {
        return two(v).add(v);
    }

    private boolean isAffine() {
        return getCurveCoordinateSystem() == Curve.COORD_AFFINE;
    }

    /**
     * The infinity checks come first because an infinite point has no coordinates to read.
     */
    public ECPoint add(ECPoint b) {
        if (isInfinity()) {
            return b;
        }
        if (b.isInfinity()) {
            return this;
        }
        // Only the same object is sent to twice here; an equal but distinct point is caught below
        // when the coordinate differences are both zero.
        if (this == b) {
            return twice();
        }
        Curve curve = getCurve();
        FieldElement x1 = this.x, y1 = this.y;
        FieldElement x2 = b.x, y2 = b.y;
        if (isAffine()) {
            // A zero dx means the two points share x, so the slope dy/dx cannot be formed.
            FieldElement dx = x2.subtract(x1), dy = y2.subtract(y1);
            if (dx.isZero()) {
                return dy.isZero() ? twice() : curve.getInfinity();
            }
            FieldElement gamma = dy.divide(dx);
            FieldElement x3 = gamma.square().subtract(x1).subtract(x2);
            FieldElement y3 = gamma.multiply(x1.subtract(x3)).subtract(y1);
            return new FpPoint(curve, x3, y3, withCompression);
        }
        // Each point's coordinates are brought over the other's Z, with u = X·Z^2 and s = Y·Z^3. A
        // Z of one skips that scaling, so with z1 = z2 = 1 u1 = x1 and u2 = x2.
        FieldElement z1 = this.zs[0], z2 = b.zs[0];
        boolean z1IsOne = z1.isOne(), z2IsOne = z2.isOne();
        FieldElement u2 = x2, s2 = y2;
        if (!z1IsOne) {
            FieldElement z1Squared = z1.square();
            u2 = z1Squared.multiply(x2);
            s2 = z1Squared.multiply(z1).multiply(y2);
        }
        FieldElement u1 = x1, s1 = y1;
        if (!z2IsOne) {
            FieldElement z2Squared = z2.square();
            u1 = z2Squared.multiply(x1);
            s1 = z2Squared.multiply(z2).multiply(y1);
        }
        FieldElement h = u1.subtract(u2), r = s1.subtract(s2);
        if (h.isZero()) {
            // Same x: the same point (double it) or its negative (the sum is infinity).
            return r.isZero() ? twice() : curve.getInfinity();
        }
        FieldElement hSquared = h.square();
        FieldElement g = hSquared.multiply(h);
        FieldElement v = hSquared.multiply(u1);
        FieldElement x3 = r.square().add(g).subtract(two(v));
        FieldElement y3 = v.subtract(x3).multiplyMinusProduct(r, g, s1);
        // Z3 = h·z1·z2, with each factor of one left out.
        FieldElement z3 = h;
        if (!z1IsOne) {
            z3 = z3.multiply(z1);
        }
        if (!z2IsOne) {
            z3 = z3.multiply(z2);
        }
        return new FpPoint(curve, x3, y3, new FieldElement[] {z3}, withCompression);
    }

    /**
     * A y of zero means a vertical tangent, so twice that point is infinity.
     */
    public ECPoint twice() {
        if (isInfinity()) {
            return this;
        }
        Curve curve = getCurve();
        FieldElement y1 = this.y;
        if (y1.isZero()) {
            return curve.getInfinity();
        }
        FieldElement x1 = this.x;
        FieldElement a = curve.getA();
        if (isAffine()) {
            // Tangent slope (3x^2 + a) / 2y, then x3 = gamma^2 − 2x and y3 = gamma(x − x3) − y.
            FieldElement gamma = three(x1.square()).add(a).divide(two(y1));
            FieldElement x3 = gamma.square().subtract(two(x1));
            FieldElement y3 = gamma.multiply(x1.subtract(x3)).subtract(y1);
            return new FpPoint(curve, x3, y3, withCompression);
        }
        FieldElement z1 = this.zs[0];
        boolean z1IsOne = z1.isOne();
        FieldElement m = three(x1.square());
        // M = 3X^2 + a·Z^4; when Z is one, a is used as it stands.
        m = m.add(z1IsOne ? a : a.multiply(z1.square().square()));
        FieldElement y1Squared = y1.square();
        // S = 4·X·Y^2, X3 = M^2 − 2S and Y3 = M(S − X3) − 8Y^4.
        FieldElement s = two(two(x1.multiply(y1Squared)));
        FieldElement x3 = m.square().subtract(two(s));
        FieldElement t = y1Squared.square();
        FieldElement y3 = s.subtract(x3).multiply(m).subtract(two(two(two(t))));
        // Z3 = 2·Y·Z.
        FieldElement z3 = two(y1);
        if (!z1IsOne) {
            z3 = z3.multiply(z1);
        }
        return new FpPoint(curve, x3, y3, new FieldElement[] {z3}, withCompression);
    }

    public ECPoint negate() {
        if (isInfinity()) {
            return this;
        }
        // The same Z serves the negated point, since only y changes sign.
        return new FpPoint(curve, x, y.negate(), zs, withCompression);
    }
}
