/*
 * Reorders a char array by the bits of key, packing elements whose bit matches pc into the first
 * four slots and the rest from slot 4 on.
 */
package com.galtador.idv.sdk.face.internal;

public final class BitPermutation {

    public static char[] permute(long key, char[] v, int pc) {
        char[] result = new char[v.length];
        int c0 = 0;
        int c1 = 4;
        for (int i = 0; i < v.length; i++) {
            // && binds before ||, so once the back slots run out, every remaining element goes to
            // the front.
            if (((key >>> i) & 1L) == pc && c0 < 4 || c1 >= result.length) {
                result[c0] = v[i];
                c0++;
            } else {
                result[c1] = v[i];
                c1++;
            }
        }
        return result;
    }
}
