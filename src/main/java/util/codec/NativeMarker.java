/*
 * Marker interface with no members, so implementing it adds no behaviour.
 */
package util.codec;

public interface NativeMarker {
}
