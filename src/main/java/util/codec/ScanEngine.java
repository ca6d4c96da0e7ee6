/*
 * A camera preview that scans barcodes. resume opens and configures the camera, and the preview
 * starts once both the camera is open and the surface exists, whichever comes second. startPreview
 * then computes the framing rectangles and starts decoding if decodeSingle has set a listener. A
 * DecodeHandler posts its messages to resultHandler on the main looper, which stops decoding after
 * the first result. pause stops decoding, closes the camera and informs listeners.
 */
package util.codec;

import android.content.Context;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.google.zxing.DecodeHintType;
import com.google.zxing.ResultPoint;
import com.google.zxing.client.android.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * Camera preview with barcode decoding: shows the camera on a SurfaceView, keeps the framing
 * rectangle (the part of the view, and of the preview frames, that is decoded) and, while a
 * ResultListener is set, decodes frames on a DecodeHandler and reports the first result.
 * Runs on the main thread.
 */
public class ScanEngine extends FrameLayout {
    private static final String TAG = ScanEngine.class.getSimpleName();
    /** Share of the smaller view side that the square framing rectangle takes. */
    private static final float FRAME_SHARE = 0.75f;

    /** Camera and preview state changes. */
    public interface Listener {
        /**
         * Sent each time computeFrames sets new framing rectangles.
         */
        void previewSized();

        void previewStarted();

        void previewStopped();

        /**
         * Sent when opening, configuring or starting the preview throws.
         */
        void cameraError(Exception e);

        void cameraClosed();
    }

    final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final CameraManager2 camera = new CameraManager2();
    private final SurfaceView surfaceView;
    private final List<Listener> listeners = new ArrayList<>();
    /**
     * Reset whenever the orientation listener finds that the display rotation differs from the one
     * the camera was configured with.
     */
    private final Resettable2 rotationCallback = new PreviewDelayCallback(this);
    private final OrientationEventListener orientationListener;
    /**
     * Set by the surface callbacks, so that whichever of resume and surfaceCreated runs last
     * starts the preview.
     */
    private boolean surfaceReady;
    /**
     * Holds view pixels, while previewFramingRect holds upright preview-frame pixels. Both stay
     * null until computeFrames has a view size and a preview size.
     */
    private Rect framingRect;
    private Rect previewFramingRect;
    /**
     * Set by decodeSingle and cleared when a result is delivered. Decoding starts only while it is
     * non-null, and pause leaves it set.
     */
    private ResultListener callback;
    private DecodeHandler decodeHandler;

    private final Handler resultHandler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            if (message.what == R.id.zxing_decode_succeeded) {
                DecodeResult result = (DecodeResult) message.obj;
                ResultListener listener = callback;
                // A result that arrives with no listener set is dropped.
                if (result != null && listener != null) {
                    // A single decode: scanning stops with the first result.
                    stopDecoding();
                    // Cleared before the call, so a listener that calls decodeSingle again from
                    // onBarcodeResult keeps its new callback and starts a new decode.
                    callback = null;
                    listener.onBarcodeResult(result);
                }
                return true;
            }
            if (message.what == R.id.zxing_possible_result_points) {
                @SuppressWarnings("unchecked")
                List<ResultPoint> points = (List<ResultPoint>) message.obj;
                if (callback != null) {
                    callback.onResultPoints(points);
                }
                return true;
            }
            // Decode failures are consumed with no action, and any other message id is reported as
            // unhandled.
            return message.what == R.id.zxing_decode_failed;
        }
    });

    public ScanEngine(Context context) {
        this(context, null);
    }

    public ScanEngine(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                surfaceReady = true;
                startPreview();
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                surfaceReady = false;
            }
        });
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        orientationListener = new OrientationEventListener(context) {
            @Override
            public void onOrientationChanged(int orientation) {
                // Orientation events fire for small tilts. The reset happens only when the coarse
                // display rotation (0, 90, 180 or 270) differs from the camera's.
                if (camera.isOpen() && displayRotation() != camera.getDisplayRotation()) {
                    rotationCallback.reset();
                }
            }
        };
    }

    public void addStateListener(Listener listener) {
        listeners.add(listener);
    }

    /** Opens the camera; the preview starts as soon as the surface is there. */
    public void resume() {
        MainThreadGuard.assertMainThread();
        if (camera.isOpen()) {
            return;
        }
        try {
            camera.open();
            camera.configure(displayRotation());
        } catch (RuntimeException e) {
            Log.w(TAG, "Camera failed to open", e);
            // Closing after a failed open or configure leaves isOpen false, so a later resume
            // tries again. Listeners are iterated over a copy so that one may add another during
            // the callback.
            camera.close();
            for (Listener listener : new ArrayList<>(listeners)) {
                listener.cameraError(e);
            }
            return;
        }
        // On devices that cannot detect orientation, rotation changes are not noticed until the
        // next resume configures the camera.
        if (orientationListener.canDetectOrientation()) {
            orientationListener.enable();
        }
        if (surfaceReady) {
            startPreview();
        }
    }

    /** Stops decoding and the preview and releases the camera. */
    public void pause() {
        MainThreadGuard.assertMainThread();
        orientationListener.disable();
        // Runs even when the camera is already closed. Because callback stays set, decoding
        // restarts with the next preview.
        stopDecoding();
        if (!camera.isOpen()) {
            return;
        }
        // Read before close so that previewStopped goes out only if a preview was running.
        boolean wasPreviewing = camera.isPreviewing();
        camera.close();
        for (Listener listener : new ArrayList<>(listeners)) {
            if (wasPreviewing) {
                listener.previewStopped();
            }
            listener.cameraClosed();
        }
    }

    /** Restarts the camera when the display has turned since it was opened. */
    void scanLoop() {
        if (camera.isOpen() && displayRotation() != camera.getDisplayRotation()) {
            // Closing and reopening lets configure pick up the new display rotation. A kept
            // callback restarts decoding once the preview is back.
            pause();
            resume();
        }
    }

    /** Decodes frames until the first result, which goes to the listener. */
    public void decodeSingle(ResultListener listener) {
        // Replaces any earlier listener. If a decoder is already running, startDecoding returns
        // early and resultHandler delivers to the new listener.
        this.callback = listener;
        startDecoding();
    }

    public void stopDecoding() {
        if (decodeHandler != null) {
            decodeHandler.stop();
            decodeHandler = null;
        }
    }

    public Rect getFramingRect() {
        return framingRect;
    }

    public Rect getPreviewFramingRect() {
        return previewFramingRect;
    }

    public void setTorch(boolean on) {
        if (camera.isOpen()) {
            camera.setTorch(on);
        }
    }

    public boolean isPreviewActive() {
        return camera.isPreviewing();
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        // Only while previewing, since computeFrames needs the preview size. Otherwise
        // startPreview computes the frames.
        if (camera.isPreviewing()) {
            computeFrames();
        }
    }

    private void startPreview() {
        // Both resume and surfaceCreated call this method, and the guard makes a repeated call do
        // nothing.
        if (!camera.isOpen() || camera.isPreviewing()) {
            return;
        }
        try {
            // If attaching the surface or starting the preview fails, only cameraError is sent.
            // The camera stays open, so pause still closes it.
            camera.setSurface(surfaceView.getHolder());
            camera.startPreview();
        } catch (IOException | RuntimeException e) {
            Log.w(TAG, "Camera preview failed", e);
            for (Listener listener : new ArrayList<>(listeners)) {
                listener.cameraError(e);
            }
            return;
        }
        computeFrames();
        for (Listener listener : new ArrayList<>(listeners)) {
            listener.previewStarted();
        }
        // Starts only if decodeSingle set a listener before the preview came up.
        startDecoding();
    }

    /** A centred square in the view, and the same area in the (upright) preview frame. */
    private void computeFrames() {
        int width = getWidth();
        int height = getHeight();
        Camera.Size size = camera.getPreviewSize();
        if (width <= 0 || height <= 0 || size == null) {
            return;
        }
        // For a 1080×1920 view, side = 1080 × 0.75 = 810, left = 135 and top = 555, so framingRect
        // is (135, 555, 945, 1365).
        int side = (int) (Math.min(width, height) * FRAME_SHARE);
        int left = (width - side) / 2;
        int top = (height - side) / 2;
        framingRect = new Rect(left, top, left + side, top + side);
        // With the preview rotated 90 or 270 degrees, width and height swap, so a 1280×720 preview
        // counts as 720×1280 upright.
        boolean turned = camera.getPreviewRotation() % 180 != 0;
        int previewWidth = turned ? size.height : size.width;
        int previewHeight = turned ? size.width : size.height;
        // Each edge scales by preview size over view size, multiplying before dividing. Continuing
        // the example with an upright 720×1280 preview gives (90, 370, 630, 910).
        previewFramingRect = new Rect(
                framingRect.left * previewWidth / width,
                framingRect.top * previewHeight / height,
                framingRect.right * previewWidth / width,
                framingRect.bottom * previewHeight / height);
        // A running decoder gets the new crop at once, and a decoder started later gets it in
        // startDecoding.
        if (decodeHandler != null) {
            decodeHandler.setCropRect(previewFramingRect);
        }
        for (Listener listener : new ArrayList<>(listeners)) {
            listener.previewSized();
        }
    }

    private void startDecoding() {
        // Needs a listener, no running decoder and an active preview. Both decodeSingle and
        // startPreview call this, and whichever meets all three conditions starts decoding.
        if (callback == null || decodeHandler != null || !camera.isPreviewing()) {
            return;
        }
        ResultPointForwarder forwarder = new ResultPointForwarder();
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.NEED_RESULT_POINT_CALLBACK, forwarder);
        BarcodeDecoder decoder = new BarcodeReaderFactory().createDecoder(hints);
        // The decoder is built with the forwarder in its hints, and the forwarder is then given
        // the decoder as its target, since each refers to the other.
        forwarder.callback = decoder;
        decodeHandler = new DecodeHandler(camera, decoder, resultHandler);
        decodeHandler.setCropRect(previewFramingRect);
        decodeHandler.start();
    }

    private int displayRotation() {
        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        // Maps the Surface rotation constant to degrees. ROTATION_0 and any other value give 0.
        switch (windowManager.getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                return 270;
            default:
                return 0;
        }
    }
}
