/*
 * Setters for a verification's interval, liveness task, flag and timeout; getMaxRetries reads its
 * retry limit.
 */
package util.codec;

public interface VerifyState extends FaceIdConstants {
    void setInterval(int i);

    void setTask(LivenessMode livenessMode);

    void setFlag(int i);

    int getMaxRetries();

    void setTimeout(int timeout);
}
