/*
 * Undoes 16 rounds of a Feistel-style cipher on v[0] and v[1] in place. sum starts at 16 times
 * delta and steps down, and v[1] is updated before v[0]. Compound char assignment wraps every
 * result modulo 65536.
 */
package com.galtador.idv.sdk.face.internal;

public final class TeaDecryptor {
    public static void decrypt(char[] v, char k0, char k1, char k2, char k3) {
        char delta = 40503;
        char sum = (char) (delta * 16);
        for (int i = 0; i < 16; i++) {
            v[1] -= (v[0] + sum) ^ ((v[0] << 4) + k2) ^ ((v[0] >>> 5) + k3);
            v[0] -= (v[1] + sum) ^ ((v[1] << 4) + k0) ^ ((v[1] >>> 5) + k1);
            sum -= delta;
        }
    }
}
