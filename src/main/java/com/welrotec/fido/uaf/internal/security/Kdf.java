package com.welrotec.fido.uaf.internal.security;

import com.welrotec.fido.uaf.internal.Wipeable;

/**
 * A key derivation function that derives one key from the secrets it was made with.
 */
public interface Kdf extends Wipeable {
    byte[] derive();
}
