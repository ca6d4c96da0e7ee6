package util.codec;

import java.math.BigInteger;

/**
 * Interface for multiplying a point by an integer.
 */
public interface PointMultiplier {
    /**
     * Multiplies point P with an integer multiplier.
     *
     * @param P The point.
     * @param multiplier Integer multiplier.
     * @return P*multiplier.
     */
    public ECPoint multiply(final ECPoint P, final BigInteger multiplier);
}
