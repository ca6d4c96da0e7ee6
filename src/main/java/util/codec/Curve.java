package util.codec;

import java.math.BigInteger;

/**
 * Base of the elliptic curves (the library's ECCurve under this package's name): the curve's
 * coefficients, order, cofactor and coordinate system, and the points and field elements each
 * curve makes. AbstractCurve is the base of the curves over a prime field, CurveBase of those
 * over a binary field.
 */
public abstract class Curve {

    public static final int COORD_AFFINE = 0;
    public static final int COORD_HOMOGENEOUS = 1;
    public static final int COORD_JACOBIAN = 2;
    public static final int COORD_JACOBIAN_CHUDNOVSKY = 3;
    public static final int COORD_JACOBIAN_MODIFIED = 4;
    public static final int COORD_LAMBDA_AFFINE = 5;
    public static final int COORD_LAMBDA_PROJECTIVE = 6;

    protected FieldElement coefficientA;
    protected FieldElement coefficientB;
    protected BigInteger order;
    protected BigInteger cofactor;
    protected int coordinateSystem = COORD_AFFINE;

    /** The points call this for the curve's b (args[0] is the curve). */
    public static Object dispatch(Object[] args, int first, int second, int identityHash) {
        return ((Curve) args[0]).getB();
    }

    public abstract int getFieldSize();

    public abstract FieldElement fromBigInteger(BigInteger x);

    public abstract Curve cloneCurve();

    public abstract ECPoint createPoint(FieldElement x, FieldElement y, boolean withCompression);

    public abstract ECPoint createPoint(FieldElement x, FieldElement y, FieldElement[] zs, boolean withCompression);

    public abstract ECPoint getInfinity();

    public boolean supportsCoordinateSystem(int coord) {
        return coord == COORD_AFFINE;
    }

    /** The multiplier for this curve's points; the Koblitz curves give their own. */
    protected PointMultiplier createDefaultMultiplier() {
        return new ProjectiveCoordinates();
    }

    public FieldElement getA() {
        return coefficientA;
    }

    public FieldElement getB() {
        return coefficientB;
    }

    public int getCoordinateSystem() {
        return coordinateSystem;
    }

    /** A curve over the prime field of q. */
    public static abstract class AbstractCurve extends Curve {
        protected final BigInteger q;

        protected AbstractCurve(BigInteger q) {
            this.q = q;
        }
    }

    /** A curve over the binary field of 2^m with reduction polynomial x^m + x^k3 + x^k2 + x^k1 + 1. */
    public static abstract class CurveBase extends Curve {
        protected final int m;
        protected final int k1;
        protected final int k2;
        protected final int k3;

        protected CurveBase(int m, int k1, int k2, int k3) {
            this.m = m;
            this.k1 = k1;
            this.k2 = k2;
            this.k3 = k3;
        }

        /** Koblitz curves (a in {0, 1}, b = 1) have fast multipliers of their own. */
        public boolean isKoblitz() {
            return false;
        }
    }
}
