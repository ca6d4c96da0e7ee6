/*
 * Undoes 16 rounds of a TEA-shaped cipher in place on a two-char block, using four 16-bit key
 * chars and char arithmetic that wraps every sum modulo 65536.
 */
package util.consent;

public final class TeaDecipher {

    // Reverses 16 TEA-style rounds on a pair of 16-bit halves.
    public static void decrypt(char[] v, char k0, char k1, char k2, char k3) {
        char y = v[0];
        char z = v[1];
        char a = k0;
        char b = k1;
        char c = k2;
        char d = k3;
        char sum = (char) 58224;
        for (int n = 0; n < 16; n++) {
            z = (char) (z - ((((y << 4) + c) ^ (y + sum)) ^ ((y >>> 5) + d)));
            y = (char) (y - ((((z << 4) + a) ^ (z + sum)) ^ ((z >>> 5) + b)));
            sum -= 40503;
        }
        v[0] = y;
        v[1] = z;
    }

}
