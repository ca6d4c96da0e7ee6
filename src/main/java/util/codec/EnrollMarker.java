/*
 * A one-method callback that is given an EnrollTarget for each frame received.
 */
package util.codec;

public interface EnrollMarker {
    void onFrameReceived(EnrollTarget enrollTarget);
}
