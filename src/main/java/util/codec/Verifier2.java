package util.codec;

/**
 * The capture SDK's face verifier: it compares live camera frames with the enrolled face.
 * LicenseFactory.createVerifier hands one out once the license check passes. Frame listeners
 * come in through unenroll and leave through enroll (the names the SDK gives them); verify runs
 * one verification, bounded by a timeout, and tells the callback its outcome once.
 */
public interface Verifier2 {
    /** Adds a listener for the frames the verifier looks at. */
    void unenroll(VerifyRequest listener);

    /** Removes a listener added through unenroll. */
    void enroll(VerifyRequest listener);

    boolean isRunning();

    /**
     * Verifies the face in front of the camera. The callback gets onEnrollFinish with
     * EnrollResult.SUCCESS on a match, another result otherwise, or onEnrollError.
     */
    void verify(int timeout, EnrollCallback callback);
}
