package com.welrotec.fido.uaf.internal.authenticator.security;

import java.math.BigInteger;
import java.security.PublicKey;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECPoint;
import java.security.spec.InvalidKeySpecException;

/**
 * Encodings of public keys for UAF assertions.
 */
public final class KeyUtils {

    private KeyUtils() {
    }

    /**
     * The EC public key as an uncompressed X9.62 point (0x04 | X | Y), each coordinate padded to the
     * curve's field size: the ALG_KEY_ECC_X962_RAW encoding.
     *
     * @throws InvalidKeySpecException if the key is not an EC key
     */
    public static byte[] encodeEcKeyAsRaw(PublicKey publicKey) throws InvalidKeySpecException {
        if (!(publicKey instanceof ECPublicKey)) {
            throw new InvalidKeySpecException("not an EC public key");
        }
        ECPublicKey key = (ECPublicKey) publicKey;
        int size = (key.getParams().getCurve().getField().getFieldSize() + 7) / 8;
        ECPoint point = key.getW();
        byte[] raw = new byte[1 + 2 * size];
        raw[0] = 0x04;
        copyUnsigned(point.getAffineX(), raw, 1, size);
        copyUnsigned(point.getAffineY(), raw, 1 + size, size);
        return raw;
    }

    private static void copyUnsigned(BigInteger value, byte[] out, int offset, int size) {
        byte[] bytes = value.toByteArray();
        int start = bytes.length > size ? bytes.length - size : 0;
        int length = bytes.length - start;
        System.arraycopy(bytes, start, out, offset + size - length, length);
    }
}
