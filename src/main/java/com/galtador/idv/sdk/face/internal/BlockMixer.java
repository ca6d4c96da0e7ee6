/*
 * Mixes one slot of two four-char blocks per round, and the round index picks the slots modulo 4.
 */
package com.galtador.idv.sdk.face.internal;

public final class BlockMixer {
    public static void mix(char[] a, char[] b, int roundIx) {
        int aIdx = roundIx % 4;
        int bIdx = (roundIx + 2) % 4;
        char carry = b[bIdx];
        // For any char inputs the int sum stays below 2^31, so the modulo sees no overflow.
        char aBlock = (char) ((carry + 32718 * a[aIdx]) % 65535);
        bIdx = (roundIx + 3) % 4;
        b[bIdx] = (char)((carry + 32718 * a[bIdx]) / 65535);
        a[bIdx] = aBlock;
    }
}
