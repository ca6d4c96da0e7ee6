package util.codec;

import java.math.BigInteger;

/**
 * Multiplies a point by an integer, doubling and adding from the highest bit down. The Koblitz
 * curves name it as their multiplier.
 */
public final class ProjectiveCoordinates implements PointMultiplier {

    public ECPoint multiply(ECPoint p, BigInteger k) {
        int sign = k.signum();
        if (sign == 0 || p.isInfinity()) {
            return p.getCurve().getInfinity();
        }
        BigInteger n = k.abs();
        ECPoint r = p.getCurve().getInfinity();
        for (int i = n.bitLength() - 1; i >= 0; --i) {
            r = r.twice();
            if (n.testBit(i)) {
                r = r.add(p);
            }
        }
        return sign > 0 ? r : r.negate();
    }
}
