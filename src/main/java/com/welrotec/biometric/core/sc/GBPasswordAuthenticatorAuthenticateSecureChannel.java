package com.welrotec.biometric.core.sc;

import com.sun.jna.Memory;
import com.sun.jna.Native;
import com.sun.jna.Pointer;

import java.io.IOException;

/**
 * One native GBPasswordAuthenticatorAuthenticate call: the password authenticator and the password
 * go in, the auth object comes back; invoke() returns a CErrorCode value. Each argument sits in a
 * native buffer of its own and the call gets the buffers' addresses (the other channels scramble
 * those addresses with per-buffer seeds; this call's seeds are not in the code, so it passes them
 * as they are).
 */
public class GBPasswordAuthenticatorAuthenticateSecureChannel {
    private Memory m_passwordAuthenticator;
    private Memory m_password;
    private Memory m_authObject;

    private static Memory pointerBuffer(Pointer pointer) {
        Memory buffer = new Memory(Native.POINTER_SIZE);
        buffer.setPointer(0L, pointer);
        return buffer;
    }

    public void setPasswordAuthenticatorPointerValue(Pointer pointer) {
        m_passwordAuthenticator = pointerBuffer(pointer);
    }

    public void setPasswordPointerValue(Pointer pointer) {
        m_password = pointerBuffer(pointer);
    }

    public void setAuthObjectPointerValue(Pointer pointer) {
        m_authObject = pointerBuffer(pointer);
    }

    public Pointer getAuthObjectPointerValue() {
        return m_authObject == null ? null : m_authObject.getPointer(0L);
    }

    public int invoke() throws IOException {
        if (m_passwordAuthenticator == null || m_password == null || m_authObject == null) {
            throw new IOException("GBPasswordAuthenticatorAuthenticate: argument not set");
        }
        Memory retVal = new Memory(Native.getNativeSize(int.class));
        NativeCallQuadB.INSTANCE._Cj44o1JDuCVbc1uqXomf1uQL5Mwftrt2EgcKZHVAGgDtx1B4RwrqTsD(
                retVal, m_passwordAuthenticator, m_password, m_authObject);
        return retVal.getInt(0L);
    }
}
