/*
 * Holds the native pointer of one auth object, which KeyPairManagerImpl reads through
 * getNativePointer, until wipe releases it.
 */
package com.welrotec.biometric.crypto.internal.auth;

import com.sun.jna.Pointer;
import com.welrotec.biometric.core.sc.GBAuthObjectReleaseSecureChannel;
import com.welrotec.biometric.crypto.auth.AuthObject;

/**
 * An AuthObject held at a native pointer; wiping releases it on the native side, once.
 */
public class AuthObjectImpl extends AuthObject {
    private Pointer nativePointer;

    public AuthObjectImpl(Pointer nativePointer) {
        this.nativePointer = nativePointer;
    }

    public Pointer getNativePointer() {
        return nativePointer;
    }

    @Override
    public void wipe() {
        // A null pointer means the object was already wiped, so wipe returns.
        Pointer pointer = nativePointer;
        if (pointer == null) {
            return;
        }
        GBAuthObjectReleaseSecureChannel release = new GBAuthObjectReleaseSecureChannel();
        try {
            release.setAuthObjectPointerValue(pointer);
            release.invoke();
            // The pointer is cleared only after invoke returns normally. If release throws, the
            // pointer is kept, so a later wipe tries again.
            nativePointer = null;
        } finally {
            release.dispose();
        }
    }
}
