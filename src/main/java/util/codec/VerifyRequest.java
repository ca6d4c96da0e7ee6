/*
 * Receives each frame the verifier looks at, as an EnrollTarget.
 */
package util.codec;

public interface VerifyRequest {
    void onFrameReceived(EnrollTarget enrollTarget);
}
