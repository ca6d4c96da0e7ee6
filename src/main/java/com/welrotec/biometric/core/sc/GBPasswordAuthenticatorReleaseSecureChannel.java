package com.welrotec.biometric.core.sc;

import com.sun.jna.Memory;
import com.sun.jna.Native;
import com.sun.jna.Pointer;

import java.io.IOException;

/**
 * One native GBPasswordAuthenticatorRelease call: frees the password authenticator on the native
 * side; invoke() returns a CErrorCode value. The argument sits in a native buffer and the call gets
 * its address as it is (see GBPasswordAuthenticatorAuthenticateSecureChannel).
 */
public class GBPasswordAuthenticatorReleaseSecureChannel {
    private Memory m_passwordAuthenticator;

    public void setPasswordAuthenticatorPointerValue(Pointer pointer) {
        m_passwordAuthenticator = new Memory(Native.POINTER_SIZE);
        m_passwordAuthenticator.setPointer(0L, pointer);
    }

    public int invoke() throws IOException {
        if (m_passwordAuthenticator == null) {
            throw new IOException("GBPasswordAuthenticatorRelease: argument not set");
        }
        Memory retVal = new Memory(Native.getNativeSize(int.class));
        NativeLibTwoArgC.INSTANCE._Gt9mHVmz8kkPuDhpZrhw6iznYJtn1ywp16cXF852wYzb(retVal, m_passwordAuthenticator);
        return retVal.getInt(0L);
    }
}
