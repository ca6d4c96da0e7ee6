package com.galtador.idv.sdk.doc.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Looper;
import android.view.TextureView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCameraCharacteristics;

import java.util.ArrayList;
import java.util.List;
import com.galtador.idv.sdk.doc.o.TextureViewHolder;

/** Document capture's camera: opened for the capture view, its preview session started. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IdProofDocCameraTest {

    static final class RecordingListener implements CameraControllerBase.Listener {
        final List<String> events = new ArrayList<>();

        @Override
        public void onOpened() {
            events.add("opened");
        }

        @Override
        public void onCameraStarted() {
            events.add("started");
        }

        @Override
        public void onDisconnected() {
            events.add("disconnected");
        }

        @Override
        public void onResult(CameraControllerBase.StartCallback result) {
            events.add("result " + result);
        }

        @Override
        public void onCameraError(CameraController.CameraError error) {
            events.add("error " + error);
        }
    }

    private static TextureViewHolder<TextureView> captureView(Context context) {
        TextureView view = new TextureView(context);
        view.setSurfaceTexture(new SurfaceTexture(0));
        return new TextureViewHolder<>(view);
    }

    @Test
    public void theCameraOpensAndRunsItsPreviewRequest() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        CameraManager manager = context.getSystemService(CameraManager.class);
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(manager).addCamera("0", characteristics);

        CameraController controller = new CameraController(captureView(context), 0, false);
        RecordingListener listener = new RecordingListener();
        controller.setListener(listener);
        controller.startCapture();
        for (int i = 0; i < 5; i++) {
            shadowOf(controller.backgroundHandler.getLooper()).idle();
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals("opened", listener.events.get(0));
        assertNotNull(CameraController.getCameraDevice(controller));
        assertNotNull(CameraController.getCaptureSession(controller));
        assertNotNull(CameraController.getPreviewRequestBuilder(controller));

        controller.releaseCamera();
        assertEquals(null, CameraController.getCameraDevice(controller));
    }

    @Test
    public void aMissingCameraFailsTheControllersCreation() {
        Context context = RuntimeEnvironment.getApplication();
        assertThrows(InstantiationException.class, () -> new CameraController(captureView(context), 0, false));
    }
}
