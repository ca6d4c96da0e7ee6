/*
 * Tests the path from camera to decoder against Robolectric's camera shadow, with back camera 0
 * registered before each test. A ScanEngine laid out at 400x600 starts its preview only once the
 * surface-created callbacks are fired by hand. Pausing then reports stop and close in listener
 * order. Adding ScanFragment to AuthRequest is shown to fail in ViewfinderView's static
 * initializer. Finally, CameraManager2 is opened directly, a synthetic NV21 frame holding a QR
 * code is pushed through the shadow's preview callback, and the delivered frame is decoded.
 */
package util.codec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowSurfaceView;

/** The activation scan's camera side: preview on the scanner's surface, frames handed to the decoder. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BarcodesPreviewTest {
    /**
     * Listener and callback calls are recorded in order and compared as whole lists. Each test
     * instance starts with an empty list.
     */
    private final List<String> events = new ArrayList<>();

    @Before
    public void backCamera() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        info.orientation = 0;
        // Registered before every test so that opening camera 0 finds a back-facing camera with
        // sensor orientation 0.
        ShadowCamera.addCameraInfo(0, info);
    }

    @Test
    public void scanEngineShowsPreviewOnceSurfaceIsThereAndReleasesCameraOnPause() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ScanEngine engine = new ScanEngine(activity);
        activity.setContentView(engine);
        // Exact measure specs and layout give the engine a real 400x600 size, from which the
        // framing rect is computed.
        engine.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        engine.layout(0, 0, 400, 600);
        engine.addStateListener(new ScanEngine.Listener() {
            @Override public void previewSized() { events.add("sized"); }
            @Override public void previewStarted() { events.add("started"); }
            @Override public void previewStopped() { events.add("stopped"); }
            @Override public void cameraError(Exception e) { events.add("error"); }
            @Override public void cameraClosed() { events.add("closed"); }
        });

        engine.resume();
        // Resume alone does not start the preview: it waits for a surface, and Robolectric's fake
        // holder never creates one on its own.
        assertFalse(engine.isPreviewActive());
        SurfaceView surface = (SurfaceView) engine.getChildAt(0);
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(surface).getFakeSurfaceHolder();
        // Iterating over a copy keeps a callback that adds or removes callbacks from disturbing
        // the loop.
        for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
            callback.surfaceCreated(holder);
        }

        assertTrue(engine.isPreviewActive());
        // A 300x300 square centred in 400x600: left (400 - 300) / 2 = 50, top (600 - 300) / 2 =
        // 150.
        assertEquals(new Rect(50, 150, 350, 450), engine.getFramingRect());
        // This rect is in preview coordinates, whose size comes from the camera shadow, so only a
        // non-empty result is checked.
        Rect crop = engine.getPreviewFramingRect();
        assertNotNull(crop);
        assertTrue(crop.width() > 0 && crop.height() > 0);

        engine.pause();
        assertFalse(engine.isPreviewActive());
        // No error event may appear. sized comes before started, and pause yields stopped, then
        // closed.
        assertEquals(List.of("sized", "started", "stopped", "closed"), events);
    }

    // The activation scan screen inflates its scanner, whose viewfinder decodes hidden strings
    // when its class is loaded: the screen stops there.
    @Test
    public void activationScanScreenStopsAtViewfinderHiddenStrings() {
        AuthRequest host = Robolectric.buildActivity(AuthRequest.class).setup().get();
        RuntimeException thrown = assertThrows(RuntimeException.class, () -> host.getSupportFragmentManager()
                .beginTransaction().add(android.R.id.content, ScanFragment.newInstance()).commitNow());
        boolean inViewfinder = false;
        // The failure may be wrapped, so the cause chain is walked until one level has a frame in
        // ViewfinderView's <clinit>, the JVM's name for a static initializer.
        for (Throwable t = thrown; t != null && !inViewfinder; t = t.getCause()) {
            inViewfinder = Arrays.stream(t.getStackTrace()).anyMatch(frame -> frame.getMethodName().equals("<clinit>")
                    && frame.getClassName().equals(ViewfinderView.class.getName()));
        }
        assertTrue(inViewfinder);
    }

    @Test
    public void previewFrameShowingActivationQrDecodesInsideFramingRect() throws Exception {
        CameraManager2 camera = new CameraManager2();
        camera.open();
        camera.configure(0);
        // The synthetic frame is built at the preview size the opened, configured camera reports.
        Camera.Size size = camera.getPreviewSize();
        final PreviewFrame[] delivered = new PreviewFrame[1];
        // The preview has not started yet, so this registration is refused at once with onFailed,
        // as the next assertion shows.
        camera.setPreviewCallback(new FrameCallback() {
            @Override public void onFailed() { events.add("failed"); }
            @Override public void onFrame(PreviewFrame frame) { delivered[0] = frame; }
        });
        assertEquals(List.of("failed"), events);

        camera.startPreview();
        // After startPreview, this second registration is the one that receives the frame.
        camera.setPreviewCallback(new FrameCallback() {
            @Override public void onFailed() { events.add("failed"); }
            @Override public void onFrame(PreviewFrame frame) { delivered[0] = frame; }
        });
        // The QR is drawn as a square on the shorter side, in the top-left corner of the frame.
        int side = Math.min(size.width, size.height);
        String code = "A1-activation-4711";
        BitMatrix matrix = new MultiFormatWriter().encode(code, BarcodeFormat.QR_CODE, side, side);
        // NV21 holds a full luminance plane followed by quarter-resolution interleaved chroma:
        // width * height * 3 / 2 bytes. The 255 fill makes the background white.
        byte[] nv21 = new byte[size.width * size.height * 3 / 2];
        java.util.Arrays.fill(nv21, (byte) 255);
        for (int y = 0; y < side; y++) {
            for (int x = 0; x < side; x++) {
                // Only the luminance plane is written, in row-major order: 0 for a dark module,
                // 255 for a light one.
                nv21[y * size.width + x] = (byte) (matrix.get(x, y) ? 0 : 255);
            }
        }
        // The Camera sits in CameraManager2's private field camera. Reflection reaches it so the
        // shadow can deliver the frame as the hardware would.
        Field field = CameraManager2.class.getDeclaredField("camera");
        field.setAccessible(true);
        shadowOf((Camera) field.get(camera)).invokePreviewCallback(nv21);

        assertNotNull(delivered[0]);
        // The crop matches the drawn square, so the decoder sees just the code.
        delivered[0].setCropRect(new Rect(0, 0, side, side));
        BarcodeDecoder decoder = new BarcodeReaderFactory().createDecoder(Collections.emptyMap());
        assertEquals(code, decoder.decode(delivered[0].toLuminanceSource()).getText());
        camera.close();
        assertFalse(camera.isOpen());
    }
}
