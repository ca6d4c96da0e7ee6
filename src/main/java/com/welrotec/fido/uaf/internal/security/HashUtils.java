package com.welrotec.fido.uaf.internal.security;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Message digests over one or more byte arrays.
 */
public final class HashUtils {

    private HashUtils() {
    }

    /**
     * The digest of the arrays, in order, with the named algorithm (e.g. SHA-256).
     *
     * @throws IllegalArgumentException if the algorithm is not available
     */
    public static byte[] hash(String algorithm, byte[]... parts) {
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance(algorithm);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalArgumentException(e);
        }
        for (byte[] part : parts) {
            if (part != null) {
                digest.update(part);
            }
        }
        return digest.digest();
    }
}
