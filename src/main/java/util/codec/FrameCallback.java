package util.codec;

public interface FrameCallback {
    void onStart();
    void onFrame(PreviewFrame frame);
}
