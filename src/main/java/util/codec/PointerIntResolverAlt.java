/*
 * Native callback that hands the raw address behind ref's pointer to NativeLib.k and returns its
 * int result.
 */
package util.codec;

import com.sun.jna.Pointer;

final class PointerIntResolverAlt implements NativeLoader.NativeCallback {
    @Override
    public final int handle(NormeRix ref) {
        return NativeLib.k(Pointer.nativeValue(ref.getPointer()));
    }
}
