/*
 * Declares no members, so implementing it only tags a type.
 */
package util.codec;

public interface Marker {}
