/*
 * Declares an interface with no members, usable only as a type marker.
 */
package util.codec;

public interface EmptyMarker {}
