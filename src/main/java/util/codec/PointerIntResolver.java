/*
 * Native callback that hands the raw address behind ref's pointer to NativeLib.d and returns its
 * int result.
 */
package util.codec;

import com.sun.jna.Pointer;

final class PointerIntResolver implements NativeLoader.NativeCallback {
    @Override
    public final int handle(NormeRix ref) {
        return NativeLib.d(Pointer.nativeValue(ref.getPointer()));
    }
}
