package com.welrotec.biometric.core.sc;

import com.sun.jna.Memory;
import com.sun.jna.Native;
import com.sun.jna.Pointer;

import java.io.IOException;

/**
 * One native GBAuthenticatorGetRetryCount call: the authenticator goes in, the number of tries
 * left comes back in the retry count array; invoke() returns a CErrorCode value. Each argument
 * sits in a native buffer and the call gets the addresses as they are (see
 * GBPasswordAuthenticatorAuthenticateSecureChannel).
 */
public class GBAuthenticatorGetRetryCountSecureChannel {
    private Memory m_authenticator;
    private Memory m_retryCount;
    private int s_retryCount;

    public void setAuthenticatorPointerValue(Pointer pointer) {
        m_authenticator = new Memory(Native.POINTER_SIZE);
        m_authenticator.setPointer(0L, pointer);
    }

    public void setRetryCountIntArray(int[] values) {
        s_retryCount = values.length;
        m_retryCount = new Memory((long) Native.getNativeSize(int.class) * Math.max(1, values.length));
        m_retryCount.write(0L, values, 0, values.length);
    }

    public int[] getRetryCountIntArray() throws IOException {
        if (m_retryCount == null) {
            throw new IOException("GBAuthenticatorGetRetryCount: retry count not set");
        }
        return m_retryCount.getIntArray(0L, s_retryCount);
    }

    public int invoke() throws IOException {
        if (m_authenticator == null || m_retryCount == null) {
            throw new IOException("GBAuthenticatorGetRetryCount: argument not set");
        }
        Memory retVal = new Memory(Native.getNativeSize(int.class));
        NativeLibThreeArgC.INSTANCE._3wdnhQaSPDoFrSJcoC564Ns3kpjCJfp772adn6LzPj1x(retVal, m_authenticator, m_retryCount);
        return retVal.getInt(0L);
    }
}
