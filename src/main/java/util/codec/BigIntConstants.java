/*
 * Shared BigInteger values 0, 1, 2, 3, 4 and 8, each created once through BigInteger.valueOf so
 * implementing or referring code can reuse them.
 */
package util.codec;

import java.math.BigInteger;

/**
 * Interface for big integer constant values.
 */
public interface BigIntConstants {
    public static final BigInteger ZERO = BigInteger.valueOf(0);

    public static final BigInteger ONE = BigInteger.valueOf(1);

    public static final BigInteger TWO = BigInteger.valueOf(2);

    public static final BigInteger THREE = BigInteger.valueOf(3);

    public static final BigInteger FOUR = BigInteger.valueOf(4);

    public static final BigInteger EIGHT = BigInteger.valueOf(8);
}
