package com.welrotec.biometric.core.sc;

import com.sun.jna.Callback;
import com.sun.jna.CallbackReference;
import com.sun.jna.Library;
import com.sun.jna.Memory;
import com.sun.jna.Native;

import java.io.IOException;

/**
 * One native GBDebuggerDetect call: hands the native side a callback that reports whether a
 * debugger is attached (1) or not (0); invoke() returns a CErrorCode value. The callback's
 * function pointer sits in a native buffer and the call gets its address as it is (see
 * GBPasswordAuthenticatorAuthenticateSecureChannel).
 */
public class GBDebuggerDetectSecureChannel {
    private Memory m_callback;
    // Held so the callback is not collected while the native side may call it.
    private Callback callback;

    public void setCallbackCallbackValue(Callback callback) {
        this.callback = callback;
        m_callback = new Memory(Native.POINTER_SIZE);
        m_callback.setPointer(0L, CallbackReference.getFunctionPointer(callback));
    }

    public int invoke() throws IOException {
        if (m_callback == null) {
            throw new IOException("GBDebuggerDetect: callback not set");
        }
        Memory retVal = new Memory(Native.getNativeSize(int.class));
        NativeLibTwoArgP.INSTANCE._RuiaA4Ps4g8cr319faSNcd(retVal, m_callback);
        return retVal.getInt(0L);
    }

    public interface callbackCallbackInterface extends Library {
        public interface callback_t extends Callback {
            byte callback();
        }
    }
}
