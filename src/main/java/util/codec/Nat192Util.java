package util.codec;

import java.math.BigInteger;

import org.spongycastle.math.raw.Nat192;

/**
 * Arithmetic on six-word (192-bit) little-endian arrays (the library's Nat192 under this
 * package's name), with the names Field192 calls; each hands on to the library.
 */
public final class Nat192Util {

    private Nat192Util() {
    }

    /** z = x + y; returns the carry. */
    public static int a(int[] x, int[] y, int[] z) {
        return Nat192.add(x, y, z);
    }

    /** z = w * x[xOff+6..] + y[yOff..]  (x's high half times w plus its low half); returns the carry. */
    public static long a(int w, int[] x, int xOff, int[] y, int yOff, int[] z, int zOff) {
        return Nat192.mul33Add(w, x, xOff, y, yOff, z, zOff);
    }

    public static int[] b(BigInteger x) {
        return Nat192.fromBigInteger(x);
    }

    /** zz = x * y (twelve words). */
    public static void b(int[] x, int[] y, int[] zz) {
        Nat192.mul(x, y, zz);
    }

    /** zz = x^2 (twelve words). */
    public static void b(int[] x, int[] zz) {
        Nat192.square(x, zz);
    }

    /** z = x - y; returns the borrow (-1 or 0). */
    public static int c(int[] x, int[] y, int[] z) {
        return Nat192.sub(x, y, z);
    }

    /** z -= x; returns the borrow (-1 or 0). */
    public static int d(int[] x, int[] z) {
        return Nat192.subFrom(x, z);
    }

    /** zz += x * y (twelve words); returns the carry. */
    public static int d(int[] x, int[] y, int[] zz) {
        return Nat192.mulAddTo(x, y, zz);
    }

    /** z[zOff..] += x * (2^32 + 1) * y (y a double word); returns the carry. */
    public static int d(int x, long y, int[] z, int zOff) {
        return Nat192.mul33DWordAdd(x, y, z, zOff);
    }

    /** x >= y. */
    public static boolean e(int[] x, int[] y) {
        return Nat192.gte(x, y);
    }
}
