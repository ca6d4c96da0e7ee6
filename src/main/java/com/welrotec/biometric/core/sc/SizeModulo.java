package com.welrotec.biometric.core.sc;

import com.sun.jna.Native;

public final class SizeModulo {

    /**
     * Computes the remainder of a value divided by the scaled native size of a class.
     *
     * @param inClass The class whose native size is used
     * @param inScale The scale value
     * @param value The source value
     * @return The remainder of value divided by the scaled native size
     */
    public static int moduloOfSize(Class inClass, int inScale, int value) {
        return value % (inScale * (Native.getNativeSize(inClass)));
    }
}
