package com.welrotec.biometric.core.sc;

import com.sun.jna.Native;

public final class SizeOffset {

    /**
     * Computes the native size of a class multiplied by a scale, minus an offset.
     *
     * @param inClass The class whose native size is used
     * @param inScale The scale value
     * @param inOffset The offset
     * @return The scaled native size minus the offset
     */
    public static int scaledOffset(Class inClass, int inScale, int inOffset) {
        return (inScale * (Native.getNativeSize(inClass))) - inOffset;
    }
}
