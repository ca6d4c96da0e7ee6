package com.welrotec.biometric.core.sc;

import com.sun.jna.Memory;
import com.sun.jna.Native;
import com.sun.jna.Pointer;

import java.io.IOException;

/**
 * One native GBDataGetBytesPtr call: a native data object goes in, the pointer to its bytes comes
 * back; invoke() returns a CErrorCode value. Each argument sits in a native buffer and the call
 * gets the addresses as they are (see GBPasswordAuthenticatorAuthenticateSecureChannel). Like the
 * other channels, a missing argument fails with an IOException that is not declared.
 */
public class GBDataGetBytesPtrSecureChannel {
    private Memory m_data;
    private Memory m_bytes;

    private static Memory pointerBuffer(Pointer pointer) {
        Memory buffer = new Memory(Native.POINTER_SIZE);
        buffer.setPointer(0L, pointer);
        return buffer;
    }

    public void setDataPointerValue(Pointer pointer) {
        m_data = pointerBuffer(pointer);
    }

    public void setBytesPointerValue(Pointer pointer) {
        m_bytes = pointerBuffer(pointer);
    }

    public Pointer getBytesPointerValue() {
        if (m_bytes == null) {
            throw sneakyThrow(new IOException("GBDataGetBytesPtr: bytes not set"));
        }
        return m_bytes.getPointer(0L);
    }

    public int invoke() {
        if (m_data == null || m_bytes == null) {
            throw sneakyThrow(new IOException("GBDataGetBytesPtr: argument not set"));
        }
        Memory retVal = new Memory(Native.getNativeSize(int.class));
        NativeCallTripleC.INSTANCE._PVrFN47uaPdZEPkBq8zJAsHabWyvZf5sY(retVal, m_data, m_bytes);
        return retVal.getInt(0L);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
