/*
 * Callback that receives preview frames through onFrame, or a failure signal through onFailed.
 */
package util.codec;

public interface FrameCallback {
    void onFailed();
    void onFrame(PreviewFrame frame);
}
