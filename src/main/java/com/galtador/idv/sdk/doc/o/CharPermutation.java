package com.galtador.idv.sdk.doc.o;

public final class CharPermutation {

    // Moves the characters selected by the bits of the mask into the first four slots.
    public static char[] permute(long j, char[] cArr, int i) {
        int length = cArr.length;
        char[] cArr2 = new char[length];
        int i2 = 0;
        int i3 = 4;
        for (int i4 = 0; i4 < cArr.length; i4++) {
            if (((j >>> i4) & 1) == i && i2 < 4 || i3 >= length) {
                cArr2[i2] = cArr[i4];
                i2++;
            } else {
                cArr2[i3] = cArr[i4];
                i3++;
            }
        }
        return cArr2;
    }
}
