/*
 * Runs a Feistel network on one 64-bit block held as two ints, using S-boxes and subkeys supplied
 * by the caller, and writes the output pair into out.
 */
package util.codec;

public final class BlowfishCore {
    /**
     * For decryption the subkeys are reversed in place and restored afterwards. With 18 subkeys
     * and 16 rounds, the rounds then use original entries 17 down to 2, and the final step uses 1
     * and 0.
     */
    public static void processBlocks(int left, int right, boolean encrypt, int rounds, int[] subkeys, int[][] sBoxes, int[] out) {
        if (!encrypt) {
            reverseArray(subkeys);
        }
        int round = 0;
        while (round < rounds) {
            int mixed = left ^ subkeys[round];
            left = right ^ feistelRound(mixed, sBoxes);
            round++;
            right = mixed;
        }
        // Each round leaves the halves swapped, so taking outRight from left undoes the last swap.
        int outRight = left ^ subkeys[subkeys.length - 2];
        int outLeft = right ^ subkeys[subkeys.length - 1];
        if (!encrypt) {
            reverseArray(subkeys);
        }
        out[0] = outLeft;
        out[1] = outRight;
    }

    private static void reverseArray(int[] values) {
        for (int i = 0; i < values.length / 2; i++) {
            int temp = values[i];
            values[i] = values[(values.length - i) - 1];
            values[(values.length - i) - 1] = temp;
        }
    }

    private static int feistelRound(int x, int[][] sBoxes) {
        // Because + binds tighter than ^, this equals ((S0+S1)^S2)+S3, the same value
        // BlowfishBlock.feistelRound computes.
        return (sBoxes[0][x >>> 24] + sBoxes[1][(x >>> 16) & 255] ^ sBoxes[2][(x >>> 8) & 255]) + sBoxes[3][x & 255];
    }
}
