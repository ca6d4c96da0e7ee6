/*
 * Reserves one native wide character of Native.WCHAR_SIZE bytes and zeroes it, so a fresh
 * reference holds the null character.
 */
package util.codec;

import com.sun.jna.Native;
import com.sun.jna.ptr.ByReference;

public final class CharRef extends ByReference {

    public CharRef(int i) {
        super(Native.WCHAR_SIZE);
        clear();
    }

    public final void clear() {
        getPointer().setChar(0, (char) 0);
    }
}
