package util.codec;

/**
 * <p>
 * Morton code (Z-order curve) bit manipulation utilities.
 * </p>
 * <p>
 * Z-order curves map multi-dimensional coordinates to single-dimension indices by
 * interleaving bits from each dimension. These utilities perform bit spreading
 * (expanding coordinates) and compaction (extracting coordinates from codes).
 * </p>
 */
public final class MortonCodes {

    /**
     * Bit i of the low 16 bits moves to bit 2i, and the odd bits stay zero. For example, 0b1011
     * becomes 0x45.
     */
    public static int spreadBits16(int x) {
        x &= 0xffff;
        x |= x << 8;
        x &= 0x00FF00FF;
        x |= x << 4;
        x &= 0x0F0F0F0F;
        x |= x << 2;
        x &= 0x33333333;
        x |= x << 1;
        x &= 0x55555555;
        return x;
    }

    /**
     * This works like spreadBits16 on the low 8 bits. For example, 0xFF becomes 0x5555.
     */
    public static int spreadBits8(int x) {
        x &= 0xff;
        x |= x << 4;
        x &= 0x0F0F;
        x |= x << 2;
        x &= 0x3333;
        x |= x << 1;
        x &= 0x5555;
        return x;
    }

    // Splits the even bits into the low half and the odd bits into the high half of the result.
    public static long compactBits32(int x) {
        // The swaps at 8, 4, 2 and 1 move the low 16 bits to even positions and the high 16 bits
        // to odd positions. The return then spreads each half into its own 32-bit word. For
        // example, 0x00030001 gives 0x0000000500000001.
        int t = (x >>> 8 ^ x) & 0x0000FF00;
        x ^= t ^ t << 8;
        t = (x >>> 4 ^ x) & 0x00F000F0;
        x ^= t ^ t << 4;
        t = (x >>> 2 ^ x) & 0x0C0C0C0C;
        x ^= t ^ t << 2;
        t = (x >>> 1 ^ x) & 0x22222222;
        x ^= t ^ t << 1;

        return (x >>> 1 & 0x55555555L) << 32 | 0x55555555L & x;
    }

    /**
     * out[start] gets the low 32 bits spread out and out[start + 1] gets the high 32, so out needs
     * start + 2 slots. For example, 0x0000000300000001 stores 1 and 5.
     */
    public static void deinterleaveInto(final long xy, final long[] out, final int start) {
        long x = xy;
        long t = (x >>> 16 ^ x) & 0x00000000FFFF0000L;
        x ^= t ^ t << 16;
        t = (x >>> 8 ^ x) & 0x0000FF000000FF00L;
        x ^= t ^ t << 8;
        t = (x >>> 4 ^ x) & 0x00F000F000F000F0L;
        x ^= t ^ t << 4;
        t = (x >>> 2 ^ x) & 0x0C0C0C0C0C0C0C0CL;
        x ^= t ^ t << 2;
        t = (x >>> 1 ^ x) & 0x2222222222222222L;
        x ^= t ^ t << 1;

        out[start    ] = x & 0x55555555_55555555L;
        out[start + 1] = (x >>> 1) & 0x55555555_55555555L;
    }

    // Interleaves the bits of the low and high 32-bit halves.
    public static long compactBits64(long x) {
        // The swaps at 1, 2, 4, 8 and 16 gather the even bits into the low 32 bits and the odd
        // bits into the high 32. For example, 0xB gives 0x0000000300000001.
        long t = (x >>> 1 ^ x) & 0x2222222222222222L;
        x ^= t ^ t << 1;
        t = (x >>> 2 ^ x) & 0x0C0C0C0C0C0C0C0CL;
        x ^= t ^ t << 2;
        t = (x >>> 4 ^ x) & 0x00F000F000F000F0L;
        x ^= t ^ t << 4;
        t = (x >>> 8 ^ x) & 0x0000FF000000FF00L;
        x ^= t ^ t << 8;
        t = (x >>> 16 ^ x) & 0x00000000FFFF0000L;
        return x ^ (t ^ t << 16);
    }

}
