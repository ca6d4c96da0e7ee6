/*
 * Updates one slot of two four-char arrays in place, mixing them by multiplying with 32718 and
 * dividing by 0xFFFF.
 */
package com.galtador.idv.sdk.doc.o;

public final class CharMixer {
    private static final int p = 32718;

    public static void mix(char[] left, char[] right, int i) {
        int d = left[i % 4], h = right[(i + 2) % 4];
        final char x = (char) ((d * CharMixer.p + h) % 0xFFFF);
        final int j = (i + 3) % 4;
        // Reads the old left[j], since left[j] is overwritten only afterwards.
        right[j] = (char) ((left[j] * CharMixer.p + h) / 0xFFFF);
        left[j] = x;
    }
}
