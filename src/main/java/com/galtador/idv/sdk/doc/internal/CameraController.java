/*
 * Opens one camera2 device chosen by index, and sizes both the preview texture and a YUV
 * ImageReader to the camera's largest YUV output. startCapture starts a background HandlerThread
 * and opens the device, setCameraDevice builds the session, and configureSession starts a
 * repeating preview request to both surfaces. forwardFrame copies each frame's Y plane and
 * orientation into captureState and passes it to NativeCameraProxy. setRoi and autoFocus set
 * metering regions and fire one focus trigger on the shared request builder under lock.
 * releaseCamera closes everything and clears the 3A flags that isConverged reads.
 */
package com.galtador.idv.sdk.doc.internal;

import android.app.admin.DevicePolicyManager;
import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.MeteringRectangle;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.Image;
import android.media.ImageReader;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Size;
import android.view.Surface;
import android.view.TextureView;

import com.galtador.idv.sdk.doc.api.CaptureResult;
import com.galtador.idv.sdk.doc.jna.Camera.CameraInfo;
import com.galtador.idv.sdk.doc.jna.Camera.MetaImage;
import com.galtador.idv.sdk.doc.jna.Camera.NativeCameraProxy;
import com.galtador.idv.sdk.doc.o.TextureViewHolder;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The document camera (camera2): opens the camera, shows its preview in the capture view, runs
 * automatic focus, exposure and white balance, and hands each frame with the 3A state to the
 * capture SDK's native side. The native side drives the controller in {@link #camera}.
 */
public class CameraController extends CameraControllerBase {
    /** The camera the capture SDK's native side starts, stops and asks about. */
    public static CameraController camera;

    /** Which of the device's cameras the capture uses. */
    public enum CameraType {
        standard;

        /**
         * The enum's only constant, so the selection is fixed at standard.
         */
        public static final CameraType selected = standard;
    }

    /** Outcome of the check of an opened camera. */
    public enum StartCallback {
        /**
         * checkDevice returns OPENED, ERROR or CAMERA_DISABLED. This enum is separate from
         * CameraControllerBase.StartCallback, which failStart reports to the listener.
         */
        OPENED,
        ERROR,
        CAMERA_IN_USE,
        CAMERA_DISABLED
    }

    /** A failure of a running camera. */
    public enum CameraError {
        /**
         * SessionListener turns any CameraError into ErrorCodes CAMERA_FAILURE.
         */
        CAMERA_FAILURE
    }

    /** Settings of the metering region. */
    public static final class RoiSettings {
        /**
         * Holder for RoiMode only; it has no instances.
         */
        private RoiSettings() {
        }

        public enum RoiMode {
            DEFAULT
        }
    }

    /**
     * Set by compareAndSet in startAutoFocusSequence, so that only one focus trigger is in flight
     * at a time. It is cleared when the capture call throws and by resetState.
     */
    final AtomicBoolean afTriggerPending = new AtomicBoolean(false);
    /**
     * Read by isAfOk and so by isConverged; resetState clears it.
     */
    final AtomicBoolean afLocked = new AtomicBoolean(false);
    /**
     * Read by isAeConverged; resetState clears it.
     */
    final AtomicBoolean aeConverged = new AtomicBoolean(false);
    /**
     * Read by isAwbOk; resetState clears it.
     */
    final AtomicBoolean awbConverged = new AtomicBoolean(false);
    /**
     * Cleared whenever a focus trigger starts and by resetState.
     */
    final AtomicBoolean regionsApplied = new AtomicBoolean(false);
    /** The 3A state and the last frame, as the native side reads them. */
    protected final MetaImage captureState = new MetaImage();
    /**
     * One permit. startCapture must take it, waiting at most 2.5 s, before openCamera, and gives
     * it back if openCamera throws.
     */
    final Semaphore cameraOpenCloseLock = new Semaphore(1);
    /**
     * Supplies the SurfaceTexture for the preview, the Context for the device policy check, and
     * the Display whose rotation forwardFrame reports.
     */
    final TextureView previewView;
    /**
     * Wall-clock milliseconds at the last focus trigger, or 0 after resetState.
     */
    long lastTriggerTime;
    /**
     * Runs the open, session, capture and image callbacks on backgroundThread. It is null before
     * startCapture and after releaseCamera.
     */
    Handler backgroundHandler;

    /**
     * Guards the session, device, reader and builder while releaseCamera clears them, and the
     * shared builder while a focus trigger or the metering regions are written.
     */
    private final Object lock = new Object();
    private final CameraManager manager;
    protected final String cameraId;
    protected final CameraCharacteristics characteristics;
    /**
     * Largest YUV_420_888 output. It sets the preview buffer size, the ImageReader size, and the
     * frame-to-sensor scale in setRoi.
     */
    protected final Size frameSize;
    /**
     * Passed with every repeating preview request and so called for each preview frame.
     */
    private final CameraCaptureSession.CaptureCallback captureCallback = new CameraController$2(this);
    /**
     * When false, forwardFrame reports an interface orientation of 0.
     */
    private boolean deviceOrientation;
    private HandlerThread backgroundThread;
    private CameraDevice cameraDevice;
    private CameraCaptureSession captureSession;
    /**
     * Built once per session in configureSession and then shared by the repeating request, focus
     * triggers and setRoi. It is null before that and after releaseCamera.
     */
    private CaptureRequest.Builder previewRequestBuilder;
    private ImageReader imageReader;

    /**
     * @param view the capture view the preview is shown in
     * @param cameraMode index of the camera among the device's cameras
     * @param deviceOrientation whether frames are turned by the device's orientation
     * @throws InstantiationException when there is no such camera
     */
    public CameraController(TextureViewHolder<?> view, int cameraMode, boolean deviceOrientation) throws InstantiationException {
        this.previewView = view.view;
        this.deviceOrientation = deviceOrientation;
        this.manager = (CameraManager) view.context.getSystemService(Context.CAMERA_SERVICE);
        try {
            // A null CameraManager gives an empty list, so any cameraMode then fails the range
            // check.
            String[] ids = manager == null ? new String[0] : manager.getCameraIdList();
            // With ids ["0","1"], cameraMode 1 picks "1", while 2 or -1 throws.
            if (cameraMode < 0 || cameraMode >= ids.length) {
                throw new InstantiationException("no camera " + cameraMode);
            }
            this.cameraId = ids[cameraMode];
            this.characteristics = manager.getCameraCharacteristics(cameraId);
        } catch (CameraAccessException e) {
            // Only the message of the access failure is kept in the InstantiationException.
            throw new InstantiationException(e.getMessage());
        }
        // Computed after characteristics is set, because largestSize reads its stream map.
        this.frameSize = largestSize(characteristics);
    }

    /**
     * Picks the output size with the most pixels, and keeps the first one on a tie.
     */
    private static Size largestSize(CameraCharacteristics characteristics) {
        StreamConfigurationMap map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
        Size[] sizes = map == null ? null : map.getOutputSizes(ImageFormat.YUV_420_888);
        // Fallback used when the camera reports no stream map or no YUV sizes.
        Size best = new Size(1280, 720);
        if (sizes != null && sizes.length > 0) {
            best = sizes[0];
            for (Size size : sizes) {
                // Areas are multiplied as long so that large sizes cannot overflow int. For
                // example, 1920×1080 (2,073,600) beats 1440×1080 (1,555,200).
                if ((long) size.getWidth() * size.getHeight() > (long) best.getWidth() * best.getHeight()) {
                    best = size;
                }
            }
        }
        return best;
    }

    /** The camera with focus, exposure and white balance all settled. */
    public static boolean isConverged() {
        // Reads the static field once, so a concurrent change cannot slip in a null between the
        // checks.
        CameraController controller = camera;
        // Returns false when no camera is set.
        return controller != null && controller.isAfOk() && controller.isAeConverged() && controller.isAwbOk();
    }

    /**
     * These static accessors read private fields without taking lock.
     */
    static CaptureRequest.Builder getPreviewRequestBuilder(CameraController controller) {
        return controller.previewRequestBuilder;
    }

    static Object getLock(CameraController controller) {
        return controller.lock;
    }

    static CameraCaptureSession getCaptureSession(CameraController controller) {
        return controller.captureSession;
    }

    static CameraCaptureSession.CaptureCallback getCaptureCallback(CameraController controller) {
        return controller.captureCallback;
    }

    static Handler getRequestHandler(CameraController controller) {
        return controller.backgroundHandler;
    }

    static CameraDevice getCameraDevice(CameraController controller) {
        return controller.cameraDevice;
    }

    /** A newly set camera gets its preview session; null forgets the closed one. */
    static void setCameraDevice(CameraController controller, CameraDevice device) {
        controller.cameraDevice = device;
        if (device != null) {
            // cameraDevice is assigned first because configureSession later calls
            // createCaptureRequest on it.
            controller.createSession(device);
        }
    }

    private static boolean regionsSupported(CameraController controller, CameraCharacteristics.Key<Integer> key) {
        Integer regions = controller.characteristics.get(key);
        // A missing or zero maximum region count makes setRoi skip that control.
        return regions != null && regions > 0;
    }

    static boolean isAfRegionSupported(CameraController controller) {
        return regionsSupported(controller, CameraCharacteristics.CONTROL_MAX_REGIONS_AF);
    }

    static boolean isAeRegionSupported(CameraController controller) {
        return regionsSupported(controller, CameraCharacteristics.CONTROL_MAX_REGIONS_AE);
    }

    static boolean isAwbRegionSupported(CameraController controller) {
        return regionsSupported(controller, CameraCharacteristics.CONTROL_MAX_REGIONS_AWB);
    }

    /** An opened camera can be used unless the device policy disables cameras. */
    static StartCallback checkDevice(CameraController controller, CameraDevice device) {
        // The policy check comes first, so a disabled camera reports CAMERA_DISABLED whatever its
        // id. Passing null asks across all device admins.
        DevicePolicyManager policy = (DevicePolicyManager) controller.previewView.getContext()
                .getSystemService(Context.DEVICE_POLICY_SERVICE);
        if (policy != null && policy.getCameraDisabled(null)) {
            return StartCallback.CAMERA_DISABLED;
        }
        // Any device other than the one chosen at construction gives ERROR.
        return device.getId().equals(controller.cameraId) ? StartCallback.OPENED : StartCallback.ERROR;
    }

    /** Starts the repeating preview request on a configured session. */
    static void configureSession(CameraController controller, CameraCaptureSession session) {
        // The session is stored before the request is built, so releaseCamera can still close it
        // if building fails.
        controller.captureSession = session;
        try {
            CaptureRequest.Builder builder = controller.cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            builder.addTarget(controller.previewSurface());
            // imageReader comes from createSession, which runs before the session is configured.
            builder.addTarget(controller.imageReader.getSurface());
            // CONTROL_MODE_AUTO turns on automatic exposure and white balance. In AF_MODE_AUTO the
            // lens moves only when a focus trigger is sent.
            builder.set(CaptureRequest.CONTROL_MODE, CaptureRequest.CONTROL_MODE_AUTO);
            builder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_AUTO);
            controller.previewRequestBuilder = builder;
            // The repeating request feeds both surfaces. captureCallback is called on the
            // background thread.
            session.setRepeatingRequest(builder.build(), controller.captureCallback, controller.backgroundHandler);
        } catch (CameraAccessException | IllegalStateException e) {
            // Any failure clears the 3A state and reports ERROR to the listener.
            controller.failStart();
        }
    }

    /** Triggers one focus run; CameraController$1 goes back to the preview request when done. */
    static void startAutoFocusSequence(CameraController controller) {
        // Holding lock from the reads through capture keeps releaseCamera from clearing the
        // session or builder in between.
        synchronized (controller.lock) {
            CameraCaptureSession session = controller.captureSession;
            CaptureRequest.Builder builder = controller.previewRequestBuilder;
            // Returns without a trigger when there is no session yet or a trigger is already
            // pending.
            if (session == null || builder == null || !controller.afTriggerPending.compareAndSet(false, true)) {
                return;
            }
            controller.lastTriggerTime = System.currentTimeMillis();
            controller.regionsApplied.set(false);
            // The trigger is set on the shared builder, so it stays in every request later built
            // from it until it is changed.
            builder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_START);
            try {
                // A single capture, not repeating, so the trigger goes out in one request.
                session.capture(builder.build(), new CameraController$1(controller), controller.backgroundHandler);
            } catch (CameraAccessException | IllegalStateException e) {
                // Clearing the pending flag lets a later tap or setRoi try again.
                controller.afTriggerPending.set(false);
            }
        }
    }

    /** Runs focus once, as a tap on the preview asks. */
    protected void autoFocus() {
        // LegacyCameraController overrides this method with android.hardware.Camera focus.
        startAutoFocusSequence(this);
    }

    boolean isAfOk() {
        return afLocked.get();
    }

    boolean isAeConverged() {
        return aeConverged.get();
    }

    boolean isAwbOk() {
        return awbConverged.get();
    }

    /** Forgets the 3A state and any pending focus run. */
    void resetState() {
        // Called by failStart and releaseCamera. isConverged stays false until the flags are set
        // again.
        afTriggerPending.set(false);
        afLocked.set(false);
        aeConverged.set(false);
        awbConverged.set(false);
        regionsApplied.set(false);
        lastTriggerTime = 0L;
    }

    private void failStart() {
        resetState();
        // The listener may be unset, and then the failure goes unreported.
        if (listener != null) {
            listener.onResult(CameraControllerBase.StartCallback.ERROR);
        }
    }

    private Surface previewSurface() {
        // The TextureView's SurfaceTexture must exist by now; it is null until the view's surface
        // is available.
        SurfaceTexture texture = previewView.getSurfaceTexture();
        // The preview buffer gets the same size as the YUV stream, so preview and frames share one
        // resolution.
        texture.setDefaultBufferSize(frameSize.getWidth(), frameSize.getHeight());
        return new Surface(texture);
    }

    private void createSession(CameraDevice device) {
        // Two buffers in flight. forwardFrame's acquireLatestImage drops any older frame.
        imageReader = ImageReader.newInstance(frameSize.getWidth(), frameSize.getHeight(), ImageFormat.YUV_420_888, 2);
        // Frames arrive on backgroundHandler, which startCapture created before the camera was
        // opened.
        imageReader.setOnImageAvailableListener(this::forwardFrame, backgroundHandler);
        try {
            // The session outputs must include every surface that configureSession's request
            // targets.
            device.createCaptureSession(Arrays.asList(previewSurface(), imageReader.getSurface()),
                    new CameraController$5(this), backgroundHandler);
        } catch (CameraAccessException | IllegalStateException e) {
            failStart();
        }
    }

    /** Hands the frame's luminance plane with the 3A state to the native side. */
    private void forwardFrame(ImageReader reader) {
        // Returns null when no new frame is queued, and the call is then ignored.
        Image image = reader.acquireLatestImage();
        if (image == null) {
            return;
        }
        try {
            // Plane 0 of YUV_420_888 is luminance. It is copied because the Image is closed before
            // the native call.
            ByteBuffer plane = image.getPlanes()[0].getBuffer();
            // The length follows the plane's row stride and can be larger than width × height.
            byte[] buffer = new byte[plane.remaining()];
            plane.get(buffer);
            captureState.setWidth(image.getWidth());
            captureState.setHeight(image.getHeight());
            captureState.setBuffer(buffer);
            Integer sensorOrientation = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);
            // Sensor orientation in degrees, or 0 when the camera does not report it.
            captureState.setOrientation(sensorOrientation == null ? 0 : sensorOrientation);
            // A display rotation constant times 90 gives degrees, for example ROTATION_270 (3)
            // gives 270. It is 0 when the view has no display.
            captureState.setInterfaceOrientation(deviceOrientation ? previewView.getDisplay() == null ? 0
                    : previewView.getDisplay().getRotation() * 90 : 0);
        } finally {
            // Closing returns the buffer to the reader, which holds only two.
            image.close();
        }
        // captureState is reused for every frame, so the native side sees each new frame's values
        // overwrite the previous ones.
        NativeCameraProxy.onCameraFrame(captureState);
    }

    /** Opens the camera; the preview starts once it is open (CameraController$4). */
    public void startCapture() {
        // The thread is created once and lives until releaseCamera quits it.
        if (backgroundThread == null) {
            backgroundThread = new HandlerThread("DocumentCamera");
            backgroundThread.start();
            backgroundHandler = new Handler(backgroundThread.getLooper());
        }
        try {
            // If the permit is not free within 2500 ms, the start fails with ERROR.
            if (!cameraOpenCloseLock.tryAcquire(2500L, TimeUnit.MILLISECONDS)) {
                failStart();
                return;
            }
            // The open outcome arrives at CameraController$4, a CameraDevice.StateCallback, on the
            // background thread.
            manager.openCamera(cameraId, new CameraController$4(this), backgroundHandler);
        } catch (CameraAccessException | SecurityException | IllegalArgumentException e) {
            // No open is in progress, so the permit is given back here.
            cameraOpenCloseLock.release();
            failStart();
        } catch (InterruptedException e) {
            // Restores the interrupt flag that tryAcquire cleared.
            Thread.currentThread().interrupt();
            failStart();
        }
    }

    public void stopCapture() {
        releaseCamera();
    }

    /** Closes the session, the camera and the frame reader, and stops the camera's thread. */
    public void releaseCamera() {
        // Under lock, so no focus trigger or setRoi sees a half-closed session. The session closes
        // before its device.
        synchronized (lock) {
            if (captureSession != null) {
                captureSession.close();
                captureSession = null;
            }
            if (cameraDevice != null) {
                cameraDevice.close();
                cameraDevice = null;
            }
            if (imageReader != null) {
                imageReader.close();
                imageReader = null;
            }
            previewRequestBuilder = null;
        }
        if (backgroundThread != null) {
            // quitSafely lets already-queued callbacks run before the thread ends.
            backgroundThread.quitSafely();
            backgroundThread = null;
            backgroundHandler = null;
        }
        // Runs after teardown, so isConverged reports false from here on.
        resetState();
    }

    /** The camera's focus mode, frame size, hardware level and sizes, for the native side. */
    public CameraInfo getInfo() {
        CameraInfo info = new CameraInfo();
        CaptureRequest.Builder builder = previewRequestBuilder;
        Integer afMode = builder == null ? null : builder.get(CaptureRequest.CONTROL_AF_MODE);
        // With no builder this gives the string "null"; otherwise it gives the AF mode number, for
        // example 1 for AUTO.
        info.focusMode = String.valueOf(afMode);
        // Size.toString gives the form "1920x1080". Both resolutions are the single frameSize.
        info.resolution = frameSize.toString();
        info.previewResolution = frameSize.toString();
        // The level constant as a number string, or "null" when the camera does not report it.
        info.hardwareLevel = String.valueOf(characteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL));
        StreamConfigurationMap map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
        // Empty when there is no stream map.
        info.availableResolutions = map == null ? "" : Arrays.toString(map.getOutputSizes(ImageFormat.YUV_420_888));
        return info;
    }

    /**
     * Meters focus, exposure and white balance on the document's corners (in frame pixels), then
     * runs focus once.
     */
    public void setRoi(CaptureResult.Quadrangle quadrangle) {
        // An absent or empty quadrangle leaves the metering unchanged.
        if (quadrangle == null || quadrangle.isEmpty()) {
            return;
        }
        Rect sensor = characteristics.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
        CaptureRequest.Builder builder = previewRequestBuilder;
        // Does nothing before configureSession or after releaseCamera.
        if (sensor == null || builder == null) {
            return;
        }
        // These four lines build the axis-aligned bounding box. Corners TL(100,50), TR(400,60),
        // BR(410,300) and BL(90,290) give left 90, right 410, top 50 and bottom 300.
        float left = Math.min(Math.min(quadrangle.topLeft.x, quadrangle.bottomLeft.x), Math.min(quadrangle.topRight.x, quadrangle.bottomRight.x));
        float right = Math.max(Math.max(quadrangle.topLeft.x, quadrangle.bottomLeft.x), Math.max(quadrangle.topRight.x, quadrangle.bottomRight.x));
        float top = Math.min(Math.min(quadrangle.topLeft.y, quadrangle.topRight.y), Math.min(quadrangle.bottomLeft.y, quadrangle.bottomRight.y));
        float bottom = Math.max(Math.max(quadrangle.topLeft.y, quadrangle.topRight.y), Math.max(quadrangle.bottomLeft.y, quadrangle.bottomRight.y));
        // Maps frame pixels onto the active array. With a 4000×3000 array and a 1920×1080 frame,
        // the box above becomes (187,138)-(854,833) after truncation.
        float scaleX = sensor.width() / (float) frameSize.getWidth();
        float scaleY = sensor.height() / (float) frameSize.getHeight();
        Rect region = new Rect((int) (left * scaleX), (int) (top * scaleY), (int) (right * scaleX), (int) (bottom * scaleY));
        // Clips the region to the array's size. With no overlap, intersect returns false and
        // nothing is metered.
        if (!region.intersect(0, 0, sensor.width(), sensor.height())) {
            return;
        }
        // A single region at METERING_WEIGHT_MAX.
        MeteringRectangle[] metering = {new MeteringRectangle(region, MeteringRectangle.METERING_WEIGHT_MAX)};
        // lock guards the shared builder against a focus trigger in progress.
        synchronized (lock) {
            if (isAfRegionSupported(this)) {
                builder.set(CaptureRequest.CONTROL_AF_REGIONS, metering);
            }
            if (isAeRegionSupported(this)) {
                builder.set(CaptureRequest.CONTROL_AE_REGIONS, metering);
            }
            if (isAwbRegionSupported(this)) {
                builder.set(CaptureRequest.CONTROL_AWB_REGIONS, metering);
            }
            // AUTO mode lets the trigger below run one focus sweep.
            builder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_AUTO);
        }
        // Called after lock is released. If a trigger is already pending, the new regions stay on
        // the builder but no new trigger is sent.
        startAutoFocusSequence(this);
    }

    public void setDeviceOrientation(boolean deviceOrientation) {
        // Applies from the next frame forwardFrame handles.
        this.deviceOrientation = deviceOrientation;
    }
}
