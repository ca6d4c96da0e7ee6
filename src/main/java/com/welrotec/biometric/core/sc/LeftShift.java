package com.welrotec.biometric.core.sc;

import com.sun.jna.Native;

public final class LeftShift {

    /**
     * The left rotation of a key mixing loop: a value's remainder modulo the scaled native size
     * of a class (the bit width of that class when the scale is 8).
     */
    public static int of(Class inClass, int inScale, int inValue) {
        return inValue % (inScale * Native.getNativeSize(inClass));
    }
}
