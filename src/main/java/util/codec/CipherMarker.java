package util.codec;

/**
 * Marker interface with no members.
 */
public interface CipherMarker {
}
