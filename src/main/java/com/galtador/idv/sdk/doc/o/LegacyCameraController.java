package com.galtador.idv.sdk.doc.o;

import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.hardware.camera2.CameraCharacteristics;
import android.util.Size;
import android.view.TextureView;

import com.galtador.idv.sdk.doc.internal.CameraController;
import com.galtador.idv.sdk.doc.jna.Camera.NativeCameraProxy;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The document camera on android.hardware.Camera, for cameras whose camera2 support is only
 * the legacy level: CameraStartTask opens it on its own thread, a tap runs focus once
 * (FocusCallback), and each preview frame goes through the FrameProcessor to the native side.
 */
public final class LegacyCameraController extends CameraController {

    /** Settings read back from the camera. */
    static final class CameraSettings {
        String focusMode;
    }

    /** The focus and region state the native side reads with each frame. */
    final class FocusState {
        void setIsFocused(boolean focused) {
            captureState.setIsFocused(focused);
        }

        void setRoiMode(CameraController.RoiSettings.RoiMode mode) {
            captureState.setRoiMode(mode.ordinal());
        }
    }

    final Semaphore cameraLock = new Semaphore(1);
    final Integer sensorOrientation;
    final Integer facing;
    final TextureView textureView;
    final Size previewSize;
    final AtomicBoolean focusPending = new AtomicBoolean(false);
    final AtomicBoolean focusing = new AtomicBoolean(false);
    final AtomicBoolean roiReady = new AtomicBoolean(true);
    final FocusState focusOverlay = new FocusState();
    final FrameProcessor.FrameListener previewCallback = this::forwardFrame;
    FrameProcessor frameProcessor;
    long focusStartTime;

    private final AtomicBoolean autoFocusRequested = new AtomicBoolean(false);
    private final CameraSettings cameraSettings = new CameraSettings();
    private final Timer focusTimer = new Timer(true);
    private final Object focusLock = new Object();
    private final Object resetTaskLock = new Object();
    private final Object cameraObjectLock = new Object();
    private final int cameraIndex;
    private Camera camera;
    private TimerTask focusResetTask;

    /**
     * @throws InstantiationException when there is no such camera, or it has no legacy index
     */
    public LegacyCameraController(TextureViewHolder<?> view, int cameraMode, boolean deviceOrientation) throws InstantiationException {
        super(view, cameraMode, deviceOrientation);
        this.textureView = view.view;
        this.sensorOrientation = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);
        this.facing = characteristics.get(CameraCharacteristics.LENS_FACING);
        this.previewSize = frameSize;
        try {
            // A legacy-level camera's camera2 id is its android.hardware.Camera index.
            this.cameraIndex = Integer.parseInt(cameraId);
        } catch (NumberFormatException e) {
            throw new InstantiationException("no legacy camera " + cameraId);
        }
    }

    static AtomicBoolean getAutoFocusRequested(LegacyCameraController controller) {
        return controller.autoFocusRequested;
    }

    static CameraSettings getCameraSettings(LegacyCameraController controller) {
        return controller.cameraSettings;
    }

    static Timer getFocusTimer(LegacyCameraController controller) {
        return controller.focusTimer;
    }

    static TimerTask getFocusResetTask(LegacyCameraController controller) {
        return controller.focusResetTask;
    }

    static void setFocusResetTask(LegacyCameraController controller, TimerTask task) {
        controller.focusResetTask = task;
    }

    /** Guards the reset of the focus mode. */
    static Object access$2500(LegacyCameraController controller) {
        return controller.focusLock;
    }

    static Camera access$2600(LegacyCameraController controller) {
        return controller.camera;
    }

    /** Guards the camera object. */
    static Object access$2700(LegacyCameraController controller) {
        return controller.cameraObjectLock;
    }

    /** Sets the opened camera's preview size and format and its continuous focus. */
    static void access$2800(LegacyCameraController controller, Camera camera) {
        Camera.Parameters parameters = camera.getParameters();
        parameters.setPreviewSize(controller.previewSize.getWidth(), controller.previewSize.getHeight());
        parameters.setPreviewFormat(ImageFormat.YV12);
        if (parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            camera.setAutoFocusMoveCallback(new FocusMoveCallback(controller));
        }
        camera.setParameters(parameters);
        controller.cameraSettings.focusMode = parameters.getFocusMode();
    }

    static Integer access$2900(LegacyCameraController controller) {
        return controller.cameraIndex;
    }

    /** Guards the pending focus reset task. */
    static Object access$3000(LegacyCameraController controller) {
        return controller.resetTaskLock;
    }

    static void access$3100(LegacyCameraController controller, Camera camera) {
        synchronized (controller.cameraObjectLock) {
            controller.camera = camera;
        }
    }

    /** Hands the converted frame with the focus state to the native side. */
    private void forwardFrame(byte[] rgba, int width, int height) {
        captureState.setWidth(width);
        captureState.setHeight(height);
        captureState.setBuffer(rgba);
        captureState.setOrientation(sensorOrientation == null ? 0 : sensorOrientation);
        NativeCameraProxy.onCameraFrame(captureState);
    }

    /** Opens the camera and starts its preview on a thread of its own (CameraStartTask). */
    @Override
    public void startCapture() {
        new Thread(new CameraStartTask(this)).start();
    }

    /** Runs focus once in auto mode; FocusCallback hears the result. */
    @Override
    protected void autoFocus() {
        synchronized (cameraObjectLock) {
            if (camera == null || !focusPending.compareAndSet(false, true)) {
                return;
            }
            autoFocusRequested.set(true);
            focusStartTime = System.currentTimeMillis();
            roiReady.set(false);
            focusing.set(false);
            focusOverlay.setIsFocused(false);
            try {
                camera.cancelAutoFocus();
                Camera.Parameters parameters = camera.getParameters();
                if (parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                    parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
                    camera.setParameters(parameters);
                }
                camera.autoFocus(new FocusCallback(this));
            } catch (RuntimeException e) {
                autoFocusRequested.set(false);
                focusPending.set(false);
            }
        }
    }

    /** Stops the preview, closes the camera and drops any pending focus reset. */
    @Override
    public void releaseCamera() {
        synchronized (resetTaskLock) {
            if (focusResetTask != null) {
                focusResetTask.cancel();
                focusResetTask = null;
            }
        }
        synchronized (cameraObjectLock) {
            if (camera != null) {
                camera.setPreviewCallback(null);
                camera.stopPreview();
                camera.release();
                camera = null;
            }
        }
        focusPending.set(false);
        autoFocusRequested.set(false);
        super.releaseCamera();
    }
}
