/*
 * Holds a four-byte native int passed by reference, read as true when nonzero; both constructors
 * start it at zero.
 */
package util.codec;

import com.sun.jna.ptr.ByReference;

public final class BooleanRef extends ByReference {

    public BooleanRef() {
        this(0);
    }

    public final boolean isSet() {
        return getPointer().getInt(0) != 0;
    }

    public final void clear() {
        getPointer().setInt(0, 0);
    }

    public BooleanRef(int i) {
        super(4);
        clear();
    }
}
