package util.codec;

import com.sun.jna.Pointer;

/**
 * Reads a native UTF-16 string of a known length.
 */
final class WideString {
    private WideString() {
    }

    static String fromNative(int length, long address) {
        return new String(new Pointer(address).getCharArray(0L, length));
    }
}
