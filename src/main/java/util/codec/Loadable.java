package util.codec;

/**
 * Marker callback handed with NativeLoader's NativeState binding.
 */
interface Loadable extends NativeCallback {
}
