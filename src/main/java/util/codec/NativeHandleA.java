/*
 * A package-private NativeCallback that declares no members of its own.
 */
package util.codec;

final class NativeHandleA implements NativeCallback {
}
