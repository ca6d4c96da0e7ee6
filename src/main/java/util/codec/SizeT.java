/*
 * Wraps a signed JNA integer as wide as the platform size_t; the static initializer builds one
 * instance when the class loads.
 */
package util.codec;

import com.sun.jna.IntegerType;
import com.sun.jna.Native;

public final class SizeT extends IntegerType {

    public static final int sizeTBytes = Native.SIZE_T_SIZE;

    static {
        new SizeT();
    }

    public SizeT() {
        this(0L);
    }

    public SizeT(long value) {
        super(sizeTBytes, value);
    }
}
