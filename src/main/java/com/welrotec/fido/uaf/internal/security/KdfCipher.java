package com.welrotec.fido.uaf.internal.security;

/**
 * A cipher whose key comes from a {@link Kdf}.
 */
public interface KdfCipher extends Cipher {
    void setKdf(Kdf kdf);
}
