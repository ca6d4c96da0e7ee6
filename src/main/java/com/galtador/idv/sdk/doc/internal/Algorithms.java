/*
 * Encrypts or decrypts one 64-bit block, given as two 32-bit halves, with a Feistel network whose
 * round function mixes four S-boxes; decryption runs the same loop over a temporarily reversed key
 * array.
 */
package com.galtador.idv.sdk.doc.internal;

public final class Algorithms {
    public static void feistelBlock(int left, int right, boolean encryption, int rounds, int[] keys, int[][] sBoxes, int[] output) {
        if (!encryption) {
            reverseKeys(keys);
        }
        int temp;
        for (int i = 0; i < rounds; ++i) {
            temp = left ^ keys[i];
            left = right ^ sboxRound(temp, sBoxes);
            right = temp;
        }
        // These are read before the keys are restored, so when decrypting with 18 keys k1 is the
        // original keys[1] and k2 the original keys[0]; keys.length must be rounds + 2.
        int k1 = keys[keys.length - 2];
        int k2 = keys[keys.length - 1];
        if (!encryption) {
            reverseKeys(keys);
        }
        output[0] = right ^ k2;
        output[1] = left ^ k1;
    }

    private static void reverseKeys(int[] keys) {
        for (int i = 0; i < keys.length / 2; i++) {
            int temp = keys[i];
            keys[i] = keys[keys.length - i - 1];
            keys[keys.length - i - 1] = temp;
        }
    }

    private static int sboxRound(int value, int[][] sBoxes) {
        // An unsigned shift by 24 already yields 0..255, so no mask is needed; each S-box needs
        // 256 entries.
        int s0 = sBoxes[0][value >>> 24];
        int s1 = sBoxes[1][value >>> 16 & 0xff];
        int s2 = sBoxes[2][value >>> 8 & 0xff];
        int s3 = sBoxes[3][value & 0xff];
        return (s0 + s1 ^ s2) + s3;
    }
}
