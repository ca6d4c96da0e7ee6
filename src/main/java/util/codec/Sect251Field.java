/*
 * Implements arithmetic on 233-bit binary polynomials held as four longs, with the top word
 * limited to 41 bits, reduced modulo x^233 + x^74 + 1. Multiplication splits operands into 59-bit
 * limbs, multiplies them carry-lessly with two levels of Karatsuba through multiplyWord, and
 * repacks an 8-word product. reduce folds any 8-word result back to 4 words. The plain operations
 * pair an unreduced step with reduce, while the add variants XOR the unreduced result into an
 * 8-word accumulator that the caller reduces later. invert builds x^(2^233-2) out of these steps.
 */
package util.codec;

public final class Sect251Field
{
    /**
     * Works on 8-word unreduced values. Each index is handled on its own, so z may alias x, as the
     * add variants rely on.
     */
    private static void xor(long[] x, long[] y, long[] z)
    {
        z[0] = x[0] ^ y[0];
        z[1] = x[1] ^ y[1];
        z[2] = x[2] ^ y[2];
        z[3] = x[3] ^ y[3];
        z[4] = x[4] ^ y[4];
        z[5] = x[5] ^ y[5];
        z[6] = x[6] ^ y[6];
        long x7 = x[7];
        z[7] = y[7] ^ x7;
        return;
    }

    // Inversion by exponentiation with a fixed addition chain; zero has no inverse.
    public static void invert(long[] x, long[] z)
    {
        // Any nonzero word proves x nonzero; only an all-zero input falls through to the
        // exception.
        for (int i = 0; i < 4; i++) {
            if (x[i] != 0L)
            {
                long[] t0 = new long[4];
                long[] t1 = new long[4];
                long[] tt = new long[8];
                // Powers held: t0 = x^3, then x^7, then x^(2^6-1); t1 = x^(2^7-1); t0 =
                // x^(2^14-1); t1 = x^(2^28-1), then x^(2^29-1); t0 = x^(2^58-1); t1 = x^(2^116-1);
                // t0 = x^(2^232-1). The last squaring gives x^(2^233-2), which is the inverse of
                // any nonzero x.
                Sect251Field.squareUnreduced(x, tt);
                Sect251Field.reduce(tt, t0);
                // Each multiplyUnreduced needs a zeroed buffer because multiplyWord XORs into it;
                // reusing tt would mix in the previous product.
                tt = new long[8];
                Sect251Field.multiplyUnreduced(t0, x, tt);
                Sect251Field.reduce(tt, t0);
                tt = new long[8];
                Sect251Field.squareUnreduced(t0, tt);
                Sect251Field.reduce(tt, t0);
                tt = new long[8];
                Sect251Field.multiplyUnreduced(t0, x, tt);
                Sect251Field.reduce(tt, t0);
                Sect251Field.squareRepeated(t0, 3, t1);
                tt = new long[8];
                Sect251Field.multiplyUnreduced(t1, t0, tt);
                Sect251Field.reduce(tt, t1);
                tt = new long[8];
                Sect251Field.squareUnreduced(t1, tt);
                Sect251Field.reduce(tt, t1);
                tt = new long[8];
                Sect251Field.multiplyUnreduced(t1, x, tt);
                Sect251Field.reduce(tt, t1);
                Sect251Field.squareRepeated(t1, 7, t0);
                tt = new long[8];
                Sect251Field.multiplyUnreduced(t0, t1, tt);
                Sect251Field.reduce(tt, t0);
                Sect251Field.squareRepeated(t0, 14, t1);
                tt = new long[8];
                Sect251Field.multiplyUnreduced(t1, t0, tt);
                Sect251Field.reduce(tt, t1);
                tt = new long[8];
                Sect251Field.squareUnreduced(t1, tt);
                Sect251Field.reduce(tt, t1);
                tt = new long[8];
                Sect251Field.multiplyUnreduced(t1, x, tt);
                Sect251Field.reduce(tt, t1);
                Sect251Field.squareRepeated(t1, 29, t0);
                tt = new long[8];
                Sect251Field.multiplyUnreduced(t0, t1, tt);
                Sect251Field.reduce(tt, t0);
                Sect251Field.squareRepeated(t0, 58, t1);
                tt = new long[8];
                Sect251Field.multiplyUnreduced(t1, t0, tt);
                Sect251Field.reduce(tt, t1);
                Sect251Field.squareRepeated(t1, 116, t0);
                tt = new long[8];
                Sect251Field.multiplyUnreduced(t0, t1, tt);
                Sect251Field.reduce(tt, t0);
                tt = new long[8];
                Sect251Field.squareUnreduced(t0, tt);
                Sect251Field.reduce(tt, z);
                return;
            }
        }
        throw new IllegalStateException();
    }

    public static void multiply(long[] x, long[] y, long[] z)
    {
        long[] tt = new long[8];
        Sect251Field.multiplyUnreduced(x, y, tt);
        Sect251Field.reduce(tt, z);
        return;
    }

    public static void multiplyAndAdd(long[] x, long[] y, long[] z)
    {
        // Here z is an 8-word accumulator, so several products can be summed before a single
        // reduce.
        long[] tt = new long[8];
        Sect251Field.multiplyUnreduced(x, y, tt);
        Sect251Field.xor(z, tt, z);
        return;
    }

    // Reduces an 8-word product to 4 words modulo the field polynomial.
    public static void reduce(long[] xx, long[] z)
    {
        long x0 = xx[0];
        long x1 = xx[1];
        long x2 = xx[2];
        long x3 = xx[3];
        long x4 = xx[4];
        long x5 = xx[5];
        long x6 = xx[6];
        long x7 = xx[7];
        // Each bit 233+i is cleared by XORing it into bits i and i+74. For x7 (bits 448 to 511),
        // that lands at bits 215 and 289 onward: word 3 shifted left by 23 with overflow >>> 41,
        // and word 4 shifted left by 33 with overflow >>> 31 into word 5.
        long y5 = x5 ^ x7 >>> 31;
        long y4 = x4 ^ (x7 >>> 41 ^ x7 << 33) ^ x6 >>> 31;
        long y3 = x3 ^ x7 << 23 ^ (x6 >>> 41 ^ x6 << 33) ^ y5 >>> 31;
        // Bits of y3 from 41 upward (bit 233 and up) fold into bit 0, and through carry << 10 into
        // bit 74 = 64 + 10.
        long carry = y3 >>> 41;
        z[0] = x0 ^ y4 << 23 ^ carry;
        z[1] = carry << 10 ^ (x1 ^ y5 << 23 ^ (y4 >>> 41 ^ y4 << 33));
        z[2] = x6 << 23 ^ x2 ^ (y5 >>> 41 ^ y5 << 33) ^ y4 >>> 31;
        z[3] = 0x1ffffffffffL & y3;
        return;
    }

    public static void square(long[] x, long[] z)
    {
        long[] tt = new long[8];
        Sect251Field.squareUnreduced(x, tt);
        Sect251Field.reduce(tt, z);
        return;
    }

    public static void squareAndAdd(long[] x, long[] z)
    {
        long[] tt = new long[8];
        Sect251Field.squareUnreduced(x, tt);
        Sect251Field.xor(z, tt, z);
        return;
    }

    /**
     * Squares count times: for count 3, it squares once, then count drops to 2 and 1 with a
     * squaring each and stops at 0. A count of 1 or less still squares once.
     */
    public static void squareRepeated(long[] x, int count, long[] z)
    {
        long[] tt = new long[8];
        Sect251Field.squareUnreduced(x, tt);
        Sect251Field.reduce(tt, z);
        while (true) {
            count = count + -1;
            if (count <= 0) {
                break;
            }
            Sect251Field.squareUnreduced(z, tt);
            Sect251Field.reduce(tt, z);
        }
        return;
    }

    // Splits 4 words into 59-bit limbs.
    private static void unpack(long[] x, long[] z)
    {
        // Limb k covers bits 59k to 59k+58, and the shifts splice limbs across word boundaries.
        // Four limbs span 236 bits, enough for 233, so the top limb needs no mask.
        long x0 = x[0];
        long x1 = x[1];
        long x2 = x[2];
        long x3 = x[3];
        z[0] = x0 & 0x7ffffffffffffffL;
        z[1] = (x0 >>> 59 ^ x1 << 5) & 0x7ffffffffffffffL;
        z[2] = (x1 >>> 54 ^ x2 << 10) & 0x7ffffffffffffffL;
        z[3] = x2 >>> 49 ^ x3 << 15;
        return;
    }

    // Karatsuba multiplication on 59-bit limbs, result repacked into 8 words.
    private static void multiplyUnreduced(long[] xx, long[] yy, long[] zz)
    {
        long[] f = new long[4];
        long[] g = new long[4];
        Sect251Field.unpack(xx, f);
        Sect251Field.unpack(yy, g);
        Sect251Field.multiplyWord(f[0], g[0], zz, 0);
        Sect251Field.multiplyWord(f[1], g[1], zz, 1);
        Sect251Field.multiplyWord(f[2], g[2], zz, 2);
        Sect251Field.multiplyWord(f[3], g[3], zz, 3);
        // Karatsuba over GF(2): subtraction is XOR, so the outer products are pre-summed into
        // neighbouring words here. One product of limb sums at offsets 1 and 3 then replaces each
        // pair of cross products.
        for (int i = 5; i > 0; i--) {
            zz[i] ^= zz[i - 1];
        }
        Sect251Field.multiplyWord(f[0] ^ f[1], g[0] ^ g[1], zz, 1);
        Sect251Field.multiplyWord(f[2] ^ f[3], g[2] ^ g[3], zz, 3);
        for (int i = 7; i > 1; i--) {
            zz[i] ^= zz[i - 2];
        }
        // The second level treats limbs (0,1) and (2,3) as halves: c and d are half-sums, their
        // middle product goes to offset 3, and t holds the outer products for the correction
        // below.
        long c0 = f[0] ^ f[2];
        long c1 = f[1] ^ f[3];
        long d0 = g[0] ^ g[2];
        long d1 = g[1] ^ g[3];
        Sect251Field.multiplyWord(c0 ^ c1, d0 ^ d1, zz, 3);
        long[] t = new long[3];
        Sect251Field.multiplyWord(c0, d0, t, 0);
        Sect251Field.multiplyWord(c1, d1, t, 1);
        long t0 = t[0];
        long t1 = t[1];
        long t2 = t[2];
        long z2 = zz[2] ^ t0;
        zz[2] = z2;
        long z3 = t0 ^ t1 ^ zz[3];
        zz[3] = z3;
        long z4 = zz[4] ^ (t2 ^ t1);
        zz[4] = z4;
        long z5 = zz[5] ^ t2;
        zz[5] = z5;
        long z0 = zz[0];
        long z1 = zz[1];
        long z6 = zz[6];
        long z7 = zz[7];
        // zz word k holds bits from 59k upward; shifting by 59k mod 64 and splicing neighbours
        // packs them into eight plain 64-bit words.
        zz[0] = z0 ^ z1 << 59;
        zz[1] = z1 >>> 5 ^ z2 << 54;
        zz[2] = z2 >>> 10 ^ z3 << 49;
        zz[3] = z3 >>> 15 ^ z4 << 44;
        zz[4] = z4 >>> 20 ^ z5 << 39;
        zz[5] = z5 >>> 25 ^ z6 << 34;
        zz[6] = z6 >>> 30 ^ z7 << 29;
        zz[7] = z7 >>> 35;
        return;
    }

    // Carry-less multiplication of two 59-bit limbs, XORed into zz at zzOff.
    private static void multiplyWord(long x, long y, long[] zz, int zzOff)
    {
        // u[i] is the carry-less product of y with the 3-bit value i; for example, u[3] = (y << 1)
        // ^ y.
        long[] u = new long[8];
        u[1] = y;
        long y3 = u[3] = (u[2] = y << 1) ^ y;
        u[5] = (u[4] = y << 2) ^ y;
        u[7] = (u[6] = y3 << 1) ^ y;
        int bits = (int) x;
        // Bits 0 to 5 of x take two lookups. The loop then covers 6-bit windows at k = 54, 48,
        // ..., 6, so 60 bits of x are consumed.
        long low = u[bits & 7];
        long h = u[bits >>> 3 & 7] << 3 ^ low;
        long l = 0L;
        int k = 54;
        do {
            int window = (int) (x >>> k);
            long g = u[window & 7] ^ u[window >>> 3 & 7] << 3;
            h ^= g << k;
            // In Java, g >>> -k shifts right by 64 - k, which catches the bits that g << k pushed
            // past bit 63.
            l ^= g >>> -k;
            k -= 6;
        } while (k > 0);
        // x and y are below 2^59, so the product has at most 117 bits: the low 59 go to zz[zzOff]
        // and the rest to zz[zzOff + 1].
        zz[zzOff] ^= 0x7ffffffffffffffL & h;
        zz[zzOff + 1] ^= h >>> 59 ^ l << 5;
        return;
    }

    private static void squareUnreduced(long[] xx, long[] zz)
    {
        // Squaring over GF(2) has no cross terms, so bit i moves to bit 2i and each input word
        // fills two output words; the top word is split into its two 32-bit halves.
        MortonCodes.deinterleaveInto(xx[0], zz, 0);
        MortonCodes.deinterleaveInto(xx[1], zz, 2);
        MortonCodes.deinterleaveInto(xx[2], zz, 4);
        long x3 = xx[3];
        zz[6] = MortonCodes.compactBits32(((int)x3));
        zz[7] = ((MortonCodes.spreadBits16(((int)(x3 >>> 32)))&0xffffffffL));
        return;
    }
}
