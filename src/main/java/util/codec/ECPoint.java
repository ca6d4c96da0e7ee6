/*
 * Holds a point's raw x and y plus the z coordinates its curve's coordinate system needs, and
 * turns them into affine values on demand. normalize inverts z once and scales x and y through
 * curve.createPoint. Equality and hashing both go through normalized coordinates, so different
 * projective forms of one point agree. subtract, twicePlus and threeTimes are built only from the
 * abstract add, negate and twice that each point class supplies.
 */
package util.codec;

import java.math.BigInteger;

/**
 * Base of the elliptic curve points (the library's ECPoint under this package's name): raw x and
 * y, the z coordinates of the curve's coordinate system, and the arithmetic each point class
 * implements. PointBase is the base of the points over a prime field, CurvePointBase of those
 * over a binary field.
 */
public abstract class ECPoint {

    /**
     * Returned for the affine and lambda-affine systems, which keep no z at all.
     */
    protected static final FieldElement[] EMPTY_ZS = new FieldElement[0];

    protected Curve curve;
    protected FieldElement x;
    protected FieldElement y;
    protected FieldElement[] zs;
    protected boolean withCompression;

    /**
     * The z coordinates a new point starts with, chosen by coordinate system; a null curve counts
     * as affine.
     */
    protected static FieldElement[] getInitialZCoords(Curve curve) {
        int coord = null == curve ? Curve.COORD_AFFINE : curve.getCoordinateSystem();
        switch (coord) {
            case Curve.COORD_AFFINE:
            case Curve.COORD_LAMBDA_AFFINE:
                return EMPTY_ZS;
            default:
                break;
        }
        // Only projective systems reach this point, so curve is not null here.
        FieldElement one = curve.fromBigInteger(BigInteger.ONE);
        switch (coord) {
            case Curve.COORD_HOMOGENEOUS:
            case Curve.COORD_JACOBIAN:
            case Curve.COORD_LAMBDA_PROJECTIVE:
                return new FieldElement[] {one};
            case Curve.COORD_JACOBIAN_CHUDNOVSKY:
                // With z = 1 every stored power of z is 1, and the modified Jacobian's second
                // entry, a times z to the fourth, is just a.
                return new FieldElement[] {one, one, one};
            case Curve.COORD_JACOBIAN_MODIFIED:
                return new FieldElement[] {one, curve.getA()};
            default:
                throw new IllegalArgumentException("unknown coordinate system");
        }
    }

    protected ECPoint(Curve curve, FieldElement x, FieldElement y) {
        this(curve, x, y, getInitialZCoords(curve));
    }

    protected ECPoint(Curve curve, FieldElement x, FieldElement y, FieldElement[] zs) {
        this.curve = curve;
        this.x = x;
        this.y = y;
        this.zs = zs;
    }

    public Curve getCurve() {
        return curve;
    }

    protected int getCurveCoordinateSystem() {
        return null == curve ? Curve.COORD_AFFINE : curve.getCoordinateSystem();
    }

    /** The raw x: the affine x only once the point is normalized. */
    public FieldElement getXCoord() {
        return x;
    }

    /** The raw y: the affine y only once the point is normalized. */
    public FieldElement getYCoord() {
        return y;
    }

    public FieldElement getAffineYCoord() {
        checkNormalized();
        return getYCoord();
    }

    /**
     * An out-of-range index gives null rather than throwing, so getZCoord(0) of an affine point is
     * null.
     */
    public FieldElement getZCoord(int index) {
        return (index < 0 || index >= zs.length) ? null : zs[index];
    }

    public final FieldElement getRawXCoord() {
        return x;
    }

    public final FieldElement getRawYCoord() {
        return y;
    }

    protected void checkNormalized() {
        if (!isNormalized()) {
            throw new IllegalStateException("point not in normal form");
        }
    }

    public boolean isNormalized() {
        int coord = getCurveCoordinateSystem();
        // A projective point counts as normalized when its first z is already 1; infinity counts
        // as normalized too.
        return coord == Curve.COORD_AFFINE || coord == Curve.COORD_LAMBDA_AFFINE || isInfinity()
                || zs[0].isOne();
    }

    /** The same point with z = 1, so that x and y are affine. */
    public ECPoint normalize() {
        if (isInfinity()) {
            return this;
        }
        switch (getCurveCoordinateSystem()) {
            case Curve.COORD_AFFINE:
            case Curve.COORD_LAMBDA_AFFINE:
                return this;
            default:
                FieldElement z1 = getZCoord(0);
                if (z1.isOne()) {
                    return this;
                }
                // One field inversion here; the scaling of x and y is done by normalize(zInv).
                return normalize(z1.invert());
        }
    }

    /**
     * Homogeneous points scale x and y by 1/z, while Jacobian ones scale x by 1/z² and y by 1/z³.
     * For example, with z = 2, x is multiplied by 1/4 and y by 1/8.
     */
    ECPoint normalize(FieldElement zInv) {
        switch (getCurveCoordinateSystem()) {
            case Curve.COORD_HOMOGENEOUS:
            case Curve.COORD_LAMBDA_PROJECTIVE:
                return createScaledPoint(zInv, zInv);
            case Curve.COORD_JACOBIAN:
            case Curve.COORD_JACOBIAN_CHUDNOVSKY:
            case Curve.COORD_JACOBIAN_MODIFIED:
                FieldElement zInv2 = zInv.square();
                return createScaledPoint(zInv2, zInv2.multiply(zInv));
            default:
                throw new IllegalStateException("not a projective coordinate system");
        }
    }

    protected ECPoint createScaledPoint(FieldElement sx, FieldElement sy) {
        // The new point is built by the curve and keeps this point's compression flag.
        return getCurve().createPoint(getRawXCoord().multiply(sx), getRawYCoord().multiply(sy), withCompression);
    }

    public boolean isInfinity() {
        // Infinity is a missing x or y, or a first z of zero.
        return x == null || y == null || (zs.length > 0 && zs[0].isZero());
    }

    protected abstract boolean getCompressionYTilde();

    public abstract ECPoint add(ECPoint b);

    public abstract ECPoint negate();

    public abstract ECPoint twice();

    public ECPoint subtract(ECPoint b) {
        // Subtracting infinity returns this point without negating anything.
        if (b.isInfinity()) {
            return this;
        }
        return add(b.negate());
    }

    public ECPoint twicePlus(ECPoint b) {
        return twice().add(b);
    }

    public ECPoint threeTimes() {
        return twicePlus(this);
    }

    public boolean equals(ECPoint other) {
        if (null == other) {
            return false;
        }
        boolean i1 = isInfinity();
        boolean i2 = other.isInfinity();
        if (i1 || i2) {
            // Two infinities are equal, but infinity never equals a finite point.
            return i1 && i2;
        }
        ECPoint p1 = normalize();
        ECPoint p2 = other.normalize();
        // Compares the affine values as integers, so two projective forms of the same point
        // compare equal.
        return p1.getXCoord().toBigInteger().equals(p2.getXCoord().toBigInteger())
                && p1.getYCoord().toBigInteger().equals(p2.getYCoord().toBigInteger());
    }

    public boolean equals(Object other) {
        return other == this || (other instanceof ECPoint && equals((ECPoint) other));
    }

    public int hashCode() {
        if (isInfinity()) {
            return 0;
        }
        ECPoint p = normalize();
        // Precedence makes this (x·17) XOR (y·257), taken over the affine values so it stays
        // consistent with equals.
        return p.getXCoord().toBigInteger().hashCode() * 17 ^ p.getYCoord().toBigInteger().hashCode() * 257;
    }

    /** A point over a prime field. */
    public static abstract class PointBase extends ECPoint {
        protected PointBase(Curve curve, FieldElement x, FieldElement y) {
            super(curve, x, y);
        }

        protected PointBase(Curve curve, FieldElement x, FieldElement y, FieldElement[] zs) {
            super(curve, x, y, zs);
        }

        protected boolean getCompressionYTilde() {
            // The compression bit is the low bit of affine y, which throws unless the point is
            // normalized.
            return getAffineYCoord().testBitZero();
        }
    }

    /** A point over a binary field. */
    public static abstract class CurvePointBase extends ECPoint {
        protected CurvePointBase(Curve curve, FieldElement x, FieldElement y) {
            super(curve, x, y);
        }

        protected CurvePointBase(Curve curve, FieldElement x, FieldElement y, FieldElement[] zs) {
            super(curve, x, y, zs);
        }
    }
}
