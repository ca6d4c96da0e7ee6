package com.welrotec.biometric.core.sc;

import com.sun.jna.Native;

public final class SizeRemainder {

    /**
     * Subtracts the remainder of a value divided by the scaled native size of a class from another value.
     *
     * @param inClass The class whose native size is used
     * @param inScale The scale value
     * @param inValue The value whose remainder is taken
     * @param result The value the remainder is subtracted from
     * @return result minus the remainder of inValue divided by the scaled native size
     */
    public static int subtractRemainder(Class inClass, int inScale, int inValue, int result) {
        return result - (inValue % (inScale * (Native.getNativeSize(inClass))));
    }
}
