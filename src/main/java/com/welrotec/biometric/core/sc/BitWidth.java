package com.welrotec.biometric.core.sc;

import com.sun.jna.Native;

public final class BitWidth {

    /**
     * A value times the scaled native size of a class: with a scale of 8 and a value of 1, the
     * bit width of that class.
     */
    public static int of(Class inClass, int inScale, int inValue) {
        return inValue * inScale * Native.getNativeSize(inClass);
    }
}
