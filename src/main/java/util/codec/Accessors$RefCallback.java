/*
 * Supplies bytes to a caller one at a time through nextByte.
 */
package util.codec;

/**
 * Native callback that forwards each handle call to Accessors.access$2500.
 */
final class Accessors$RefCallback implements NativeLoader.NativeCallback {

    @Override
    public final int handle(NormeRix ref) {
        return Accessors.access$2500(ref);
    }
}
