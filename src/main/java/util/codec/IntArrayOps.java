package util.codec;

import org.spongycastle.math.raw.Nat;

/**
 * Arithmetic on little-endian arrays of 32-bit words (the library's Nat under this package's
 * name), with the names its callers use; each hands on to the library.
 */
public final class IntArrayOps {

    private IntArrayOps() {
    }

    /** z += x * (2^32 + 1); returns the carry. */
    public static int a(int len, int x, int[] z) {
        return Nat.add33To(len, x, z);
    }

    /** x >= y. */
    public static boolean b(int len, int[] x, int[] y) {
        return Nat.gte(len, x, y);
    }

    /** z = 2 * x; returns the bit shifted out. */
    public static int c(int len, int[] x, int[] z) {
        return Nat.shiftUpBit(len, x, 0, z);
    }

    /** z = 2 * x + c; returns the bit shifted out. */
    public static int c(int len, int[] x, int c, int[] z) {
        return Nat.shiftUpBit(len, x, c, z);
    }

    /** z -= x * (2^32 + 1); returns the borrow. */
    public static int d(int len, int x, int[] z) {
        return Nat.sub33From(len, x, z);
    }

    /** Increments z from word zPos on (z starting at zOff); returns the carry. */
    public static int d(int len, int[] z, int zOff, int zPos) {
        return Nat.incAt(len, z, zOff, zPos);
    }

    /** z += x; returns the carry. */
    public static int e(int len, int[] x, int[] z) {
        return Nat.addTo(len, x, z);
    }

    /** z = x + y; returns the carry. */
    public static int add(int len, int[] x, int[] y, int[] z) {
        return Nat.add(len, x, y, z);
    }

    /** z += x; returns the carry. */
    public static int addTo(int len, int[] x, int[] z) {
        return Nat.addTo(len, x, z);
    }

    public static boolean isGreaterOrEqual(int len, int[] x, int[] y) {
        return Nat.gte(len, x, y);
    }

    /** z -= x; returns the borrow (-1 or 0). */
    public static int subtractFrom(int len, int[] x, int[] z) {
        return Nat.subFrom(len, x, z);
    }

    /** z = z << n | c; returns the bits shifted out. */
    public static int shiftUpBits(int len, int[] z, int n, int c) {
        return Nat.shiftUpBits(len, z, n, c);
    }

    /** z = x << n | c; returns the bits shifted out. */
    public static int shiftUpBitsInto(int len, int[] x, int n, int c, int[] z) {
        return Nat.shiftUpBits(len, x, n, c, z);
    }
}
