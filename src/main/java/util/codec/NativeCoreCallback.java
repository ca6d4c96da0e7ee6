/*
 * Callback that hands each handle to NativeCore's accessor method and returns its int result.
 */
package util.codec;

final class NativeCoreCallback implements NativeLoader.NativeCallback {
    @Override
    public final int handle(NormeRix handle) {
        return NativeCore.access$2500(handle);
    }
}
