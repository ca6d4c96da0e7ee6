package com.welrotec.biometric.crypto.auth;

import com.sun.jna.Pointer;
import com.welrotec.biometric.crypto.Wipeable;
import com.welrotec.biometric.crypto.internal.auth.AuthObjectImpl;

/**
 * The proof of a successful authentication, held by the native side: an authenticator hands it
 * out and takes it back (e.g. to change a passcode). Wipe it when done.
 */
public abstract class AuthObject implements Wipeable {
    public static AuthObject ofPointer(Pointer pointer) {
        return new AuthObjectImpl(pointer);
    }
}
